package unnamed;

/** Quantity changes of the scene's ground items (scene update TILE_OVERLAY of ActionUtil.handleSceneOp). */
public class TileOverlayBuilder {
   /**
    * The first item itemId (low 15 bits compared) of quantity oldQuantity on tile (x, y) of plane
    * of the scene takes newQuantity; the change is reported first (GroundItem.onQuantityChanged).
    */
   static void build(int plane, int x, int y, int itemId, int oldQuantity, int newQuantity, int guard) {
      // A null list means no ground items lie on the tile, and nothing changes.
      LinkList items = MapState.scene.linkTiles[plane][x][y];
      if (items == null) {
         return;
      }
      for (GroundItem item = (GroundItem) items.first(); item != null; item = (GroundItem) items.next()) {
         // Only the low 15 bits of itemId are compared, so ids that differ only above bit 14 match
         // the same item. Both stored fields are read back through their multipliers first.
         if ((itemId & 32767) == item.itemId * -902100307 && oldQuantity == item.quantity * -537901135) {
            // The listener runs while quantity still holds the old value.
            item.onQuantityChanged(newQuantity);
            item.quantity = newQuantity * 1104388433;
            // Only the first match changes; a second item with the same id and quantity keeps its
            // quantity.
            return;
         }
      }
   }
}
