package unnamed;

/** Requests for the map around a tile. */
public class RegionLoader {
   /**
    * Asks for the map area around world tile x, y to be loaded: the map load step for its 8-tile
    * chunk, which with reload set skips the load when that region is already the current one.
    */
   static void requestArea(int x, int y, int level, boolean reload, byte check) {
      // Shifting right by 3 turns a tile into its 8-tile chunk: tile 3222 becomes chunk 402. level
      // is not passed on.
      FormattedException.loadMap(x >> 3, y >> 3, reload, check);
   }
}
