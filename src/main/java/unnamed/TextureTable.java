package unnamed;

/**
 * A table of id/value pairs kept in a cache under its table id. An unused slot holds id -1 and
 * value 0; a new table starts with one such slot.
 */
public class TextureTable extends LinkNode {
   static final NodeHashSet cache = new NodeHashSet(32);
   /** The client's cache directory, once found. */
   static java.io.File cacheDir;
   int[] ids = new int[]{-1};
   /**
    * values holds the value for the id at the same index in ids.
    */
   int[] values = new int[]{0};

   /** The world map, under the name the animation code reaches it by. */
   static WorldMapFocus get(int guard) {
      return WorldMapFocus.instance;
   }
}
