package unnamed;

/** A reference to one entry of a cache: the cache and the key it is kept under. */
public class CachedValue {
   /**
    * The entry may have been dropped since, so a look-up through this pair can give null.
    */
   Cache table;
   long key;
}
