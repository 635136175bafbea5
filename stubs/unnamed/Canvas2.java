package unnamed;

/**
 * Stand-in for the 3-D scene renderer's occlusion test (the scene renderer is not rebuilt here).
 * It holds the tile heights and camera position its callers read. It keeps no occluders, so no
 * tile, area or point is ever hidden: every visibility test answers true.
 */
public class Canvas2 {
   public int[][][] tileHeights;
   public int cameraX;
   public int cameraY;

   boolean isTileVisible(int plane, int tileX, int tileY) {
      return true;
   }

   boolean isAreaVisible(int plane, int minX, int maxX, int height) {
      return true;
   }

   static boolean isPointVisible(Canvas2 scene, int x, int y, int z) {
      return true;
   }
}
