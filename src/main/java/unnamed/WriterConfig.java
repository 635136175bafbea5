package unnamed;

/**
 * A name key with the cached answer to whether that name is on the current social list
 * (filled by RingOutputStream.configure).
 */
public class WriterConfig {
   /**
    * The name this entry holds a cached answer for; mode is that answer.
    */
   CacheKey key;
   Modes mode;
}
