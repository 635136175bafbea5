package unnamed;

/**
 * Base of the slot tables: the config and cache the table was made with, its size limit, and
 * the number of entries it holds (entryCount, kept encoded by the writers).
 */
public abstract class AbstractSlotBase {
   final SlotConfig config;
   final ResourceCache cache;
   final int maxSize;
   int entryCount;

   /**
    * Keeps the three values; entryCount starts at 0.
    */
   protected AbstractSlotBase(SlotConfig config, ResourceCache cache, int maxSize) {
      this.config = config;
      this.cache = cache;
      this.maxSize = maxSize;
   }
}
