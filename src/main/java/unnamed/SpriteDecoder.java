package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Decodes image files (PNG, JPEG, GIF) held in the cache into sprites. */
public class SpriteDecoder {
   /**
    * The image's pixels as a sprite, row by row, each 0xRRGGBB with the alpha bits dropped; null
    * when the bytes are not an image the decoder knows.
    */
   static CachedSprite decode(byte[] data, byte guard) {
      BufferedImage image;
      try {
         // A read failure and unknown bytes (a null image) both give null.
         image = ImageIO.read(new ByteArrayInputStream(data));
      } catch (IOException e) {
         return null;
      }

      if (image == null) {
         return null;
      }

      int width = image.getWidth();
      int height = image.getHeight();
      CachedSprite sprite = new CachedSprite();
      // getRGB gives ARGB ints in rows of width pixels, starting at the top-left corner.
      sprite.pixels = image.getRGB(0, 0, width, height, null, 0, width);
      sprite.width = sprite.subWidth = width;
      sprite.height = sprite.subHeight = height;

      for (int i = 0; i < sprite.pixels.length; ++i) {
         // Example: 0xFF336699 becomes 0x336699.
         sprite.pixels[i] &= 0xFFFFFF;
      }

      return sprite;
   }
}
