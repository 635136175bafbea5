package unnamed;

/**
 * Sorts a long array with a paired object array; the sort itself is IntSorter.sortPaired.
 */
public class LongObjectSorter {

   static void sort(long[] values, Object[] keys, int lo, int hi, short check) {
      // check is not used; the order is that of sortPaired.
      IntSorter.sortPaired(values, keys, lo, hi);
   }
}
