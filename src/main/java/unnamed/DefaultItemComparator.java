package unnamed;

import java.util.Comparator;

/** Orders ObjectList entries by the file index of the list it came from, smallest first. */
public class DefaultItemComparator implements Comparator<ObjectEntry> {
   @Override
   public int compare(ObjectEntry left, ObjectEntry right) {
      // Integer.compare avoids the overflow a plain subtraction could hit on far-apart indices.
      return Integer.compare(left.fileIndex, right.fileIndex);
   }
}
