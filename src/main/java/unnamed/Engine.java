package unnamed;

/**
 * The frame buffer the client draws into now (current); the instances are floor overlay
 * definitions (below).
 */
public class Engine {
   static AbstractRasterizer current;

   // An Engine instance is a floor overlay definition (group 4 of the config archive), read by
   // ClientPreferences.getConfigCached and coloured by MouseRecorder.getItemColor. Its ints are
   // held encoded; decode and postDecode write them with the inverses of the readers' constants.

   /** The overlay definitions read so far, by id. */
   static final Cache cache = new Cache(64);
   /** The config archive the definitions are read from (GraphicsObjectImpl.setGlobals sets it). */
   static Archive archive;

   /** The bytes of a chat text in buffer, up to its 0 terminator; the offset moves past it. */
   static byte[] readEncodedText(Buffer buffer, int guard) {
      // offset is held encoded: it is decoded before indexing and encoded again when stored.
      int start = buffer.offset * 140499425;
      int end = start;
      while (buffer.array[end] != 0) {
         end++;
      }
      // end + 1 steps past the terminator. Example: offset 10 and text "hi" give end 12 and a new
      // offset of 13.
      buffer.offset = (end + 1) * 715532833;
      // The terminator is left out of the copy.
      return java.util.Arrays.copyOfRange(buffer.array, start, end);
   }

   /** The colour as 0xRRGGBB; 0xFF00FF means none. */
   int rgb;
   /** The texture id, -1 when none. */
   int texture = -1 * -210422685;
   /** A second colour as 0xRRGGBB, -1 when none; it is drawn in place of rgb. */
   int secondaryColor = -1 * -2140578055;
   /** rgb as hue, saturation and lightness, each 0 to 255 (postDecode). */
   int hue;
   int saturation;
   int lightness;
   /** secondaryColor as hue, saturation and lightness, each 0 to 255 (postDecode). */
   int secondaryHue;
   int secondarySaturation;
   int secondaryLightness;

   /**
    * Reads the definition: opcodes until 0. Opcode 1 is followed by the colour (3 bytes), 2 by the
    * texture id (1 byte), 3 by the second colour (3 bytes); the decoder stops at any other opcode.
    */
   static void decode(Engine config, Buffer buffer, int id, int guard) {
      // Opcode 0 ends the definition; an unknown opcode returns at once and leaves the rest of the
      // buffer unread.
      for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
         if (opcode == 1) {
            config.rgb = buffer.readMedium(0) * 1844854755;
         } else if (opcode == 2) {
            // A single unsigned byte, so texture ids read here lie in 0 to 255.
            config.texture = buffer.readUnsignedByte(0) * -210422685;
         } else if (opcode == 3) {
            config.secondaryColor = buffer.readMedium(0) * -2140578055;
         } else {
            return;
         }
      }
   }

   /** Works out the hue, saturation and lightness of both colours (a missing second colour has none). */
   void postDecode(byte guard) {
      // rgb is decoded before converting; each HSL part is stored encoded with its own multiplier.
      int[] hsl = toHsl(this.rgb * -2138505781);
      this.hue = hsl[0] * -76370157;
      this.saturation = hsl[1] * -602397101;
      this.lightness = hsl[2] * 228760289;
      int second = this.secondaryColor * 1330578249;
      // A negative decoded value means no second colour, so the secondary HSL fields keep their
      // default of 0.
      if (second >= 0) {
         hsl = toHsl(second);
         this.secondaryHue = hsl[0] * -1985344073;
         this.secondarySaturation = hsl[1] * -318213607;
         this.secondaryLightness = hsl[2] * -2043361767;
      }
   }

   /** 0xRRGGBB as hue, saturation and lightness, each scaled to 0 to 255. */
   static int[] toHsl(int rgb) {
      // Dividing by 256, not 255, keeps every channel below 1.0: 255 becomes 0.996.
      double red = (rgb >> 16 & 255) / 256.0D;
      double green = (rgb >> 8 & 255) / 256.0D;
      double blue = (rgb & 255) / 256.0D;
      double min = Math.min(red, Math.min(green, blue));
      double max = Math.max(red, Math.max(green, blue));
      double light = (min + max) / 2.0D;
      double hue = 0.0D;
      double sat = 0.0D;
      // Greys, where max equals min, keep hue and saturation 0; this also avoids dividing by a
      // zero range.
      if (max != min) {
         double range = max - min;
         sat = light < 0.5D ? range / (max + min) : range / (2.0D - max - min);
         if (red == max) {
            hue = (green - blue) / range;
         } else if (green == max) {
            hue = 2.0D + (blue - red) / range;
         } else {
            hue = 4.0D + (red - green) / range;
         }
         // hue is in sixths here; dividing by 6 maps it to 0..1, and a negative value from the red
         // case wraps by adding 1.
         hue /= 6.0D;
         if (hue < 0.0D) {
            hue += 1.0D;
         }
      }
      // Each part is capped at 255. Example: 0xFF0000 gives hue 0, saturation 255, lightness 127.
      return new int[]{Math.min(255, (int) (hue * 256.0D)), Math.min(255, (int) (sat * 256.0D)), Math.min(255, (int) (light * 256.0D))};
   }
}
