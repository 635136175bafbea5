package unnamed;

/** Holds a Content (ObjectCache.getContent reads it). */
public class ContentHolder {
   /**
    * Read by ObjectCache.getContent; null until something sets it.
    */
   Content content;
}
