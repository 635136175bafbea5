package unnamed;

/** What a setting change invalidates before it is applied: the drawn item sprites. */
public class InputState {
   /** Drops the cached sprites, so they are drawn again with the new settings. */
   static void reset(byte guard) {
      // Clearing forces every item sprite to be drawn again when next used.
      client.spriteCache.clear();
   }
}
