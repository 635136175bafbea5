package unnamed;

/**
 * One entry of the downloaded entry list: its id, flag bits, host name, label, region and load,
 * and its position in the list as read (index). The int fields are kept encoded by their
 * writers. sortPrimary and sortSecondary are the list's sort order for EntrySorter: the fields to
 * compare, first one first, and for each whether it sorts ascending (1) or descending (0).
 */
public class RemoteEntry {
   static final int SORT_ID = 0;
   static final int SORT_LOAD = 1;
   static final int SORT_REGION = 2;
   static final int SORT_LABEL = 3;
   static int entryCount;
   static RemoteEntry[] entries;
   /**
    * By default the list sorts by id alone, ascending.
    */
   static int[] sortPrimary = {SORT_ID};
   static int[] sortSecondary = {1};
   int id;
   int flags;
   String host;
   String label;
   int region;
   int load;
   int index;

   /** A negative load marks the entry as down; every negative load is kept as -1. */
   void postLoad(int check) {
      // load is kept encoded, so the test decodes it first. The constant stored below is -1 in the
      // same encoding.
      if (this.load * 370777827 < 0) {
         this.load = 319646005;
      }
   }
}
