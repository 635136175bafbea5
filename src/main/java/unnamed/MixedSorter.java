package unnamed;

/**
 * Sorts an int array with a paired long array; the sort itself is IntSorter's.
 */
public class MixedSorter {

   static void sort(int[] values, long[] keys, int lo, int hi, int check) {
      // check is ignored; lo and hi go straight to IntSorter.sortPaired.
      IntSorter.sortPaired(values, keys, lo, hi);
   }
}
