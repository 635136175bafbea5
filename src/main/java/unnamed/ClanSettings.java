package unnamed;

import java.util.Random;

/**
 * Shared settings state: the random source that settings code draws from.
 */
public class ClanSettings {
   /**
    * One instance for all settings code. java.util.Random may be called from several threads.
    */
   static final Source random = new Source();

   static class Source extends Random {
      /** A fraction in 0 (inclusive) to 1 (exclusive). */
      double nextFraction(int guard) {
         return this.nextDouble();
      }
   }
}
