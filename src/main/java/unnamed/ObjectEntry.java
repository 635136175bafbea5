package unnamed;

/**
 * A definition kept in the definition table by its id (key). fallback stands for an id the table
 * does not hold.
 */
public class ObjectEntry extends LinkNode {
   static final ObjectEntry fallback = new ObjectEntry();

   ObjectEntry() {
   }

   /** Moves the client to the given game state (client.gameState, held * 1295816281). */
   static void setState(int state, int guard) {
      client.gameState = state * 1295816281;
   }
}
