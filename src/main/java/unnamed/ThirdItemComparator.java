package unnamed;

import java.util.Comparator;

/** Orders ObjectList entries by price, smallest first. */
public class ThirdItemComparator implements Comparator<ObjectEntry> {
   @Override
   public int compare(ObjectEntry left, ObjectEntry right) {
      // Integer.compare avoids the overflow that subtracting two prices could cause.
      return Integer.compare(left.price, right.price);
   }
}
