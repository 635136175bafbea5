package unnamed;

import java.util.HashMap;

/**
 * The world map as the animation code reaches it (TextureTable.get): its areas by id, and the
 * request to show the map at an area, centred on a coordinate with a second one marked.
 */
public class WorldMapFocus implements net.runelite.api.worldmap.WorldMap {
   /**
    * There is one shared instance, so every caller sees the same areas and the same last request.
    */
   static final WorldMapFocus instance = new WorldMapFocus();

   /** The zoom the map is shown at: pixels per map unit (1 to 8), as WorldMapView.clampZoom works it out for the drawn area. */
   float zoom = 1.0f;

   @Override
   public float getWorldMapZoom() {
      // Until a zoom is worked out, the map reports 1.0.
      return this.zoom;
   }

   /** The map view the client loaded from the cache (client.worldMap), null while none is. */
   @Override
   public net.runelite.api.worldmap.WorldMapRenderer getWorldMapRenderer() {
      return client.worldMap;
   }

   /** The map's areas by id, filled as they are decoded. */
   final HashMap<Integer, ConfigEntry> areas = new HashMap<>();
   /** The last show request: the area, the centre, the marked coordinate and its flag. */
   ConfigEntry focusArea;
   Colors focusCenter;
   Colors focusMark;
   boolean focusFlag;

   /** The area with this id, or null when the map holds none. */
   ConfigEntry getEntry(int id, int guard) {
      // The int id is boxed for the look-up; an id that was never decoded gives null.
      return this.areas.get(id);
   }

   /** Asks the map to show area, centred on center, with mark marked (flag as the caller gives it). */
   void sendAnimation(ConfigEntry area, Colors center, Colors mark, boolean flag, int guard) {
      // This only records the request; a later call replaces the earlier one.
      this.focusArea = area;
      this.focusCenter = center;
      this.focusMark = mark;
      this.focusFlag = flag;
   }
}
