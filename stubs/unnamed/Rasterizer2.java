package unnamed;

/**
 * Plain stand-in for the client's software 3-D rasterizer (the renderer is not rebuilt here): it
 * carries the draw state the span code reads and sets, and instead of writing pixels it counts
 * the pixels handed to it and keeps the last one's index and colour (a palette index for the
 * palette writes).
 */
public class Rasterizer2 {
   /** The depth buffer the span code hands on (null: none). */
   static float[] depthBuffer;
   static int pixelCount;
   static int lastIndex;
   static int lastColor;

   final State state = new State();
   /** Colour palette indexed by 16-bit texture coordinate. */
   int[] palette;

   public static class State {
      boolean clipEnabled;
      /** Exclusive end of the drawable span when clipping. */
      int clipEnd;
      boolean lowDetail;
      /** Opacity of what is already drawn, 0 means the new colour replaces it. */
      int alpha;
   }

   /** Low detail on or off. */
   void setLowRes(boolean lowRes) {
      this.state.lowDetail = lowRes;
   }

   static void keep(int index, int color) {
      ++pixelCount;
      lastIndex = index;
      lastColor = color;
   }

   void drawDepthPixel(int[] pixels, float[] depths, int index, int color, float depth) {
      keep(index, color);
   }

   static void drawBlendedDepthPixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int color, int alpha, float depth) {
      keep(index, color);
   }

   static void drawPalettePixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int paletteIndex, float depth) {
      keep(index, paletteIndex);
   }
}
