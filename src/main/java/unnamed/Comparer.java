package unnamed;

import java.util.Comparator;

/**
 * Orders Keys by their entries' sort keys, ascending; equal sort keys tie.
 */
public class Comparer implements Comparator {
   int compareKeys(Key first, Key second, short guard) {
      // Same result as the overload below; the short takes no part.
      return IntDeque.compareByKey(this, first, second);
   }

   int compareKeys(Key first, Key second) {
      return IntDeque.compareByKey(this, first, second);
   }

   @Override
   public int compare(Object first, Object second) {
      // Objects are compared through SortUtils, which Comparator callers such as sorts rely on.
      return SortUtils.compareElements(this, first, second);
   }
}
