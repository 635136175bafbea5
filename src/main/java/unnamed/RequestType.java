package unnamed;

/**
 * A store that serves queued reads by entry id (the cache's data files). The stores themselves
 * come with the cache files that open them.
 */
public abstract class RequestType {
   /** The hint arrow sprites; the first is drawn over an entity the arrow points at. */
   static Sprite[] sprites;

   /** The bytes stored under id, or null when the store holds nothing there. */
   abstract byte[] read(int id);
}
