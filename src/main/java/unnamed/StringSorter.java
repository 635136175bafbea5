package unnamed;

/**
 * Sorts a String array over an inclusive index range by String.compareTo and moves the paired
 * array along (see IntSorter.sortPaired). Every element in the range must be non-null.
 */
public class StringSorter {

   /**
    * check is not passed on, so all three forms sort the same way.
    */
   static void sort(String[] values, Object[] keys, int lo, int hi, byte check) {
      IntSorter.sortPaired(values, keys, lo, hi);
   }

   static void sort(String[] values, int[] keys, int lo, int hi, byte check) {
      IntSorter.sortPaired(values, keys, lo, hi);
   }

   static void sort(String[] values, long[] keys, int lo, int hi, int check) {
      IntSorter.sortPaired(values, keys, lo, hi);
   }
}
