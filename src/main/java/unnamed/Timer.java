package unnamed;

/**
 * State of the 3-D drawing: the colour palette that turns a packed HSL colour (hue 6 bits,
 * saturation 3 bits, lightness 7 bits) into 0xRRGGBB, the scene's textures, and the rectangle the
 * triangles are clipped to (left/top inclusive, right/bottom exclusive) and the rasterizer's draw
 * state (its low detail setting).
 */
public class Timer {
   static int clipLeft;
   static int clipTop;
   static int clipRight;
   static int clipBottom;
   static final Rasterizer2 lowRes = new Rasterizer2();

   /** The 3-D clip becomes the 2-D drawing target's clip rectangle again. */
   static void reset() {
      // The 3-D clip does not follow Graphics2 by itself, so call this after the 2-D clip changes.
      clipLeft = Graphics2.clipLeft;
      clipTop = Graphics2.clipTop;
      clipRight = Graphics2.clipRight;
      clipBottom = Graphics2.clipBottom;
   }

   /** The easing curve of PlayerSync.interpolate: the cosine over 2048 steps (65536 at 0, -65536 at 1024). */
   static final int[] easingTable = ColorUtils.cosine;

   /**
    * 512 hue/saturation pairs times 128 lightness steps fill all 65536 entries. The index is the
    * packed colour itself: hue << 10 | saturation << 7 | lightness.
    */
   static final int[] palette = new int[65536];
   /** The scene being drawn: its textures. */
   static final TextureScene scene = new TextureScene();

   static {
      // This runs at class load, so the palette is filled at brightness 0.8 before any draw reads
      // it.
      buildPalette(0.8D);
   }

   /** Whether the 3-D draws test and write depth ("zbuf" command). */
   static boolean depthBuffer;

   static void applyDepthBuffer(boolean enabled) {
      depthBuffer = enabled;
   }

   /** Fills the palette for a display brightness (0.6 to 0.9; lower is brighter). */
   static void buildPalette(double brightness) {
      int index = 0;
      for (int hs = 0; hs < 512; ++hs) {
         // Adding 1/128 centres each hue in its 1/64 band. Adding 1/16 centres saturation in its
         // 1/8 band, so saturation is never below 0.0625.
         double hue = (double) (hs >> 3) / 64.0D + 0.0078125D;
         double saturation = (double) (hs & 7) / 8.0D + 0.0625D;
         for (int step = 0; step < 128; ++step) {
            double lightness = (double) step / 128.0D;
            double red = lightness;
            double green = lightness;
            double blue = lightness;
            if (saturation != 0.0D) {
               double q = lightness < 0.5D ? lightness * (1.0D + saturation) : lightness + saturation - lightness * saturation;
               double p = 2.0D * lightness - q;
               red = hueToChannel(p, q, hue + 1.0D / 3.0D);
               green = hueToChannel(p, q, hue);
               blue = hueToChannel(p, q, hue - 1.0D / 3.0D);
            }
            int rgb = (int) (red * 256.0D) << 16 | (int) (green * 256.0D) << 8 | (int) (blue * 256.0D);
            palette[index++] = ColorUtils.adjustBrightness(rgb, brightness);
         }
      }
   }

   /** One channel of an HSL colour, from the two bounds and the hue moved for that channel. */
   static double hueToChannel(double p, double q, double hue) {
      // The channel hue ranges from about -0.33 to 1.33, and one wrap of 1.0 brings it back into
      // 0..1.
      if (hue < 0.0D) {
         hue += 1.0D;
      }
      if (hue > 1.0D) {
         hue -= 1.0D;
      }
      // The channel rises from p over the first sixth, holds q up to one half, falls back to p by
      // two thirds, then stays at p.
      if (6.0D * hue < 1.0D) {
         return p + (q - p) * 6.0D * hue;
      }
      if (2.0D * hue < 1.0D) {
         return q;
      }
      if (3.0D * hue < 2.0D) {
         return p + (q - p) * (2.0D / 3.0D - hue) * 6.0D;
      }
      return p;
   }

   /** The projection's zoom: screen offset = camera-space offset * scale / depth. */
   static int scale = 512;

   /** The projection centre: the middle of the drawing target's clip rectangle. */
   static int getCenterX() {
      // Integer division rounds down: a clip from 0 to 765 gives a centre of 382.
      return (Graphics2.clipLeft + Graphics2.clipRight) / 2;
   }

   static int getCenterY() {
      return (Graphics2.clipTop + Graphics2.clipBottom) / 2;
   }

   static int getScale() {
      return scale;
   }

   /** The depth of the projection plane (the zoom): the far end of a picking ray from the pointer. */
   static int now() {
      return scale;
   }
}
