package unnamed;

/**
 * A decoded sprite.
 */
public class Slot {
   // The full frame and the sprite's place in it, its size, and its pixels as palette indices.
   int maxWidth;
   int maxHeight;
   int offsetX;
   int offsetY;
   int width;
   int height;
   int[] palette;
   byte[] pixelData;

   /**
    * Spreads the sprite over its full frame: the pixels become maxWidth x maxHeight with the
    * sprite placed at its offset (index 0 around it), and the offsets become 0.
    */
   static void prepare(Slot slot) {
      // Already full-frame, so a repeated call leaves the sprite unchanged.
      if (slot.width == slot.maxWidth && slot.height == slot.maxHeight) {
         return;
      }
      byte[] full = new byte[slot.maxWidth * slot.maxHeight];
      for (int row = 0; row < slot.height; ++row) {
         // Row r lands at row r + offsetY, column offsetX. With maxWidth 10 and offsets (2, 1),
         // row 0 starts at index 12.
         System.arraycopy(slot.pixelData, row * slot.width, full, (row + slot.offsetY) * slot.maxWidth + slot.offsetX, slot.width);
      }
      slot.pixelData = full;
      slot.width = slot.maxWidth;
      slot.height = slot.maxHeight;
      slot.offsetX = 0;
      slot.offsetY = 0;
   }
}
