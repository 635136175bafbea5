package unnamed;

/** Orbit camera z, kept encoded (written with * 1282633687). */
public class MathUtil {
   static int orbitZ;

   /** The smallest power of two that is at least value (1 for value 1 or less). */
   public static int nextPowerOfTwo(int value, int check) {
      int power = 1;
      // For example, 100 gives 128 and 128 gives 128.
      while (power < value) {
         power <<= 1;
      }
      return power;
   }
}
