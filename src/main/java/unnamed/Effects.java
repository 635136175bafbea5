package unnamed;

/** Ground heights of a world view at a point given in world units (128 per tile). */
public class Effects {
   /**
    * The height at (x, y) on the given plane, interpolated between the four corners of the tile
    * the point lies in; 0 outside the view's height map.
    */
   static int heightAt(WorldView view, int x, int y, int plane, int guard) {
      // Shifting by 7 divides by 128: x 300 gives tile 2 and offset 44 within it.
      int tileX = x >> 7;
      int tileY = y >> 7;
      int[][][] heights = view.tileHeights;
      // tileX + 1 and tileY + 1 must be in range too, because all four corners of the tile are
      // read.
      if (heights == null || plane < 0 || plane >= heights.length || tileX < 0 || tileY < 0
            || tileX + 1 >= heights[plane].length || tileY + 1 >= heights[plane][tileX].length) {
         return 0;
      }
      int[][] h = heights[plane];
      int fx = x & 127;
      int fy = y & 127;
      // Blends along x first, by offset: fx 32 takes 96/128 of the west corner and 32/128 of the
      // east.
      int south = (128 - fx) * h[tileX][tileY] + fx * h[tileX + 1][tileY] >> 7;
      int north = (128 - fx) * h[tileX][tileY + 1] + fx * h[tileX + 1][tileY + 1] >> 7;
      return (128 - fy) * south + fy * north >> 7;
   }

   /** The name masked for showing while the settings hide it: one '*' per character. */
   static String format(String name, int guard) {
      return "*".repeat(name.length());
   }
}
