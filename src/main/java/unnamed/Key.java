package unnamed;

/**
 * A sort key: value identifies it (kept encoded) and entry holds what it orders by.
 */
public class Key {
   /**
    * Held encoded; compare decoded values, because the encoding does not keep order.
    */
   int value;
   KeyEntry entry;
}
