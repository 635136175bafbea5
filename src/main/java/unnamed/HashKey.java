package unnamed;

/**
 * A value that carries a precomputed hash, kept encoded; NodeHashSet.hashOf decodes it.
 */
public class HashKey {
   /**
    * Read it through NodeHashSet.hashOf, not as a raw hash value.
    */
   int encodedHash;
}
