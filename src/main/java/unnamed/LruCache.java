package unnamed;

/** The definition caches under the name their loaders use: a Cache (least recently used goes first). */
public class LruCache extends Cache {
   public LruCache(int capacity) {
      super(capacity);
   }

   /** Stores value under key: put under the name the model getters use. */
   public void insert(Object value, long key) {
      // Value comes before key, in the order Cache.put takes them.
      this.put(value, key);
   }
}
