package unnamed;

/**
 * Sorts an int array over an inclusive index range in ascending order and makes every swap in a
 * second array too, so the element paired with each value moves with it. ListUtils sorts a list
 * together with its keys list this way; MixedSorter and IntObjectSorter hand on to sortPaired.
 */
public class IntSorter {

    static void sort(int[] values, int[] keys, int lo, int hi, byte check) {
        sortPaired(values, keys, lo, hi);
    }

    /**
     * Quicksort on values[lo..hi]; keys is an int[], long[] or Object[] at least hi + 1 long.
     */
    static void sortPaired(int[] values, Object keys, int lo, int hi) {
        while (lo < hi) {
            int pivot = values[(lo + hi) >>> 1];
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
                    int tmp = values[i];
                    values[i] = values[j];
                    values[j] = tmp;
                    swapKeys(keys, i++, j--);
                }
            }
            // The smaller part is sorted by recursion and the larger one by the loop, so the
            // stack stays shallow.
            if (j - lo < hi - i) {
                sortPaired(values, keys, lo, j);
                lo = i;
            } else {
                sortPaired(values, keys, i, hi);
                hi = j;
            }
        }
    }

    /**
     * Swaps two slots of the paired array, whichever of the three array kinds it is.
     */
    static void swapKeys(Object keys, int i, int j) {
        if (keys instanceof int[]) {
            int[] a = (int[]) keys;
            int tmp = a[i];
            a[i] = a[j];
            a[j] = tmp;
        } else if (keys instanceof long[]) {
            long[] a = (long[]) keys;
            long tmp = a[i];
            a[i] = a[j];
            a[j] = tmp;
        } else {
            Object[] a = (Object[]) keys;
            Object tmp = a[i];
            a[i] = a[j];
            a[j] = tmp;
        }
    }
}
