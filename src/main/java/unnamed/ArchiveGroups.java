package unnamed;

/**
 * The three caches kept for what is read from the archives ModelGroup.setHandles hands over
 * (AngleUtil.primaryArchive and secondaryArchive); ModelGroup.flushCaches empties them together.
 */
public class ArchiveGroups {
   /**
    * All three share the size 64, and ModelGroup.flushCaches has to clear each one, or stale
    * entries outlive the archives.
    */
   static final Cache primaryCache = new Cache(64);
   static final Cache secondaryCache = new Cache(64);
   static final Cache tertiaryCache = new Cache(64);
}
