package unnamed;

/**
 * Loads the files of the client's cache.
 */
public class CacheLoader {
}
