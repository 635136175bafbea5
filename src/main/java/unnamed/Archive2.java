package unnamed;

/** A second archive's cache of decoded files, keyed by id; ArchiveFlusher.flushArchives empties it. */
public class Archive2 {
   /**
    * Sized 64, the same as each of the three caches in ArchiveGroups.
    */
   static Cache cache = new Cache(64);
}
