package unnamed;

/**
 * A reload of the client's definitions asked for by the "clientreload" command: the decoded kit,
 * item, NPC and appearance model caches are emptied so everything is read again, and the game
 * goes back to loading (state 25). While a reload is active, eased settings jump to their target
 * (Map2.updateOverlay).
 */
public class ClientReloader {
   static ClientReloader active;

   static void reload(byte guard) {
      // Nothing here clears active; each reload replaces it with a new instance.
      active = new ClientReloader();
      NodeLookup.cache.clear();
      ItemDefinition.cache.clear();
      ItemDefinition.models.clear();
      ModelLoader.cache.clear();
      Map2.clearCaches();
      // The loading state 25, stored encoded like every other write of gameState.
      client.gameState = 25 * 1295816281;
   }
}
