package unnamed;

/**
 * Plain stand-in for the 3-D rasterizer's triangle fills (the renderer is not rebuilt here):
 * instead of filling a triangle it counts the triangles handed to it and keeps the last one's
 * corners (x1, x2, x3, y1, y2, y3) and corner colours.
 */
public class TimeSource {
   static int triangleCount;
   static final int[] lastTriangle = new int[9];

   static void drawGouraud(int x1, int x2, int x3, int y1, int y2, int y3, float z1, float z2, float z3, int color1, int color2, int color3) {
      keep(x1, x2, x3, y1, y2, y3, color1, color2, color3);
   }

   static void drawFlat(int x1, int x2, int x3, int y1, int y2, int y3, float z1, float z2, float z3, int color) {
      keep(x1, x2, x3, y1, y2, y3, color, color, color);
   }

   static void keep(int... triangle) {
      ++triangleCount;
      System.arraycopy(triangle, 0, lastTriangle, 0, 9);
   }
}
