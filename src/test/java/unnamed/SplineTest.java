/*
 * Checks SplineCurve sampling. cached() packs keys into the record readBody reads, a 6-byte header
 * (key count as a short, a zero byte, the start and end ExtrapolationMode ordinals, a zero byte)
 * then 22 bytes per key, and buildCache samples the result so that valueAt gives per-frame values
 * inside the keys' span and extrapolated ones outside it. CubicRootSolver is also checked directly
 * on a simple cubic.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class SplineTest {
   /**
    * A curve record as SplineCurve.readBody reads it, sampled by buildCache. Each key is {frame,
    * value, inX, inY, outX, outY}.
    */
   static SplineCurve cached(boolean bezier, ExtrapolationMode start, ExtrapolationMode end, float[]... keys) {
      // Each key takes a short frame and five floats: 2 + 5 * 4 = 22 bytes.
      ByteBuffer out = ByteBuffer.allocate(6 + keys.length * 22);
      out.putShort((short)keys.length).put((byte)0).put((byte)start.ordinal()).put((byte)end.ordinal()).put((byte)0);
      for (float[] key : keys) {
         out.putShort((short)key[0]);
         for (int i = 1; i < 6; i++) {
            out.putFloat(key[i]);
         }
      }

      SplineCurve curve = new SplineCurve();
      // readBody returns the number of keys it read, which must equal the number packed.
      assertEquals(keys.length, curve.readBody(new Buffer(out.array()), 0));
      // The flag goes into the field named linear before buildCache, since the cache is sampled
      // with it; true is passed only for the Bezier test.
      curve.linear = bezier;
      curve.buildCache(-2000000000);
      return curve;
   }

   /** Flat tangents at 0 -> 0 and 10 -> 10: the smoothstep curve. */
   static SplineCurve ease(ExtrapolationMode start, ExtrapolationMode end) {
      // Flat tangents make the segment 10 * (3t^2 - 2t^3) for t = frame / 10.
      return cached(false, start, end, new float[]{0, 0, 1, 0, 1, 0}, new float[]{10, 10, 1, 0, 1, 0});
   }

   @Test
   void hermiteSegmentsAreSampledPerFrame() {
      SplineCurve c = ease(ExtrapolationMode.CONSTANT, ExtrapolationMode.CONSTANT);
      // The span is the frame distance from the first key to the last, 10 here.
      assertEquals(10, SplineCurve.span(c, 0));
      assertEquals(0, c.count((byte)100));
      // At frame 2, t = 0.2: 10 * (0.12 - 0.016) = 1.04.
      assertEquals(1.04F, c.valueAt(2, (byte)0), 1e-4F);
      assertEquals(5.0F, c.valueAt(5, (byte)0), 1e-4F);
      // CONSTANT holds the end values outside the span: frame -4 gives 0 and frame 30 gives 10.
      assertEquals(0.0F, c.valueAt(-4, (byte)0));
      assertEquals(10.0F, c.valueAt(30, (byte)0));
   }

   @Test
   void eachFrameUsesTheSegmentItFallsIn() {
      SplineCurve c = cached(false, ExtrapolationMode.CONSTANT, ExtrapolationMode.CONSTANT,
            new float[]{0, 0, 1, 2, 1, 2}, new float[]{4, 8, 1, 2, 1, 0}, new float[]{10, 8, 1, 0, 1, 0});
      // The first segment runs from 0 to 8 with slope 2 at both ends, a straight line through 4 at
      // frame 2; the second is flat at 8 because both keys hold 8 with flat tangents.
      assertEquals(4.0F, c.valueAt(2, (byte)0), 1e-4F);
      assertEquals(8.0F, c.valueAt(4, (byte)0), 1e-4F);
      assertEquals(8.0F, c.valueAt(7, (byte)0), 1e-4F);
   }

   @Test
   void bezierSegmentSolvesForTheParameter() {
      // Handles at 1/10 and 9/10 of the span are not the identity spacing, so x(s) = t is solved.
      SplineCurve c = cached(true, ExtrapolationMode.CONSTANT, ExtrapolationMode.CONSTANT, new float[]{0, 0, 3, 0, 3, 0}, new float[]{10, 10, 3, 0, 3, 0});
      // The curve is symmetric about its middle, so frame 5 gives 5 and frames 1 and 9 sum to 10.
      assertEquals(5.0F, c.valueAt(5, (byte)0), 1e-3F);
      assertEquals(10.0F, c.valueAt(1, (byte)0) + c.valueAt(9, (byte)0), 1e-3F);
      float[] roots = new float[5];
      // Coefficients run from the constant term up: x^3 - 0.125 = 0 has its one root 0.5 in [0,
      // 1], and none when the upper bound is 0.4.
      assertEquals(1, CubicRootSolver.solve(new float[]{-0.125F, 0, 0, 1}, 3, 0.0F, true, 1.0F, true, roots, (byte)1));
      assertEquals(0.5F, roots[0], 1e-5F);
      assertEquals(0, CubicRootSolver.solve(new float[]{-0.125F, 0, 0, 1}, 3, 0.0F, true, 0.4F, true, roots, (byte)1));
   }

   @Test
   void heldAndJumpSegments() {
      // Zero tangents hold the first value, 2, up to frame 9; the next key's 8 starts at frame 10.
      SplineCurve held = cached(false, ExtrapolationMode.CONSTANT, ExtrapolationMode.CONSTANT, new float[]{0, 2, 0, 0, 0, 0}, new float[]{10, 8, 0, 0, 0, 0});
      assertEquals(2.0F, held.valueAt(9, (byte)0));
      assertEquals(8.0F, held.valueAt(10, (byte)0));
      float max = Float.MAX_VALUE;
      // An out tangent of Float.MAX_VALUE gives 2 at frame 0 but already 8 by frame 3.
      SplineCurve jump = cached(false, ExtrapolationMode.CONSTANT, ExtrapolationMode.CONSTANT, new float[]{0, 2, 0, 0, max, max}, new float[]{10, 8, 0, 0, 0, 0});
      assertEquals(2.0F, jump.valueAt(0, (byte)0));
      assertEquals(8.0F, jump.valueAt(3, (byte)0));
   }

   @Test
   void extrapolationPastTheEnds() {
      SplineCurve line = cached(false, ExtrapolationMode.LINEAR, ExtrapolationMode.LINEAR, new float[]{0, 0, 1, 1, 1, 1}, new float[]{10, 10, 1, 2, 1, 2});
      // LINEAR continues with the end slopes: 1 at the start gives -1 at frame -1, and 2 at the
      // end gives 10 + 2 = 12 at frame 11.
      assertEquals(-1.0F, line.valueAt(-1, (byte)0), 1e-4F);
      assertEquals(12.0F, line.valueAt(11, (byte)0), 1e-4F);
      // REPEAT past the end reads frame 11 as frame 1, 10 * (0.03 - 0.002) = 0.28; REVERSE gives
      // 10.28, that value raised by the span's rise of 10.
      assertEquals(0.28F, ease(ExtrapolationMode.CONSTANT, ExtrapolationMode.REPEAT).valueAt(11, (byte)0), 1e-4F);
      assertEquals(10.28F, ease(ExtrapolationMode.CONSTANT, ExtrapolationMode.REVERSE).valueAt(11, (byte)0), 1e-4F);
      // REPEAT before the start reads frame -1 as frame 9, 10 - 0.28 = 9.72; CYCLE gives 0.28.
      assertEquals(9.72F, ease(ExtrapolationMode.REPEAT, ExtrapolationMode.CONSTANT).valueAt(-1, (byte)0), 1e-4F);
      assertEquals(0.28F, ease(ExtrapolationMode.CYCLE, ExtrapolationMode.CONSTANT).valueAt(-1, (byte)0), 1e-4F);
   }
}
