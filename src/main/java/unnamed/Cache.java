package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of decoded objects keyed by id, holding at most capacity entries. A get counts as a use;
 * when a put goes over capacity the entry used longest ago is dropped.
 */
public class Cache {
   final int capacity;
   final LinkedHashMap<Long, Object> entries;

   public Cache(int capacity) {
      this.capacity = capacity;
      // The true flag orders the map by access: get and put move an entry to the end, so the
      // eldest is the one used longest ago.
      this.entries = new LinkedHashMap<Long, Object>(16, 0.75f, true) {
         @Override
         protected boolean removeEldestEntry(Map.Entry<Long, Object> eldest) {
            // This runs after every put. With capacity 0 or less, each new entry is dropped at
            // once.
            return this.size() > Cache.this.capacity;
         }
      };
   }

   /** The object stored under key, or null. */
   public Object get(long key) {
      return this.entries.get(key);
   }

   /** Drops every entry. */
   public void clear() {
      this.entries.clear();
   }

   /** Stores value under key, replacing what was there. */
   public void put(Object value, long key) {
      // The key is boxed to Long, the same type get and remove look up by.
      this.entries.put(key, value);
   }

   /** Drops what is stored under key. */
   public void remove(long key) {
      this.entries.remove(key);
   }

   /** The object stored under key, or null: get under the name the kit loaders use. */
   public Object find(long key) {
      return this.get(key);
   }

   /** Stores value under key: put under the name the kit loaders use. */
   public void store(Object value, long key) {
      this.put(value, key);
   }
}
