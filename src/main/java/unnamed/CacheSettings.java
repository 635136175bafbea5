package unnamed;

/** Cache sizes. Appearance hash ids wrap at 65535 (Map2.getHash), so that many are kept. */
public class CacheSettings {
   /**
    * One slot for each appearance hash id before the ids wrap.
    */
   static final int DEFAULT_CAPACITY = 65535;
}
