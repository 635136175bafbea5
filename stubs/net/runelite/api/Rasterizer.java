package net.runelite.api;

/**
 * Stand-in for the host's view of the client's software drawing target.
 */
public interface Rasterizer {
   int getWidth();

   int getHeight();

   int[] getPixels();

   void setDrawRegion(int x, int y, int width, int height);

   void fillRectangle(int x, int y, int width, int height, int color);

   void rasterGouraud(int x1, int x2, int x3, int y1, int y2, int y3, int color1, int color2, int color3);

   void rasterFlat(int x1, int x2, int x3, int y1, int y2, int y3, int color);

   void resetRasterClipping();

   void setRasterGouraudLowRes(boolean lowResGouraud);
}
