package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One 64 by 64 tile region of the world map (WorldMapView keeps a grid of them): its region
 * coordinates (encoded, read with * 12004835 and * -660681, which the readers fold with * 64),
 * its background colour, the cache it shares with the other regions, and its elements (icons and
 * labels) by the position they stand at.
 */
public class LinkTable implements net.runelite.api.worldmap.WorldMapRegion {
   int regionX;
   int regionY;
   final int backgroundColor;
   final HashMap regionCache;
   final HashMap<Object, WorldMapElement> entries = new HashMap<>();

   LinkTable(int regionX, int regionY, int backgroundColor, HashMap regionCache) {
      // Stored encoded. It is read back with the multipliers given in the class comment.
      this.regionX = regionX * -435585077;
      this.regionY = regionY * 1584249479;
      this.backgroundColor = backgroundColor;
      this.regionCache = regionCache;
   }

   /** The region's elements, in no set order. */
   List<WorldMapElement> getIcons(short guard) {
      // A copy, so callers can change the list without touching the region's elements.
      return new ArrayList<>(this.entries.values());
   }

   /**
    * The rendered image of each region (by its packed region position), shared by every map and
    * emptied when a new map loads. An image is drawn again when the zoom it was drawn at changes.
    */
   static final HashMap<Integer, CachedSprite> cache = new HashMap<>();
   /** The region's terrain, set by loadTerrain or loadEmpty. */
   AreaTerrain terrain;
   /** The elements drawIcons last drew, each with the screen point it was drawn at. */
   final java.util.LinkedHashMap<WorldMapElement, int[]> drawn = new java.util.LinkedHashMap<>();

   /** Takes the region's terrain and keeps those of the map's elements that stand inside it. */
   void loadTerrain(AreaTerrain terrain, List<WorldMapElement> elements, int guard) {
      this.terrain = terrain;
      // Region coordinates times 64 give the tile bounds: region x 50 covers x 3200 to 3263.
      int left = 12004835 * this.regionX * 64;
      int bottom = -660681 * this.regionY * 64;
      for (WorldMapElement element : elements) {
         int x = -560139499 * element.location.x;
         int y = 119460563 * element.location.y;
         // The bounds are half-open, so an element on the next region's edge belongs to that
         // region.
         if (x >= left && x < left + 64 && y >= bottom && y < bottom + 64) {
            // Keyed by location, so of two elements at one spot only the last is kept.
            this.entries.put(element.location, element);
         }
      }
   }

   /** A region with no terrain of its own: the map's default terrain, and its elements as above. */
   void loadEmpty(AreaTerrain defaultTerrain, List<WorldMapElement> elements, int guard) {
      this.loadTerrain(defaultTerrain, elements, guard);
   }

   int cacheKey() {
      // x goes in the upper 16 bits and y in the lower 16. Example: x 50, y 53 gives 3276853.
      return (12004835 * this.regionX) << 16 | (-660681 * this.regionY) & 0xFFFF;
   }

   /**
    * Renders the region's tiles at zoom pixels per tile into its cached image (north row first),
    * each colour raised to the power brightness per channel. The image is kept and reused while
    * the zoom stays. Draws into Graphics2's target, so callers save and restore it.
    */
   static void drawTiles(LinkTable region, int zoom, ShapeMasks masks, Slot[] tileSources, Archive mapArchive, Archive spriteArchive, double brightness) {
      int side = 64 * zoom;
      CachedSprite image = cache.get(region.cacheKey());
      // Comparing the width is enough because the image is square.
      if (image != null && image.width == side) {
         return;
      }
      image = new CachedSprite();
      image.width = image.subWidth = side;
      image.height = image.subHeight = side;
      image.pixels = new int[side * side];
      // From here Graphics2 draws into the new image.
      Graphics2.blit(image.pixels, side, side, null);
      for (int tileY = 0; tileY < 64; ++tileY) {
         for (int tileX = 0; tileX < 64; ++tileX) {
            // Tile colours are row-major, with 64 per row.
            int color = region.terrain == null ? region.backgroundColor : region.terrain.tileColors[tileY * 64 + tileX];
            // 63 - tileY puts tile row 0, the south edge, at the bottom. At zoom 4 tile (0, 0)
            // fills 4 by 4 pixels at (0, 252).
            Graphics2.fillRectangle(tileX * zoom, (63 - tileY) * zoom, zoom, zoom, adjust(color, brightness));
         }
      }
      cache.put(region.cacheKey(), image);
   }

   static int adjust(int color, double brightness) {
      // Each channel is scaled to 0..1, raised to brightness, then scaled back. Example: 128 at
      // brightness 0.8 gives 0.5^0.8 ≈ 0.574, so 147. Brightness 0 gives 256, which is clamped to
      // 255.
      int red = (int)(Math.pow((color >> 16 & 255) / 256.0, brightness) * 256.0);
      int green = (int)(Math.pow((color >> 8 & 255) / 256.0, brightness) * 256.0);
      int blue = (int)(Math.pow((color & 255) / 256.0, brightness) * 256.0);
      return Math.min(red, 255) << 16 | Math.min(green, 255) << 8 | Math.min(blue, 255);
   }

   /** Draws the region's rendered image as a size x size square at x, y (nothing before drawTiles). */
   static void drawImage(LinkTable region, int x, int y, int size, int guard) {
      CachedSprite image = cache.get(region.cacheKey());
      if (image != null) {
         // Drawn at size, whatever zoom the image was rendered at.
         image.drawAt(x, y, size, size);
      }
   }

   /** Forgets the elements drawn last time, so hit tests see only the next drawing. */
   void resetIcons(int guard) {
      this.drawn.clear();
   }

   /**
    * Marks each shown element whose category is in types (all when types is null) on the region
    * drawn as a size x size square at x, y, and records where it went.
    */
   void drawIcons(int x, int y, int size, java.util.HashSet types, int guard) {
      for (WorldMapElement element : this.entries.values()) {
         if (!element.isShown(guard) || types != null && !types.contains(element.getCategory(guard))) {
            continue;
         }
         // Multiplying before dividing keeps the fraction. With size 128, an element 10 tiles in
         // is drawn 20 pixels right of x.
         int screenX = x + (-560139499 * element.location.x - 12004835 * this.regionX * 64) * size / 64;
         // Flipped like drawTiles, so north is up.
         int screenY = y + (63 - (119460563 * element.location.y - -660681 * this.regionY * 64)) * size / 64;
         Graphics2.fillCircleAlpha(screenX, screenY, 2, 16777215, 256);
         // The recorded points feed drawFlashingIcons. The LinkedHashMap keeps drawing order.
         this.drawn.put(element, new int[] {screenX, screenY});
      }
   }

   /** Rings, of radius scale, the drawn elements whose category is in types or equals type. */
   void drawFlashingIcons(java.util.HashSet types, int type, int scale, byte guard) {
      for (java.util.Map.Entry<WorldMapElement, int[]> drawnIcon : this.drawn.entrySet()) {
         int category = drawnIcon.getKey().getCategory(guard);
         // types must not be null here, unlike in drawIcons.
         if (types.contains(category) || category == type) {
            Graphics2.drawCircleAlpha(drawnIcon.getValue()[0], drawnIcon.getValue()[1], scale, 16776960, 256);
         }
      }
   }

   /**
    * The elements of the category type (any when type is negative) whose point, on the region
    * drawn as a size x size square with its top-left at x, y, falls within its top height rows.
    */
   List findElements(int x, int y, int size, int height, int type, int guard) {
      List<WorldMapElement> found = new ArrayList<>();
      for (WorldMapElement element : this.entries.values()) {
         if (type >= 0 && element.getCategory(guard) != type) {
            continue;
         }
         // Only the row is tested; the element's x position plays no part.
         int screenY = y + (63 - (119460563 * element.location.y - -660681 * this.regionY * 64)) * size / 64;
         if (screenY >= y && screenY < y + height) {
            found.add(element);
         }
      }
      return found;
   }
}
