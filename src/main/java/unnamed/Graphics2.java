package unnamed;

/** The 2-D drawing target: the pixels (0xRRGGBB, row by row) and size sprites are drawn into. */
public class Graphics2 {
   public static int[] pixels;
   public static int width;
   public static int height;

   /**
    * Fills the areaWidth x areaHeight area at x, y from a side x side mask scaled over it: a covered
    * mask pixel (non-zero) takes color, an uncovered one takes background when opaque is set and
    * is left as it was otherwise. Pixels outside the target are skipped.
    */
   static void fillMask(int x, int y, int areaWidth, int areaHeight, int color, int background, byte[] mask, int side, boolean opaque) {
      if (pixels == null || areaWidth <= 0 || areaHeight <= 0) {
         return;
      }
      for (int row = 0; row < areaHeight; ++row) {
         int py = y + row;
         if (py < 0 || py >= height) {
            continue;
         }
         int maskRow = row * side / areaHeight * side;
         for (int col = 0; col < areaWidth; ++col) {
            int px = x + col;
            if (px < 0 || px >= width) {
               continue;
            }
            if (mask[maskRow + col * side / areaWidth] != 0) {
               pixels[py * width + px] = color;
            } else if (opaque) {
               pixels[py * width + px] = background;
            }
         }
      }
   }

   /** Fills the width x height rectangle at x, y with color; pixels outside the target are skipped. */
   static void fillRectangle(int x, int y, int rectWidth, int rectHeight, int color) {
      if (pixels == null) {
         return;
      }
      int left = Math.max(x, 0);
      int right = Math.min(x + rectWidth, width);
      for (int py = Math.max(y, 0); py < Math.min(y + rectHeight, height); ++py) {
         for (int px = left; px < right; ++px) {
            pixels[py * width + px] = color;
         }
      }
   }

   /** Draws the one-pixel border of the width x height rectangle at x, y in color. */
   static void drawRectangleOutline(int x, int y, int rectWidth, int rectHeight, int color) {
      if (rectWidth <= 0 || rectHeight <= 0) {
         return;
      }
      fillRectangle(x, y, rectWidth, 1, color);
      fillRectangle(x, y + rectHeight - 1, rectWidth, 1, color);
      fillRectangle(x, y, 1, rectHeight, color);
      fillRectangle(x + rectWidth - 1, y, 1, rectHeight, color);
   }
}
