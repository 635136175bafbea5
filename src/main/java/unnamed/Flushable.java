package unnamed;

/** Marks the holders whose static caches can be emptied at once (ArchiveFlusher). */
public interface Flushable {
}
