package unnamed;

/** The 2-D drawing target: the pixels (0xRRGGBB, row by row) and size sprites are drawn into. */
public class Graphics2 {
   public static int[] pixels;
   public static int width;
   public static int height;
   /** The target as the glyph and sprite blits read it (kept equal to pixels and width by blit). */
   static int[] rasterPixels;
   static int rasterWidth;
   /** The clip rectangle: left and top inclusive, right and bottom exclusive. */
   static int clipLeft;
   static int clipTop;
   static int clipRight;
   static int clipBottom;
   /** The depth values of the target, one per pixel (may be null). */
   static float[] depthBuffer;

   /** Makes pixels (targetWidth x targetHeight) the drawing target, clipped to its whole area. */
   static void blit(int[] targetPixels, int targetWidth, int targetHeight, float[] targetDepth) {
      pixels = targetPixels;
      // The raster pair must match pixels and width, or the blits and the fills would write
      // different buffers.
      rasterPixels = targetPixels;
      width = targetWidth;
      rasterWidth = targetWidth;
      height = targetHeight;
      depthBuffer = targetDepth;
      // A new target resets the clip to its full area, so a clip set on the previous target never
      // carries over.
      clipLeft = 0;
      clipTop = 0;
      clipRight = targetWidth;
      clipBottom = targetHeight;
   }

   /**
    * Fills the areaWidth x areaHeight area at x, y from a side x side mask scaled over it: a covered
    * mask pixel (non-zero) takes color, an uncovered one takes background when opaque is set and
    * is left as it was otherwise. Pixels outside the target are skipped.
    */
   static void fillMask(int x, int y, int areaWidth, int areaHeight, int color, int background, byte[] mask, int side, boolean opaque) {
      // A null target or an empty area draws nothing.
      if (pixels == null || areaWidth <= 0 || areaHeight <= 0) {
         return;
      }
      for (int row = 0; row < areaHeight; ++row) {
         int py = y + row;
         if (py < 0 || py >= height) {
            continue;
         }
         // Nearest-neighbour scaling: the row is scaled into the mask, then times side gives that
         // mask row's start. E.g. side 8, areaHeight 16, row 5: 5 * 8 / 16 = 2, start 16. mask
         // must hold side * side bytes.
         int maskRow = row * side / areaHeight * side;
         for (int col = 0; col < areaWidth; ++col) {
            int px = x + col;
            if (px < 0 || px >= width) {
               continue;
            }
            // col * side / areaWidth stays below side, so the read stays inside the mask row. Only
            // the target bounds are checked here, not the clip.
            if (mask[maskRow + col * side / areaWidth] != 0) {
               pixels[py * width + px] = color;
            } else if (opaque) {
               pixels[py * width + px] = background;
            }
         }
      }
   }

   /** Clips drawing to the regionWidth x regionHeight area at x, y, within the target. */
   static void setDrawRegion(int x, int y, int regionWidth, int regionHeight) {
      clipLeft = Math.max(x, 0);
      clipTop = Math.max(y, 0);
      clipRight = Math.min(x + regionWidth, width);
      clipBottom = Math.min(y + regionHeight, height);
   }

   /** Fills the width x height rectangle at x, y with color; pixels outside the target are skipped. */
   static void fillRectangle(int x, int y, int rectWidth, int rectHeight, int color) {
      if (pixels == null) {
         return;
      }
      // Clamped to the target, not the clip; a negative width or height fills nothing, since right
      // falls below left.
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
      // The corners are written twice and the outline stays one pixel wide; a 1 x 1 rectangle is
      // one pixel.
      fillRectangle(x, y, rectWidth, 1, color);
      fillRectangle(x, y + rectHeight - 1, rectWidth, 1, color);
      fillRectangle(x, y, 1, rectHeight, color);
      fillRectangle(x + rectWidth - 1, y, 1, rectHeight, color);
   }

   /** Clips drawing to left..right and top..bottom (right and bottom exclusive), within the target. */
   static void drawSegment(int left, int top, int right, int bottom) {
      // Same clip as setDrawRegion, given by edges instead of a size.
      clipLeft = Math.max(left, 0);
      clipTop = Math.max(top, 0);
      clipRight = Math.min(right, width);
      clipBottom = Math.min(bottom, height);
   }

   /** Draws the line from x1, y1 to x2, y2 (both ends included) in color, inside the clip. */
   static void drawLine(int x1, int y1, int x2, int y2, int color) {
      if (pixels == null) {
         return;
      }
      // One step per pixel along the longer axis, so the line has no gaps; steps 0 draws the
      // single point x1, y1.
      int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
      for (int i = 0; i <= steps; ++i) {
         // Integer division truncates toward zero: from 0,0 to 3,1 gives steps 3 and y values 0,
         // 0, 0, 1.
         int px = steps == 0 ? x1 : x1 + (x2 - x1) * i / steps;
         int py = steps == 0 ? y1 : y1 + (y2 - y1) * i / steps;
         if (px >= clipLeft && px < clipRight && py >= clipTop && py < clipBottom) {
            pixels[py * width + px] = color;
         }
      }
   }

   /** Copies the clip rectangle into clip (left, top, right, bottom). */
   static void saveClip(int[] clip) {
      // clip needs at least four slots; saveClip and restoreClip bracket a narrower clip so the
      // outer one comes back.
      clip[0] = clipLeft;
      clip[1] = clipTop;
      clip[2] = clipRight;
      clip[3] = clipBottom;
   }

   /** Makes the rectangle saveClip copied out the clip again. */
   static void restoreClip(int[] clip) {
      clipLeft = clip[0];
      clipTop = clip[1];
      clipRight = clip[2];
      clipBottom = clip[3];
   }

   /**
    * Blends color over the disc of the given radius around (x, y), at alpha out of 256 (256 is
    * opaque); only pixels inside the clip are touched.
    */
   static void fillCircleAlpha(int x, int y, int radius, int color, int alpha) {
      if (pixels == null) {
         return;
      }
      // keep and alpha sum to 256, so >> 8 brings each channel back to 0..255. E.g. alpha 128, old
      // red 200, new red 100: (200 * 128 + 100 * 128) >> 8 = 150.
      int keep = 256 - alpha;
      int red = (color >> 16 & 255) * alpha;
      int green = (color >> 8 & 255) * alpha;
      int blue = (color & 255) * alpha;
      // The disc's bounding box cut to the clip; +1 because bottom and right are exclusive.
      int top = Math.max(y - radius, clipTop);
      int bottom = Math.min(y + radius + 1, clipBottom);
      int left = Math.max(x - radius, clipLeft);
      int right = Math.min(x + radius + 1, clipRight);
      for (int py = top; py < bottom; ++py) {
         int dy = py - y;
         for (int px = left; px < right; ++px) {
            int dx = px - x;
            // A pixel is in when its squared distance is at most radius squared; radius 0 touches
            // the centre only.
            if (dx * dx + dy * dy > radius * radius) {
               continue;
            }
            int index = py * width + px;
            int old = pixels[index];
            // The result has no alpha byte: the top 8 bits end up zero.
            pixels[index] = ((old >> 16 & 255) * keep + red >> 8) << 16 | ((old >> 8 & 255) * keep + green >> 8) << 8 | ((old & 255) * keep + blue >> 8);
         }
      }
   }

   /**
    * Blends color over the one-pixel ring of the given radius around (x, y), at alpha out of 256;
    * only pixels inside the clip are touched.
    */
   static void drawCircleAlpha(int x, int y, int radius, int color, int alpha) {
      if (pixels == null) {
         return;
      }
      int keep = 256 - alpha;
      int red = (color >> 16 & 255) * alpha;
      int green = (color >> 8 & 255) * alpha;
      int blue = (color & 255) * alpha;
      // The ring keeps squared distances above (radius - 1)^2 and up to radius^2: for radius 3
      // that is 5 to 9. Radius 0 draws nothing.
      int inner = (radius - 1) * (radius - 1);
      for (int py = Math.max(y - radius, clipTop); py < Math.min(y + radius + 1, clipBottom); ++py) {
         int dy = py - y;
         for (int px = Math.max(x - radius, clipLeft); px < Math.min(x + radius + 1, clipRight); ++px) {
            int dx = px - x;
            int distance = dx * dx + dy * dy;
            if (distance > radius * radius || distance <= inner) {
               continue;
            }
            int index = py * width + px;
            int old = pixels[index];
            pixels[index] = ((old >> 16 & 255) * keep + red >> 8) << 16 | ((old >> 8 & 255) * keep + green >> 8) << 8 | ((old & 255) * keep + blue >> 8);
         }
      }
   }
}
