package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/** Sorts the entry list by the fields and directions of its sort order (see RemoteEntry). */
final class EntrySorter {
   private EntrySorter() {
   }

   /** Sorts entries[from..to] (both ends included); ties on every field keep their order. */
   static void sort(RemoteEntry[] entries, int from, int to, int[] fields, int[] ascending, int check) {
      // Starts from an all-equal comparator so each field chains with thenComparing; the first
      // field decides first.
      Comparator<RemoteEntry> order = (a, b) -> 0;
      for (int i = 0; i < fields.length; ++i) {
         Comparator<RemoteEntry> field = byField(fields[i]);
         // An ascending value of 1 sorts up; any other value sorts down.
         order = order.thenComparing(ascending[i] == 1 ? field : field.reversed());
      }

      // to + 1 because Arrays.sort takes an exclusive end; object sorting is stable, so full ties
      // keep their order.
      Arrays.sort(entries, from, to + 1, order);
   }

   private static Comparator<RemoteEntry> byField(int field) {
      switch (field) {
         case RemoteEntry.SORT_LOAD:
            return Comparator.comparingInt(e -> e.load * 370777827);
         case RemoteEntry.SORT_REGION:
            return Comparator.comparingInt(e -> e.region * -1320725991);
         case RemoteEntry.SORT_LABEL:
            return Comparator.comparing(e -> e.label);
         default:
            // Any unrecognised field sorts by id.
            return Comparator.comparingInt(e -> e.id * 257709395);
      }
   }
}
