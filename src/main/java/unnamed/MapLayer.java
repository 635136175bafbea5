package unnamed;

/**
 * One part of a world map area: a rectangle of the game world, on planes minPlane up to
 * minPlane + planeCount - 1, drawn at another place on the map. The world rectangle and the map
 * rectangle have the same size, in tiles. The four kinds (MapLayerType0 to 3) differ only in how
 * a definition writes the rectangle: one region, a block of regions, one 8x8 chunk or a block of
 * chunks (a region is 64 by 64 tiles).
 */
abstract class MapLayer {
   int minPlane;
   int planeCount;
   /** South-west tile of the rectangle in the world. */
   int worldX;
   int worldY;
   /** South-west tile of the rectangle on the map. */
   int mapX;
   int mapY;
   /** Size of the rectangle in tiles. */
   int width;
   int height;

   /** Reads the layer's rectangle; the kind byte before it has been read already. */
   abstract void decode(Buffer buffer, byte guard);

   /** Widens the area's region bounds (minRegionX to maxRegionY) to take in the map rectangle. */
   void applyTo(ConfigEntry entry, int guard) {
      int minX = this.mapX / 64;
      // The last tile is used, not the edge. mapX 128 with width 64 gives 191 / 64 = 2, not 3.
      int maxX = (this.mapX + this.width - 1) / 64;
      int minY = this.mapY / 64;
      int maxY = (this.mapY + this.height - 1) / 64;
      // The bounds are held encoded: each is decoded for the test and written back encoded.
      if (minX < entry.minRegionX * 822660215) {
         entry.minRegionX = minX * -187904697;
      }

      if (maxX > entry.maxRegionX * 1378092379) {
         entry.maxRegionX = maxX * -1702583597;
      }

      if (minY < entry.minRegionY * 836128169) {
         entry.minRegionY = minY * -166680935;
      }

      if (maxY > entry.maxRegionY * 1671048075) {
         entry.maxRegionY = maxY * 385197091;
      }
   }

   /** True when the map tile (x, y) lies in the map rectangle. */
   boolean contains(int x, int y, int guard) {
      // Upper ends are exclusive, so a width of 0 contains no tile.
      return x >= this.mapX && x < this.mapX + this.width && y >= this.mapY && y < this.mapY + this.height;
   }

   /** The world position shown at map tile (x, y), on the layer's lowest plane; null outside. */
   Colors getPositionAt(int x, int y, int guard) {
      if (!this.contains(x, y, guard)) {
         return null;
      }

      int worldX = x - this.mapX + this.worldX;
      int worldY = y - this.mapY + this.worldY;
      // Plane goes in bit 28 and up, x in bits 14 to 27, y in bits 0 to 13. x and y must stay
      // below 16384 or they run into the next field.
      return new Colors(this.minPlane << 28 | worldX << 14 | worldY);
   }

   /** True when the world tile (x, y) on the given plane lies in this layer. */
   boolean containsCoordinate(int plane, int x, int y, int guard) {
      // Planes run from minPlane to minPlane + planeCount - 1, so a planeCount of 0 matches no
      // plane.
      return plane >= this.minPlane && plane < this.minPlane + this.planeCount && x >= this.worldX && x < this.worldX + this.width && y >= this.worldY && y < this.worldY + this.height;
   }

   /** The map tile {x, y} showing world tile (x, y) on the plane; null outside the layer. */
   int[] getCoordinates(int plane, int x, int y, byte guard) {
      if (!this.containsCoordinate(plane, x, y, guard)) {
         return null;
      }

      // The inverse of getPositionAt: the world tile (worldX + 5, worldY + 3) maps to (mapX + 5,
      // mapY + 3).
      return new int[]{x - this.worldX + this.mapX, y - this.worldY + this.mapY};
   }
}
