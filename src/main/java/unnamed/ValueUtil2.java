/*
 * Static helper only: the constructor always throws, and getCount returns an entry's scaled
 * sequenceId.
 */
package unnamed;

public class ValueUtil2 {
   static final int DEFAULT_MASK = 0;
   public static int seed = 2049984767;

   ValueUtil2() throws Throwable {
      throw new Error();
   }

   public static int getCount(Sequenced entry) {
      return entry.sequenceId * -1999944083;
   }
}
