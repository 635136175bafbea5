package unnamed;

/**
 * Sorts a long array over an inclusive index range in ascending order and makes every swap in the
 * paired array too (see IntSorter). LongObjectSorter hands on to sortPaired.
 */
public class LongSorter {

    static void sort(long[] values, long[] keys, int lo, int hi, int check) {
        sortPaired(values, keys, lo, hi);
    }

    static void sort(long[] values, int[] keys, int lo, int hi, short check) {
        sortPaired(values, keys, lo, hi);
    }

    static void sortPaired(long[] values, Object keys, int lo, int hi) {
        while (lo < hi) {
            long pivot = values[(lo + hi) >>> 1];
            int i = lo;
            int j = hi;
            while (i <= j) {
                while (values[i] < pivot) {
                    i++;
                }
                while (values[j] > pivot) {
                    j--;
                }
                if (i <= j) {
                    long tmp = values[i];
                    values[i] = values[j];
                    values[j] = tmp;
                    IntSorter.swapKeys(keys, i++, j--);
                }
            }
            if (j - lo < hi - i) {
                sortPaired(values, keys, lo, j);
                lo = i;
            } else {
                sortPaired(values, keys, i, hi);
                hi = j;
            }
        }
    }
}
