package unnamed;

/**
 * Sorts a String array over an inclusive index range by String.compareTo and makes every swap in
 * the paired array too (see IntSorter). Every element in the range must be non-null.
 */
public class StringSorter {

    static void sort(String[] values, Object[] keys, int lo, int hi, byte check) {
        sortPaired(values, keys, lo, hi);
    }

    static void sort(String[] values, int[] keys, int lo, int hi, byte check) {
        sortPaired(values, keys, lo, hi);
    }

    static void sort(String[] values, long[] keys, int lo, int hi, int check) {
        sortPaired(values, keys, lo, hi);
    }

    static void sortPaired(String[] values, Object keys, int lo, int hi) {
        while (lo < hi) {
            String pivot = values[(lo + hi) >>> 1];
            int i = lo;
            int j = hi;
            while (i <= j) {
                while (values[i].compareTo(pivot) < 0) {
                    i++;
                }
                while (values[j].compareTo(pivot) > 0) {
                    j--;
                }
                if (i <= j) {
                    String tmp = values[i];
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
