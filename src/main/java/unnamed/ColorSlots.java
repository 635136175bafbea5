package unnamed;

/** The second model colour each appearance colour slot replaces (read by ColorPalette.decode). */
public class ColorSlots {
   /** What this client reports about itself at login (ObjectDefinition2/ClientUtils fill it in). */
   static final Response response = new Response();
   static short[] slots = new short[5];

   /**
    * Takes item itemId (low 15 bits compared) of the given quantity off tile (x, y) of plane of
    * the scene: the first such item of the pile goes, and an emptied pile is dropped. (Scene
    * update COLOR_SLOT of ActionUtil.handleSceneOp.)
    */
   static void setSlot(int plane, int x, int y, int itemId, int quantity, int guard) {
      LinkList items = MapState.scene.linkTiles[plane][x][y];
      // No pile on the tile: nothing to take.
      if (items == null) {
         return;
      }
      for (GroundItem item = (GroundItem) items.first(); item != null; item = (GroundItem) items.next()) {
         // Stored fields are decoded by their multipliers. Only the low 15 bits of the requested
         // id count, while the quantity must match exactly.
         if ((itemId & 32767) == item.itemId * -902100307 && quantity == item.quantity * -537901135) {
            item.remove();
            // Only the first match goes, even when identical items lie in the pile.
            break;
         }
      }
      // An emptied pile is replaced by null, so no tile keeps an empty list.
      if (items.first() == null) {
         MapState.scene.linkTiles[plane][x][y] = null;
      }
   }
}
