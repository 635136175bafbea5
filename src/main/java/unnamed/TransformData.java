package unnamed;

/**
 * A 3x4 affine transform as it comes off the stream: three basis columns (m0-m2, m4-m6, m8-m10)
 * and a translation (m12-m14). Mat4.assignTransform copies it into a matrix.
 */
public class TransformData {
   float m0;
   float m1;
   float m2;
   float m4;
   float m5;
   float m6;
   float m8;
   float m9;
   float m10;
   float m12;
   float m13;
   float m14;

   /** Column 0 becomes (scale, 0, 0). */
   void setColumn0(float scale, short check) {
      // Each column setter writes only its own three fields; the other columns and m12-m14 keep
      // their values.
      this.m0 = scale;
      this.m1 = 0.0F;
      this.m2 = 0.0F;
   }

   /** Column 1 becomes (0, scale, 0). */
   void setColumn1(float scale, int check) {
      this.m4 = 0.0F;
      this.m5 = scale;
      this.m6 = 0.0F;
   }

   /** Column 2 becomes (0, 0, scale). */
   void setColumn2(float scale, byte check) {
      this.m8 = 0.0F;
      this.m9 = 0.0F;
      this.m10 = scale;
   }

   static void setTranslation(TransformData data, int x, int y, int z, int check) {
      // An int above 2^24 in magnitude loses precision when turned into a float.
      data.m12 = (float)x;
      data.m13 = (float)y;
      data.m14 = (float)z;
   }
}
