package unnamed;

/** The scene's textures, by texture id, and their average colours. */
public class TextureScene {
   /**
    * Refers to this object itself.
    */
   final TextureScene textures = this;
   /** The textures loaded so far, by id. */
   final java.util.HashMap<Integer, AnimatedTexture> loaded = new java.util.HashMap<>();

   /**
    * The average colour of texture id's pixels as a packed HSL colour (see Timer.palette); a
    * texture not loaded has the colour of black.
    */
   int getAverageColor(int id, byte guard) {
      AnimatedTexture texture = this.loaded.get(id);
      // A texture that is missing or has no pixels gives 0, which also avoids dividing by zero.
      if (texture == null || texture.pixels == null || texture.pixels.length == 0) {
         return 0;
      }
      // The sums are long so that large textures cannot overflow them.
      long red = 0L;
      long green = 0L;
      long blue = 0L;
      for (int pixel : texture.pixels) {
         red += pixel >> 16 & 255;
         green += pixel >> 8 & 255;
         blue += pixel & 255;
      }
      int count = texture.pixels.length;
      // Integer division rounds each channel's average down.
      int[] hsl = Engine.toHsl((int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count));
      // Hue goes in from bit 10, saturation in bits 7 to 9 and lightness in the bits below.
      return (hsl[0] / 4 << 10) + (hsl[1] / 32 << 7) + hsl[2] / 2;
   }
}
