package unnamed;

import java.util.Arrays;

/**
 * The ids of a world view's world entities, in the order the server updates them (or its NPCs'
 * slots, in the order they were placed). An update
 * starts with clear (beginUpdate): the count goes back to 0 but the old ids stay readable through
 * get, so the update reads the old order while it adds the kept ids back (add never writes past
 * the index being read).
 */
public class EntityIdList {
   int[] ids = new int[16];
   int count;

   int size(int guard) {
      return this.count;
   }

   int get(int index, int guard) {
      return this.ids[index];
   }

   void clear(byte guard) {
      // Only the count is reset; the ids stay in place so get can still read the old order.
      this.count = 0;
   }

   /** The same as clear, under the name the world-entity update of PlayerSync uses. */
   void beginUpdate(byte guard) {
      this.clear(guard);
   }

   /** Takes id out of the list (if it is there), the others keeping their order. */
   void remove(int id) {
      for (int i = 0; i < this.count; ++i) {
         if (this.ids[i] == id) {
            // --count runs first, so count - 1 - i ids after i move down one place: removing 7
            // from [4, 7, 9] leaves [4, 9].
            System.arraycopy(this.ids, i + 1, this.ids, i, --this.count - i);
            return;
         }
      }
   }

   /** Appends id, doubling the array when it is full. */
   void add(int id) {
      if (this.count == this.ids.length) {
         // Doubling keeps appends cheap on average: 16 slots grow to 32, then 64.
         this.ids = Arrays.copyOf(this.ids, this.ids.length * 2);
      }

      this.ids[this.count++] = id;
   }
}
