package unnamed;

/** Ground items the server puts on the scene's tiles (scene update SHADE of ActionUtil.handleSceneOp). */
public class PaletteUtil {
   /**
    * Puts quantity of item itemId on top of the pile on tile (x, y) of plane of the scene. It
    * becomes visible to all visibleOffset game cycles from now and despawns despawnOffset cycles
    * from now; ownership and the option flags (five bits) are kept as sent, and privateItem marks
    * an item only this player sees.
    */
   static void applyShade(int plane, int x, int y, int visibleOffset, int itemId, int flags, int despawnOffset, int quantity, int ownership, boolean privateItem, int guard) {
      // Read once, so the visible and despawn times share one base cycle.
      int now = client.gameCycle * -1149647067;
      GroundItem item = new GroundItem();
      item.itemId = itemId * 62974245;
      item.quantity = quantity * 1104388433;
      // With now 1000 and visibleOffset 50, the item shows from cycle 1050; the fields are stored
      // encoded.
      item.visibleTime = (now + visibleOffset) * 456893363;
      item.despawnTime = (now + despawnOffset) * -1237495231;
      item.ownership = ownership * 486797461;
      item.setFlags(flags);
      item.privateFlag = privateItem;
      item.tileX = x;
      item.tileY = y;
      item.sceneIndex = MapState.scene.id * 342219453;
      LinkList items = MapState.scene.linkTiles[plane][x][y];
      // A tile's list is created on first use; a null tile holds no items.
      if (items == null) {
         items = new LinkList();
         MapState.scene.linkTiles[plane][x][y] = items;
      }
      items.add(item);
   }
}
