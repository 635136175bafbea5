package unnamed;

/**
 * The setup of one floor of the audio decoder, as ModelFaceSorter steps it: the x positions of
 * the floor's points in stream order (vertexOrder) and the multiplier (stride, 1 to 4) that turns
 * a point's y value into a place in the scales table. The static tables are the y ranges per
 * multiplier and the amplitude for each of the 256 places.
 */
public class ModelData {
   /** The largest y value plus one, for stride 1 to 4 (index stride - 1). */
   static final int[] ranges = {256, 128, 86, 64};
   /**
    * The amplitude for each place 0..255: each step is 0.547 dB up from the one before, the last
    * place is 1.0 and the first about 140 dB below it.
    */
   static final float[] scales = new float[256];

   static {
      for (int i = 0; i < 256; ++i) {
         // 1.0649863 to the power i - 255: place 255 gives 1.0, place 0 about 1.07e-7.
         scales[i] = (float) Math.pow(1.0649863, i - 255);
      }
   }

   int[] vertexOrder;
   /** The same positions, as the mode-checked copy of the step reads them. */
   int[] vertexOrderAlt;
   int stride;

   ModelData(int[] vertexOrder, int stride) {
      this.vertexOrder = vertexOrder;
      // Both fields hold the same array; a change through one shows in the other.
      this.vertexOrderAlt = vertexOrder;
      this.stride = stride;
   }

   /** Of the points before idx, the one with the largest x below xs[idx] (point 0 if none). */
   int findLeft(int[] xs, int idx) {
      int x = xs[idx];
      int best = Integer.MIN_VALUE;
      int found = 0;

      // Only points before idx are searched; when none has a smaller x, point 0 is returned,
      // whatever its x.
      for (int j = 0; j < idx; ++j) {
         // Strict comparisons: on equal x the earliest point is kept.
         if (xs[j] < x && xs[j] > best) {
            best = xs[j];
            found = j;
         }
      }

      return found;
   }

   int findLeftAlt(int[] xs, int idx) {
      return this.findLeft(xs, idx);
   }

   /** Of the points before idx, the one with the smallest x above xs[idx] (point 0 if none). */
   int findRight(int[] xs, int idx) {
      int x = xs[idx];
      int best = Integer.MAX_VALUE;
      int found = 0;

      for (int j = 0; j < idx; ++j) {
         if (xs[j] > x && xs[j] < best) {
            best = xs[j];
            found = j;
         }
      }

      return found;
   }

   /** The y at x on the straight line from (x0, y0) to (x1, y1), rounded toward y0. */
   static int computeDepth(ModelData data, int x0, int y0, int x1, int y1, int x) {
      int dy = y1 - y0;
      // The offset is taken from |dy| and the sign put back, so rounding is toward y0 both ways.
      // x1 must differ from x0. Example: (0, 10) to (4, 0) at x 1: offset 10 * 1 / 4 = 2, result
      // 8.
      int offset = Math.abs(dy) * (x - x0) / (x1 - x0);
      return dy < 0 ? y0 - offset : y0 + offset;
   }

   /**
    * Multiplies values[x0] up to values[x1 - 1] (and below n) by the scales along the integer
    * line from place y0 at x0 to place y1 at x1.
    */
   static void emitRun(ModelData data, int x0, int y0, int x1, int y1, float[] values, int n) {
      int dy = y1 - y0;
      int adx = x1 - x0;
      // base is the whole step per x, truncated toward zero; ady is the remainder the error term
      // gathers. Example: dy -7 over adx 3 gives base -2, ady 1, step -3.
      int base = dy / adx;
      int ady = Math.abs(dy) - Math.abs(base * adx);
      int step = dy < 0 ? base - 1 : base + 1;
      int y = y0;
      int err = 0;
      // The first value is scaled before x1 is cut to n.
      values[x0] *= scales[y];
      // The run stops at n; values from n on are left untouched.
      if (x1 > n) {
         x1 = n;
      }

      for (int x = x0 + 1; x < x1; ++x) {
         err += ady;
         if (err >= adx) {
            err -= adx;
            y += step;
         } else {
            y += base;
         }

         values[x] *= scales[y];
      }
   }
}
