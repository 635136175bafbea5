package unnamed;

import java.util.HashMap;

/**
 * The key-map entries the server sets on the scene's tiles (scene update KEY_MAP_ENTRY of
 * ActionUtil.handleSceneOp), one per tile of a plane, kept as sent: a later entry for the same
 * tile replaces the earlier one. (The stored meaning of the fields is not known; they are kept
 * under the names the decoder gives them.)
 */
public class KeyMap {
   /**
    * Keyed by VoxelGrid.tileKey of plane and tile. Nothing here removes entries; an entry stays
    * until its tile gets a new one.
    */
   static final HashMap<Long, KeyMap> entries = new HashMap<>();

   final int base;
   final int code;
   final short modifier;
   final int mask;
   final short shift;
   final int mapping;
   final int entryId;

   KeyMap(int base, int code, short modifier, int mask, short shift, int mapping, int entryId) {
      this.base = base;
      this.code = code;
      this.modifier = modifier;
      this.mask = mask;
      this.shift = shift;
      this.mapping = mapping;
      this.entryId = entryId;
   }

   static void applyEntry(int plane, int x, int y, int base, int code, short modifier, int mask, short shift, int mapping, int entryId, int guard) {
      // put replaces any earlier entry for the same tile.
      entries.put(VoxelGrid.tileKey(plane, x, y), new KeyMap(base, code, modifier, mask, shift, mapping, entryId));
   }
}
