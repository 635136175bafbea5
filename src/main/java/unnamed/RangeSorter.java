package unnamed;

import java.util.Arrays;

/**
 * Sorts the used part of a list's backing array (int[], long[] or Object[]) between first
 * (included) and last (excluded). The bounds are clamped as ListUtils clamps its ranges: a
 * negative first becomes 0, and a negative last or one past size becomes size; an empty range
 * changes nothing.
 */
public class RangeSorter {

   static void sort(Object values, int size, int first, int last) {
      if (first < 0) {
         first = 0;
      }
      if (last < 0 || last > size) {
         last = size;
      }
      // A range that is empty or reversed (first at or past last) is skipped, since Arrays.sort
      // throws when first is past last.
      if (first < last) {
         if (values instanceof int[]) {
            Arrays.sort((int[]) values, first, last);
         } else if (values instanceof long[]) {
            Arrays.sort((long[]) values, first, last);
         } else {
            // Any other array must be an Object[] of mutually comparable elements, or the cast or
            // the sort throws.
            Arrays.sort((Object[]) values, first, last);
         }
      }
   }
}
