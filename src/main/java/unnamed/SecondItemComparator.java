package unnamed;

import java.util.Comparator;

/** Orders ObjectList entries by quantity, smallest first. */
public class SecondItemComparator implements Comparator<ObjectEntry> {
   @Override
   public int compare(ObjectEntry left, ObjectEntry right) {
      // Integer.compare cannot overflow, where subtracting could: MIN_VALUE minus 1 wraps to a
      // positive result.
      return Integer.compare(left.quantity, right.quantity);
   }
}
