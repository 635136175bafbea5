package unnamed;

import java.util.Arrays;

/**
 * Sorts the used part of a list's backing array between first (included) and last (excluded).
 * The bounds are clamped as ListUtils clamps its ranges: a negative first becomes 0, and a
 * negative last or one past size becomes size; an empty range changes nothing.
 */
public class RangeSorter {

    static void sort(int[] values, int size, int first, int last) {
        if (first < 0) {
            first = 0;
        }
        if (last < 0 || last > size) {
            last = size;
        }
        if (first < last) {
            Arrays.sort(values, first, last);
        }
    }

    static void sort(long[] values, int size, int first, int last) {
        if (first < 0) {
            first = 0;
        }
        if (last < 0 || last > size) {
            last = size;
        }
        if (first < last) {
            Arrays.sort(values, first, last);
        }
    }

    static void sort(Object[] values, int size, int first, int last) {
        if (first < 0) {
            first = 0;
        }
        if (last < 0 || last > size) {
            last = size;
        }
        if (first < last) {
            Arrays.sort(values, first, last);
        }
    }
}
