/*
 * Orders PlayerRecord values by their world field, which is stored encoded and multiplied back at
 * each comparison. The ascending flag picks the direction, and records with equal worlds go to the
 * inherited compareFallback. compare, compareSwap and compareAlt cast both arguments and delegate
 * to compareTuples. compareByKey, compareByMode and the static compareSigned repeat the same rule
 * without the guard check. The class also carries two unrelated static helpers, one returning a
 * grid's key array and one listing extrapolation modes.
 */
package unnamed;

public class IntKeyComparator extends BaseComparator {
   final boolean ascending;
   static Cursor3 cacheHolder;
   static final int SLOT_LIMIT = 71;
   static final String PASSWORD_FILE = "passwordchoice.ws";
   static final int MAX_LEVEL = 18;

   public int compareSwap(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, (byte)102);
   }

   /**
    * The result is a difference of the decoded worlds. For example, worlds 3 and 7 with ascending
    * set give 3 - 7 = -4, so the first record sorts first; with ascending clear they give 4. A
    * guard of zero or less throws IllegalStateException, and the callers here pass 102, 114 and
    * 97.
    */
   int compareTuples(PlayerRecord first, PlayerRecord second, byte guard) {
      try {
         if(-143139485 * second.world != first.world * -143139485) {
            if(guard <= 0) {
               throw new IllegalStateException();
            } else {
               return this.ascending?-143139485 * first.world - -143139485 * second.world:-143139485 * second.world - -143139485 * first.world;
            }
         } else {
            return this.compareFallback(first, second, -2064489838);
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ed.ab(" + ')');
      }
   }

   int compareByKey(PlayerRecord first, PlayerRecord second) {
      if(-143139485 * second.world != -143139485 * first.world) {
         return this.ascending?-143139485 * first.world - -143139485 * second.world:-143139485 * second.world - -143139485 * first.world;
      } else {
         return this.compareFallback(first, second, -2080881013);
      }
   }

   int compareByMode(PlayerRecord first, PlayerRecord second) {
      if(second.world * -143139485 != -143139485 * first.world) {
         return this.ascending?-143139485 * first.world - -143139485 * second.world:-143139485 * second.world - -143139485 * first.world;
      } else {
         return this.compareFallback(first, second, -2093978720);
      }
   }

   public static int compareSigned(IntKeyComparator comparator, PlayerRecord first, PlayerRecord second) {
      if(comparator == null) {
         comparator.compareByMode(first, first);
      }

      if(second.world * -143139485 != first.world * -143139485) {
         return comparator.ascending?-143139485 * first.world - -143139485 * second.world:-143139485 * second.world - -143139485 * first.world;
      } else {
         return comparator.compareFallback(first, second, -2011800582);
      }
   }

   /**
    * Wraps any runtime failure, including a ClassCastException from an argument that is not a
    * PlayerRecord.
    */
   @Override
   public int compare(Object first, Object second) {
      try {
         PlayerRecord left = (PlayerRecord)first;
         PlayerRecord right = (PlayerRecord)second;
         return this.compareTuples(left, right, (byte)114);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ed.compare(" + ')');
      }
   }

   /**
    * Returns the grid's own keys array, so changes made through the result are seen by the grid.
    */
   public static int[] getIndices(PathGrid grid) {
      return grid.keys;
   }

   /**
    * Builds a new five-element array on each call, always in the same fixed order.
    */
   static ExtrapolationMode[] kinds(int guard) {
      try {
         return new ExtrapolationMode[]{ExtrapolationMode.LINEAR, ExtrapolationMode.CUBIC, ExtrapolationMode.STEP, ExtrapolationMode.HOLD, ExtrapolationMode.SMOOTH};
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ed.ah(" + ')');
      }
   }

   public IntKeyComparator(boolean ascending) {
      this.ascending = ascending;
   }

   public int compareAlt(Object first, Object second) {
      PlayerRecord left = (PlayerRecord)first;
      PlayerRecord right = (PlayerRecord)second;
      return this.compareTuples(left, right, (byte)97);
   }
}
