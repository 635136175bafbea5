package unnamed;

/**
 * Sorts a long array with a paired object array; the sort itself is LongSorter's.
 */
public class LongObjectSorter {

    static void sort(long[] values, Object[] keys, int lo, int hi, short check) {
        LongSorter.sortPaired(values, keys, lo, hi);
    }
}
