package unnamed;

/** What map loads build into: the scene whose base tile a finished load moves. */
public class MapResources {
   /** The resources of the top-level map; its scene is set when the top-level scene is made. */
   static final MapResources shared = new MapResources();
   /**
    * Null until set; a finished load moves this scene's base tile.
    */
   WorldView scene;
   /** The resources of the map being shown, null while none is (the settings change its scene live). */
   static MapResources instance;
}
