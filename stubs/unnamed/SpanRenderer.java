package unnamed;

/**
 * Plain stand-in for the rasterizer's blended palette pixel writer (the renderer is not rebuilt
 * here): it hands the palette index on to Rasterizer2, which counts and keeps it.
 */
public class SpanRenderer {
   static void drawBlendedPalettePixel(Rasterizer2 raster, int[] pixels, float[] depths, int index, int paletteIndex, int alpha, int inverseAlpha, float depth) {
      Rasterizer2.drawPalettePixel(raster, pixels, depths, index, paletteIndex, depth);
   }
}
