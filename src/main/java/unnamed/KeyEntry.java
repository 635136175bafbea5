package unnamed;

/**
 * What a Key stands for; sortKey places it in key order (kept encoded).
 */
public class KeyEntry {
   /**
    * Held encoded; decode it before ordering, because the multiplication does not keep order.
    */
   int sortKey;
}
