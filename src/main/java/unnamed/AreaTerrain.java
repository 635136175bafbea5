package unnamed;

/**
 * The terrain of one 64 by 64 tile world map region: its region coordinates (encoded, read with
 * * -891259371 and * 1577320271) and the colour (0xRRGGBB) of each tile, row by row from the
 * region's south-west corner.
 */
public class AreaTerrain {
   /**
    * A region is 64 by 64 tiles, so it holds 4096 tile colours.
    */
   static final int SIZE = 64;
   int regionX;
   int regionY;
   final int[] tileColors = new int[SIZE * SIZE];

   /** The region's position, then one 24-bit colour per tile. */
   static AreaTerrain decode(Buffer buffer) {
      AreaTerrain terrain = new AreaTerrain();
      terrain.regionX = buffer.readUnsignedShort(0) * 1146136893;
      terrain.regionY = buffer.readUnsignedShort(0) * 1531819951;
      for (int tile = 0; tile < SIZE * SIZE; ++tile) {
         // readMedium gives 24 bits, so each colour is 0 to 0xFFFFFF. A tile's index is row * 64 +
         // column, so tile 65 is row 1, column 1.
         terrain.tileColors[tile] = buffer.readMedium(0);
      }
      return terrain;
   }

   /** A terrain whose every tile has the one colour (the map's background). */
   static AreaTerrain filled(int color) {
      AreaTerrain terrain = new AreaTerrain();
      // regionX and regionY stay 0 on a filled terrain.
      java.util.Arrays.fill(terrain.tileColors, color);
      return terrain;
   }
}
