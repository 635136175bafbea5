package unnamed;

/**
 * Sorts a long array over an inclusive index range in ascending order and moves the paired array
 * along (see IntSorter.sortPaired).
 */
public class LongSorter {

   static void sort(long[] values, long[] keys, int lo, int hi, int check) {
      // Only values are compared; keys move with them to stay paired.
      IntSorter.sortPaired(values, keys, lo, hi);
   }

   static void sort(long[] values, int[] keys, int lo, int hi, short check) {
      IntSorter.sortPaired(values, keys, lo, hi);
   }
}
