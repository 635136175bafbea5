package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Sorts an int array over an inclusive index range in ascending order and moves a second array
 * along, so the element paired with each value moves with it. ListUtils sorts a list together with
 * its keys list this way; LongSorter, StringSorter, MixedSorter and IntObjectSorter hand on to
 * sortPaired, which takes any of the list kinds' arrays.
 */
public class IntSorter {

   static void sort(int[] values, int[] keys, int lo, int hi, byte check) {
      sortPaired(values, keys, lo, hi);
   }

   /**
    * Sorts values[lo..hi] (an int[], long[] or String[], ascending by natural order) and puts
    * keys[lo..hi] (an int[], long[] or Object[] at least hi + 1 long) in the same new order.
    */
   static void sortPaired(Object values, Object keys, int lo, int hi) {
      // Ranges of zero or one element are left as they are.
      if (lo >= hi) {
         return;
      }
      // Sorting indices rather than values lets one order move both arrays; Arrays.sort on objects
      // is stable, so equal values keep their order.
      Integer[] order = new Integer[hi - lo + 1];
      for (int k = 0; k < order.length; k++) {
         order[k] = lo + k;
      }
      Arrays.sort(order, (a, b) -> ((Comparable) Array.get(values, a)).compareTo(Array.get(values, b)));
      reorder(values, order, lo);
      // Each reorder reads old indices from its own copy, so the order of these two calls does not
      // matter.
      reorder(keys, order, lo);
   }

   /** Puts array[lo..] in the given order of its old indices. */
   static void reorder(Object array, Integer[] order, int lo) {
      Object[] moved = new Object[order.length];
      for (int k = 0; k < order.length; k++) {
         // Copy first, so no element is overwritten before it is read.
         moved[k] = Array.get(array, order[k]);
      }
      for (int k = 0; k < order.length; k++) {
         Array.set(array, lo + k, moved[k]);
      }
   }
}
