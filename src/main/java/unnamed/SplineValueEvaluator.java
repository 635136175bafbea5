package unnamed;

/** Lightness changes of packed HSL colours (hue 6 bits, saturation 3 bits, lightness 7 bits). */
public class SplineValueEvaluator {
   /**
    * The colour with its lightness scaled by light / 128, kept within 2 to 126 so it neither turns
    * fully black nor fully white.
    */
   static int evaluate(int hsl, int light, short guard) {
      // Example: lightness 100 with light 64 gives 100 * 64 >> 7 = 50.
      int lightness = (hsl & 127) * light >> 7;
      if (lightness < 2) {
         lightness = 2;
      } else if (lightness > 126) {
         lightness = 126;
      }
      // 65408 is 0xFF80: it keeps hue and saturation and drops the old lightness bits.
      return (hsl & 65408) + lightness;
   }
}
