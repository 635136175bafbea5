package unnamed;

/**
 * Holds the height table of the sprite file being decoded; the other tables are on SpriteLoader
 * and are filled and cleared together with this one.
 */
public class SpriteMetadata {
   /**
    * Indexed by sprite index, like the SpriteLoader tables it is used with.
    */
   static int[] heights;
}
