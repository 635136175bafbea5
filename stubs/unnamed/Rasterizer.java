package unnamed;

/**
 * Plain stand-in for the 3-D line drawing of the rasterizer (the renderer is not rebuilt here):
 * instead of projecting and drawing the line between two camera-space points it keeps the last
 * one it was handed and counts the lines.
 */
public class Rasterizer {
   static int lineCount;
   static final int[] lastLine = new int[6];

   static void drawLine(int x1, int y1, int z1, int x2, int y2, int z2, byte guard) {
      ++lineCount;
      lastLine[0] = x1;
      lastLine[1] = y1;
      lastLine[2] = z1;
      lastLine[3] = x2;
      lastLine[4] = y2;
      lastLine[5] = z2;
   }
}
