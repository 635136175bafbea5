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
   int count;

   /** Drops what stood in the entries past count, so no stale entry is shown again. */
   void refresh(int guard) {
      for (int i = this.count * -1139806751; i < CAPACITY; ++i) {
         this.values[i] = null;
         this.labels[i] = null;
         this.objects[i] = null;
      }
   }
}
