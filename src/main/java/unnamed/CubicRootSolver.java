package unnamed;

/**
 * Real roots of a polynomial on an interval. The coefficients come constant term first, so
 * coeffs[i] multiplies x^i.
 */
public class CubicRootSolver {
   /**
    * Writes the roots of the degree-n polynomial that lie in [min, max] to roots in ascending
    * order and returns how many there are. minInclusive and maxInclusive say whether a root
    * exactly at an end counts. The polynomial is split at the roots of its derivative into
    * monotonic pieces, and a sign change on a piece is narrowed down by bisection.
    */
   static int solve(float[] coeffs, int n, float min, boolean minInclusive, float max, boolean maxInclusive, float[] roots, byte check) {
      // Zero leading coefficients are dropped so coeffs[n] is never zero below; an all-zero
      // polynomial has no roots.
      while (n > 0 && coeffs[n] == 0.0F) {
         n--;
      }

      if (n <= 0) {
         return 0;
      }

      if (n == 1) {
         // Linear case: coeffs {-4, 2} (2x - 4) gives root 2.
         float root = -coeffs[0] / coeffs[1];
         if ((root > min || minInclusive && root == min) && (root < max || maxInclusive && root == max)) {
            roots[0] = root;
            return 1;
         }

         return 0;
      }

      float[] derivative = new float[n];
      for (int index = 1; index <= n; index++) {
         derivative[index - 1] = coeffs[index] * (float)index;
      }

      float[] bounds = new float[n + 1];
      // The derivative's roots are taken on the open interval; they cut [min, max] into pieces
      // where the polynomial only rises or only falls.
      int criticalCount = solve(derivative, n - 1, min, false, max, false, bounds, check);
      float[] points = new float[criticalCount + 2];
      points[0] = min;
      System.arraycopy(bounds, 0, points, 1, criticalCount);
      points[criticalCount + 1] = max;
      int count = 0;

      for (int index = 0; index < points.length - 1; index++) {
         float low = points[index];
         float high = points[index + 1];
         float lowValue = evaluate(coeffs, n, low);
         float highValue = evaluate(coeffs, n, high);
         if (lowValue == 0.0F) {
            // A zero at a piece's start counts unless it is min without minInclusive, and is never
            // stored twice.
            if ((index > 0 || minInclusive) && (count == 0 || roots[count - 1] != low)) {
               roots[count++] = low;
            }
         } else if (highValue != 0.0F && lowValue < 0.0F != highValue < 0.0F) {
            // At most 64 halvings, stopping early once a float midpoint no longer moves.
            for (int step = 0; step < 64; step++) {
               float middle = (low + high) * 0.5F;
               if (middle == low || middle == high) {
                  break;
               }

               float middleValue = evaluate(coeffs, n, middle);
               if (middleValue == 0.0F) {
                  low = middle;
                  high = middle;
                  break;
               }

               if (middleValue < 0.0F == lowValue < 0.0F) {
                  low = middle;
                  lowValue = middleValue;
               } else {
                  high = middle;
               }
            }

            // The middle of the last bracket stands for the root.
            roots[count++] = (low + high) * 0.5F;
         }
      }

      // The loop only tests each piece's start, so a root exactly at max is checked here.
      if (maxInclusive && evaluate(coeffs, n, max) == 0.0F && (count == 0 || roots[count - 1] != max)) {
         roots[count++] = max;
      }

      return count;
   }

   /** The polynomial's value at x, in Horner form. */
   static float evaluate(float[] coeffs, int n, float x) {
      float result = coeffs[n];
      for (int index = n - 1; index >= 0; index--) {
         result = result * x + coeffs[index];
      }

      return result;
   }
}
