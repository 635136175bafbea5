package unnamed;

/** Turns stream values into matrix values. */
public class ValueUtil {
   /** A scaled stream value is the bit pattern of a float. */
   static float scaleValue(int bits, int check) {
      // The bits are reinterpreted, not scaled: 0x3F800000 gives 1.0f.
      return Float.intBitsToFloat(bits);
   }
}
