/*
 * Checks Mat4 arithmetic through small helpers. apply maps one point through transformPoint,
 * translation fills m12 to m14, and pose builds a matrix from a Transform's rotation and
 * translation. The tests cover multiply order, quaternion poses, inversion and the two layouts
 * that the Buffer constructor reads.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class AnimationTest {
   /**
    * The result goes into a fresh three-float array at offset 0.
    */
   static float[] apply(Mat4 m, float x, float y, float z) {
      float[] out = new float[3];
      m.transformPoint(x, y, z, out, 0);
      return out;
   }

   static Mat4 translation(float x, float y, float z) {
      Mat4 m = new Mat4();
      m.m12 = x;
      m.m13 = y;
      m.m14 = z;
      return m;
   }

   /** A bone pose: rotation quaternion (x, y, z, w) then translation. */
   static Mat4 pose(Quaternion rotation, float x, float y, float z) {
      Transform bone = new Transform();
      bone.rotation = rotation;
      bone.translation = new Canvas(x, y, z);
      Mat4 m = new Mat4();
      m.setFromQuaternion(bone, 0);
      return m;
   }

   @Test
   void multiplyAppliesThisMatrixFirst() {
      Mat4 m = translation(5, 0, 0);
      m.multiply(Mat4.obtainIdentity());
      Mat4 scale = new Mat4();
      Mat4.setScaleTo(scale, 2, 2, 2, 0);
      // The translation runs first, then the scale: (1, 2, 3) becomes (6, 2, 3), then (12, 4, 6).
      m.multiply(scale);
      assertArrayEquals(new float[]{12, 4, 6}, apply(m, 1, 2, 3), 1e-5F);
   }

   @Test
   void bonePoseComposesRotationAndTranslation() {
      // Quaternion (0, 0, 1, 0) is a half turn about z, so (1, 2, 3) becomes (-1, -2, 3); shifted
      // by (10, 20, 30) it gives (9, 18, 33).
      Mat4 half = pose(new Quaternion(0, 0, 1, 0), 10, 20, 30);
      assertArrayEquals(new float[]{9, 18, 33}, apply(half, 1, 2, 3), 1e-5F);
      float s = (float)Math.sqrt(0.5);
      // A quarter turn about z takes (1, 0, 0) onto the y axis, so only the size of y is checked;
      // a pure rotation has determinant 1.
      Mat4 quarter = pose(new Quaternion(0, 0, s, s), 0, 0, 0);
      float[] turned = apply(quarter, 1, 0, 0);
      assertEquals(0.0F, turned[0], 1e-5F);
      assertEquals(1.0F, Math.abs(turned[1]), 1e-5F);
      assertEquals(1.0F, Mat4.determinantOf(quarter), 1e-5F);
   }

   @Test
   void invertUndoesTheTransform() {
      float s = (float)Math.sqrt(0.5);
      Mat4 m = pose(new Quaternion(s, 0, 0, s), 3, -4, 7);
      Mat4 scale = new Mat4();
      Mat4.setScaleTo(scale, 2, 3, 4, 0);
      m.multiply(scale);
      // invert runs on a second matrix built from m, and m is still used below as the forward
      // transform.
      Mat4 inverse = new Mat4(m);
      inverse.invert();
      float[] p = apply(m, 1, 2, 3);
      assertArrayEquals(new float[]{1, 2, 3}, apply(inverse, p[0], p[1], p[2]), 1e-4F);
      // m times its inverse must leave any point where it was, here (5, 6, 7).
      m.multiply(inverse);
      assertArrayEquals(new float[]{5, 6, 7}, apply(m, 5, 6, 7), 1e-4F);
   }

   @Test
   void streamMatrixLayouts() {
      ByteBuffer scaled = ByteBuffer.allocate(24);
      scaled.putFloat(2).putFloat(3).putFloat(4).putInt(5).putInt(-6).putInt(7);
      // With the flag true, the buffer holds three scale floats and then three translation ints:
      // (1, 2, 3) scaled by (2, 3, 4) is (2, 6, 12), and adding (5, -6, 7) gives (7, 0, 19).
      Mat4 m = new Mat4(new Buffer(scaled.array()), true);
      assertArrayEquals(new float[]{7, 0, 19}, apply(m, 1, 2, 3), 1e-5F);
      ByteBuffer plain = ByteBuffer.allocate(64);
      // Sixteen floats: 1 on the diagonal, 12, 13 and 14 in the translation slots, and 0
      // elsewhere, so (1, 2, 3) moves to (13, 15, 17).
      for (int i = 0; i < 16; i++) {
         plain.putFloat(i == 0 || i == 5 || i == 10 || i == 15 ? 1 : i >= 12 && i < 15 ? i : 0);
      }

      assertArrayEquals(new float[]{13, 15, 17}, apply(new Mat4(new Buffer(plain.array()), false), 1, 2, 3), 1e-5F);
   }
}
