package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map from long keys to values holding at most capacity entries; the least used goes first. */
public class NodeCollection {
   final int capacity;
   final LinkedHashMap<Long, Object> entries;

   NodeCollection(int initialSize, int capacity) {
      this.capacity = capacity;
      // accessOrder true: each get and put moves the entry to the end, so the eldest entry is the
      // least recently used.
      this.entries = new LinkedHashMap<Long, Object>(initialSize, 0.75f, true) {
         @Override
         protected boolean removeEldestEntry(Map.Entry<Long, Object> eldest) {
            // Runs after each insert; with capacity 2, a third distinct key drops the least
            // recently used one.
            return this.size() > NodeCollection.this.capacity;
         }
      };
   }

   Object get(long key, int guard) {
      return this.entries.get(key);
   }

   void put(long key, Object value, int guard) {
      this.entries.put(key, value);
   }

   void clear(byte guard) {
      this.entries.clear();
   }
}
