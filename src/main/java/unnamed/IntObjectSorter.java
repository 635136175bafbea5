package unnamed;

/**
 * Sorts an int array with a paired object array; the sort itself is IntSorter's.
 */
public class IntObjectSorter {

   static void sort(int[] values, Object[] keys, int lo, int hi, int check) {
      // lo and hi are both inclusive; keys moves along with values.
      IntSorter.sortPaired(values, keys, lo, hi);
   }
}
