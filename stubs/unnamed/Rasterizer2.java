package unnamed;

/**
 * Plain stand-in for the client's software 3-D rasterizer (the renderer is not rebuilt here): it
 * carries the draw state the span code reads and writes single pixels against a shared depth
 * buffer. A pixel is drawn when no depth buffer is set or when it is not behind what is stored.
 */
public class Rasterizer2 {
   /** Depth of each drawn pixel; null draws without depth testing. */
   static float[] depthBuffer;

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

   /** Low detail on or off (gouraud triangles drawn flat while on). */
   void setLowRes(boolean lowRes) {
      this.state.lowDetail = lowRes;
   }

   static boolean passes(float[] depths, int index, float depth) {
      if (depths == null) {
         return true;
      } else if (depth > depths[index]) {
         return false;
      } else {
         depths[index] = depth;
         return true;
      }
   }

   void drawDepthPixel(int[] pixels, float[] depths, int index, int color, float depth) {
      if (passes(depths, index, depth)) {
         pixels[index] = color;
      }
   }

   /**
    * color is already scaled for its share; the old pixel keeps alpha/256 of its own.
    */
   static void drawBlendedDepthPixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int color, int alpha, float depth) {
      if (passes(depths, index, depth)) {
         int old = pixels[index];
         pixels[index] = color + ((old & 16711935) * alpha >> 8 & 16711935) + ((old & 65280) * alpha >> 8 & 65280);
      }
   }

   static void drawPalettePixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int paletteIndex, float depth) {
      if (passes(depths, index, depth)) {
         pixels[index] = raster.palette[paletteIndex];
      }
   }
}
