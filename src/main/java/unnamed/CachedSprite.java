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
         copy.pixels = this.pixels == null ? null : this.pixels.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }
}
