package unnamed;

/** A sprite: its pixels, one int (0xRRGGBB) per pixel, row by row. */
public class CachedSprite implements net.runelite.api.SpritePixels, Cloneable {
   int[] pixels;
   // Full size, the offset of the stored area within it, and the stored area's own size.
   int width;
   int height;
   int xOffset;
   int yOffset;
   int subWidth;
   int subHeight;

   /** A copy whose pixel array is its own, so changing it leaves this sprite as it was. */
   public CachedSprite copy() {
      try {
         CachedSprite copy = (CachedSprite) super.clone();
         // clone alone copies the reference, so both sprites would share, and change, one pixel
         // array.
         copy.pixels = this.pixels == null ? null : this.pixels.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         // This cannot happen, because the class implements Cloneable.
         throw new IllegalStateException(e);
      }
   }

   /**
    * Draws the sprite scaled to fill the drawWidth x drawHeight rectangle at x, y (nearest pixel;
    * pixels of value 0 are transparent), within the clip.
    */
   public void drawAt(int x, int y, int drawWidth, int drawHeight) {
      if (Graphics2.pixels == null || drawWidth <= 0 || drawHeight <= 0) {
         return;
      }
      // The loop bounds are cut to the Graphics2 clip, so no write falls outside it or outside the
      // pixel buffer.
      for (int py = Math.max(y, Graphics2.clipTop); py < Math.min(y + drawHeight, Graphics2.clipBottom); ++py) {
         // Maps the screen row to a full-sprite row, then into the stored area. For example,
         // height 32 drawn 64 tall: py - y = 10 gives 5, and with yOffset 2 that is stored row 3.
         int sy = (py - y) * this.height / drawHeight - this.yOffset;
         // Rows outside the stored area are empty padding and draw nothing.
         if (sy < 0 || sy >= this.subHeight) {
            continue;
         }
         for (int px = Math.max(x, Graphics2.clipLeft); px < Math.min(x + drawWidth, Graphics2.clipRight); ++px) {
            int sx = (px - x) * this.width / drawWidth - this.xOffset;
            if (sx < 0 || sx >= this.subWidth) {
               continue;
            }
            int color = this.pixels[sy * this.subWidth + sx];
            // 0 is skipped as transparent, so a pixel of pure black 0x000000 is never drawn.
            if (color != 0) {
               Graphics2.pixels[py * Graphics2.width + px] = color;
            }
         }
      }
   }

   /**
    * Draws the sprite as large as fits in the drawWidth x drawHeight rectangle at x, y while
    * keeping its proportions, centred in the rectangle.
    */
   public void drawFitted(int x, int y, int drawWidth, int drawHeight) {
      // Guards the divisions below against zero.
      if (this.width <= 0 || this.height <= 0) {
         return;
      }
      int fittedWidth = drawWidth;
      // First fits the sprite to the width. Example: 40x20 in 100x100 gives 100x50, moved down by
      // 25 to centre it.
      int fittedHeight = this.height * drawWidth / this.width;
      if (fittedHeight > drawHeight) {
         fittedHeight = drawHeight;
         fittedWidth = this.width * drawHeight / this.height;
      }
      this.drawAt(x + (drawWidth - fittedWidth) / 2, y + (drawHeight - fittedHeight) / 2, fittedWidth, fittedHeight);
   }
}
