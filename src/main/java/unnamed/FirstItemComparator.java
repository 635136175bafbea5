package unnamed;

import java.util.Comparator;

/** Orders ObjectList entries by item id, smallest first. */
public class FirstItemComparator implements Comparator<ObjectEntry> {
   @Override
   public int compare(ObjectEntry left, ObjectEntry right) {
      // Integer.compare avoids the overflow that subtracting two ids could give.
      return Integer.compare(left.itemId, right.itemId);
   }
}
