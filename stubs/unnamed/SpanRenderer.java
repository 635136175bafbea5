package unnamed;

/**
 * Plain stand-in for the rasterizer's blended palette pixel writer (the renderer is not rebuilt
 * here).
 */
public class SpanRenderer {
   /**
    * Mixes palette colour and old pixel as inverseAlpha/256 and alpha/256 of each.
    */
   static void drawBlendedPalettePixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int paletteIndex, int alpha, int inverseAlpha, float depth) {
      int color = raster.palette[paletteIndex];
      color = ((color & 16711935) * inverseAlpha >> 8 & 16711935) + ((color & 65280) * inverseAlpha >> 8 & 65280);
      Rasterizer2.drawBlendedDepthPixel(raster, pixels, depths, index, color, alpha, depth);
   }
}
