package unnamed;

/**
 * A cache archive's load state, group by group: a group's data once held (curves), its file count
 * (counts), and its download progress while it is still being fetched.
 */
public class CurveStore {
   /** Which modes are on, by mode index. */
   boolean[] enabled;
   /** Each group's data once held; null while it is still loading. */
   byte[][] curves;
   /** Each group's file count; groups without files are not counted in the load total. */
   int[] counts;
   /** Each group's download progress in percent while it is not held yet. */
   int[] progress;

   /** How far a group is loaded, in percent: 100 once its data is held. */
   int getValue(int index, byte guard) {
      // Once file 0 of a group is held, this reports 100 whatever progress says; progress is read
      // only while curves is null.
      return this.curves[index] != null ? 100 : this.progress[index];
   }

   /** The load state of an archive read whole: each group's data (its file 0) is held. */
   static CurveStore of(Archive archive) {
      CurveStore store = new CurveStore();
      // An archive with no files array gives a store with zero groups, so every index is out of
      // range.
      int groups = archive.files == null ? 0 : archive.files.length;
      store.curves = new byte[groups][];
      store.counts = new int[groups];
      store.progress = new int[groups];
      for (int group = 0; group < groups; ++group) {
         // Only file 0 of each group is kept as its data; a group lacking it stays null and
         // reports its progress.
         store.curves[group] = archive.getGroupFile(group, 0);
         store.counts[group] = Archive.fileCount(archive, group, (byte) 0);
      }
      return store;
   }
}
