package unnamed;

/** The sprite under the name the sprite loaders use: the same thing as CachedSprite. */
public class Sprite extends CachedSprite {
   int width;
   int height;
   // The full frame the sprite sits in, and where its pixels start inside that frame.
   int maxWidth;
   int maxHeight;
   int offsetX;
   int offsetY;

   /** Draws the sprite with its top-left corner at (x, y), clipped to Graphics2; 0 is transparent. */
   public static void drawAt(Sprite sprite, int x, int y) {
      for (int row = 0; row < sprite.height; ++row) {
         int destY = y + row;
         // A row outside Graphics2 is skipped whole, before any of its pixels are read.
         if (destY < 0 || destY >= Graphics2.height) {
            continue;
         }
         for (int column = 0; column < sprite.width; ++column) {
            int destX = x + column;
            // Pixels are row by row, width per row.
            int color = sprite.pixels[column + row * sprite.width];
            // Colour 0 is never written, so a sprite cannot paint pure black. Columns outside
            // Graphics2 are dropped one at a time.
            if (color != 0 && destX >= 0 && destX < Graphics2.width) {
               Graphics2.pixels[destX + destY * Graphics2.width] = color;
            }
         }
      }
   }

   /**
    * Draws the sprite at (x, y) inside a shaped area whose top-left corner is at (originX,
    * originY) on Graphics2. Only pixels inside the area are drawn: in area row r, the columns from
    * rowStarts[r] up to rowStarts[r] + rowWidths[r].
    */
   public void drawMasked(int x, int y, int originX, int originY, int areaWidth, int areaHeight, int[] rowStarts, int[] rowWidths) {
      for (int row = 0; row < this.height; ++row) {
         int areaY = y + row;
         // areaY indexes rowStarts and rowWidths, so rows outside the area are skipped before
         // those arrays are read. Both arrays need at least areaHeight entries.
         if (areaY < 0 || areaY >= areaHeight) {
            continue;
         }
         int start = rowStarts[areaY];
         // Each row's span is cut at the area's width. Example: start 10, width 30 and areaWidth
         // 32 leave columns 10 to 31.
         int end = Math.min(start + rowWidths[areaY], areaWidth);
         for (int column = 0; column < this.width; ++column) {
            int areaX = x + column;
            int color = this.pixels[column + row * this.width];
            int destX = originX + areaX;
            int destY = originY + areaY;
            // A pixel is drawn only when it is non-zero, inside its row's span and inside
            // Graphics2.
            if (color != 0 && areaX >= start && areaX < end && destX >= 0 && destX < Graphics2.width && destY >= 0 && destY < Graphics2.height) {
               Graphics2.pixels[destX + destY * Graphics2.width] = color;
            }
         }
      }
   }

   Sprite() {
   }

   /**
    * Sprite index of the sprite group group that store holds: the group's data is decoded with
    * PlayerSyncManager.loadSyncArchive and the one sprite is taken out of its tables.
    */
   Sprite(CurveStore store, int index, int group) {
      // Fills the loader tables that every following line reads from, so it has to run first.
      PlayerSyncManager.loadSyncArchive(store.curves[group], -819000127);
      this.maxWidth = SpriteLoader.maxWidth * -902916329;
      this.maxHeight = SpriteLoader.maxHeight * 1710692445;
      this.offsetX = SpriteLoader.offsetsX[index];
      this.offsetY = SpriteLoader.offsetsY[index];
      this.width = SpriteLoader.widths[index];
      this.height = SpriteMetadata.heights[index];
      // indices must hold at least width * height bytes, or the loop throws.
      int size = this.width * this.height;
      byte[] indices = SpriteLoader.pixelData[index];
      this.pixels = new int[size];
      for (int i = 0; i < size; ++i) {
         // Each byte is an unsigned palette index: & 255 turns byte -1 into 255.
         this.pixels[i] = SpriteLoader.palette[indices[i] & 255];
      }
      // Stays after the last read of the loader tables for this sprite.
      ResourceManager.releaseTemp(-1769381075);
   }
}
