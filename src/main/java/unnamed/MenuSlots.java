package unnamed;

/**
 * The client's right-click menu: per entry its option text (values), target text (labels),
 * opcode, param, flag and object; count entries are in use (held encoded, value * -375319007).
 */
public class MenuSlots {
   static final int CAPACITY = 500;
   final int[] params = new int[CAPACITY];
   final String[] values = new String[CAPACITY];
   final String[] labels = new String[CAPACITY];
   final int[] opcodes = new int[CAPACITY];
   final boolean[] flags = new boolean[CAPACITY];
   final Object[] objects = new Object[CAPACITY];
   /** Per entry its target's arguments (for an NPC: its index, then the two coordinates) and the caller's extra value. */
   final int[] arg0 = new int[CAPACITY];
   final int[] arg1 = new int[CAPACITY];
   final int[] arg2 = new int[CAPACITY];
   final int[] extras = new int[CAPACITY];
   int count;

   /**
    * Adds an entry to the client's menu (client.slots) after those in use: option and target
    * texts, its opcode, the target's arguments, its param, flag and the caller's extra value.
    * Nothing is added while the menu is open or full.
    */
   static void addEntry(String option, String target, int opcode, int arg0, int arg1, int arg2, int param, boolean flag, int extra, short guard) {
      MenuSlots menu = client.slots;
      // count is held encoded; this yields the plain number of entries in use.
      int index = menu.count * -1139806751;
      // An open or full menu (500 entries) makes the call do nothing, silently; the entry is
      // dropped.
      if (client.menuOpen || index >= CAPACITY) {
         return;
      }
      menu.values[index] = option;
      menu.labels[index] = target;
      menu.opcodes[index] = opcode;
      menu.arg0[index] = arg0;
      menu.arg1[index] = arg1;
      menu.arg2[index] = arg2;
      menu.params[index] = param;
      menu.flags[index] = flag;
      menu.extras[index] = extra;
      // Cleared so an object left at this index by an earlier entry is not carried over.
      menu.objects[index] = null;
      // Stored encoded again; readers multiply by -1139806751 to get the plain count.
      menu.count = (index + 1) * -375319007;
   }

   /** Drops what stood in the entries past count, so no stale entry is shown again. */
   void refresh(int guard) {
      // Starts at the first unused index; with a full menu the loop does nothing.
      for (int i = this.count * -1139806751; i < CAPACITY; ++i) {
         this.values[i] = null;
         this.labels[i] = null;
         this.objects[i] = null;
      }
   }

   /** Whether the menu is shown now (client.menuOpen). */
   boolean isMenuOpen() {
      return client.menuOpen;
   }
}
