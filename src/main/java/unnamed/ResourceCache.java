package unnamed;

/** The object cache under the name the slot tables take it by. */
public class ResourceCache extends Cache {
   /**
    * capacity is passed to Cache unchanged.
    */
   public ResourceCache(int capacity) {
      super(capacity);
   }
}
