package unnamed;

/**
 * Where a ValueSource looks its values up, by id.
 */
public interface ValueBackend {
   /**
    * Implementations decide what an id with no value gives; ValueBackendImpl gives 0.
    */
   int lookup(int id, int guard);
}
