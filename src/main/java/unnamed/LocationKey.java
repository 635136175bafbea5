package unnamed;

import net.runelite.api.clan.ClanChannelMember;

/**
 * One member of a clan channel as ClanChannelData reads it: its name (absent when the channel
 * sends no display names), its rank and its world (kept encoded by the readers).
 */
public class LocationKey implements ClanChannelMember {
   Label label;
   byte rank;
   int world;

   public Label getLabel() {
      return this.label;
   }

   @Override
   public String getName() {
      // Null when the channel sent no display name.
      return this.label == null ? null : this.label.getName();
   }

   /**
    * The key a scene entity is kept under: tile x and y (7 bits each), the entity type (3 bits),
    * the interactive flag, the plane (2 bits), the id (32 bits) and the world view id (12 bits).
    */
   static long compute(int plane, int x, int y, int type, boolean interactive, int id, int worldId, byte guard) {
      // Each part is masked, so an out-of-range value loses its high bits and never spills into
      // the next field. Example: x 10, y 20, type 2, interactive, plane 1, id 5, world 0 gives
      // 5671434.
      return (long)(x & 127) | (long)(y & 127) << 7 | (long)(type & 7) << 14 | (interactive ? 1L : 0L) << 17
         | (long)(plane & 3) << 18 | ((long)id & 0xffffffffL) << 20 | ((long)worldId & 4095L) << 52;
   }
}
