package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A table of entries by index, 0 to count - 1. A slot may still be empty (null); the table's
 * createEntry makes the entry for such a slot when it is asked for.
 */
public abstract class EntryStore implements Iterable {
   /**
    * A slot may hold null until createEntry fills it, so count includes empty slots.
    */
   final ArrayList entries = new ArrayList();

   int count(int guard) {
      return this.entries.size();
   }

   abstract Node2 createEntry(int index, byte guard);

   @Override
   public Iterator iterator() {
      return new EntryIterator(this);
   }
}
