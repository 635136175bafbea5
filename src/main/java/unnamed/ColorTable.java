package unnamed;

/**
 * The colours a chat message's effect bytes pick for its overhead text, by effect index. The
 * server's table is not known here: these are the plain text colours yellow, red, green, cyan,
 * magenta and white.
 */
public class ColorTable {
   /**
    * Indexed by effect: an index outside 0..5 has no entry.
    */
   static final int[] entries = {0xFFFF00, 0xFF0000, 0x00FF00, 0x00FFFF, 0xFF00FF, 0xFFFFFF};
}
