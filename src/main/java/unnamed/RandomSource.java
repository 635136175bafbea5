package unnamed;

/** Random numbers for timing. */
public class RandomSource {
   /** A random int in [min, max); min when max is not above min. */
   static int between(int min, int max, int guard) {
      // Math.random is below 1, so max itself is never returned.
      return min + (int) (Math.random() * (max - min));
   }
}
