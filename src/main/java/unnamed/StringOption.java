/*
 * Reads and writes a string value with an optional long timestamp ahead of it. A leading byte of
 * 255 marks no timestamp; any other byte is rewound and read as the start of the long. Reads store
 * the timestamp multiplied by one constant, and writes multiply it by another before passing it,
 * the string and a zero to StreamWriter.writeStringEntry. The file also builds a Sprite from the
 * first image SpriteLoader holds and offers small accessors on LoginState and EntryTable.
 */
package unnamed;

/**
 * An option holding a string with an optional timestamp. Values are read from a Buffer and
 * written to a StreamWriter.
 */
public class StringOption extends MathUtils {
   String stringValue;
   /**
    * The initial timestamp is in scaled form; it stays when a read finds the 255 marker.
    */
   long timestamp = -3476146304849482823L;
   final OptionGroup owner;

   @Override
   void readValue(Buffer buffer, int check) {
      try {
         // Only a non-255 leading byte means a timestamp is present.
         if (buffer.readUnsignedByte(-29711283) != 255) {
            if (check <= 1617570888) {
               return;
            }

            // Step back over the byte just peeked
            buffer.offset -= 715532833;
            this.timestamp = buffer.readLong((byte)0) * 3476146304849482823L;
         }

         // The string is read in both cases, right after the marker or the timestamp.
         this.stringValue = buffer.readString(1362525550);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fe.ab(" + ')');
      }
   }

   static Sprite buildSprite(byte check) {
      try {
         Sprite sprite = new Sprite();
         // Size, offsets and dimensions come from slot 0 of SpriteLoader's shared arrays, which
         // must hold a decoded image already.
         sprite.maxWidth = -902916329 * SpriteLoader.maxWidth;
         sprite.maxHeight = SpriteLoader.maxHeight * 1710692445;
         sprite.offsetX = SpriteLoader.offsetsX[0];
         sprite.offsetY = SpriteLoader.offsetsY[0];
         sprite.width = SpriteLoader.widths[0];
         sprite.height = SpriteMetadata.heights[0];
         // One pixel per width times height cell; a 4 by 3 image gives 12 pixels.
         int pixelCount = sprite.width * sprite.height;
         byte[] indices = SpriteLoader.pixelData[0];
         sprite.pixels = new int[pixelCount];

         for (int index = 0; index < pixelCount; index++) {
            if (check <= 2) {
               throw new IllegalStateException();
            }

            // Each index byte is masked with 255 to give 0 to 255 before the palette lookup, so
            // byte -1 picks palette entry 255.
            sprite.pixels[index] = SpriteLoader.palette[indices[index] & 255];
         }

         // The reset runs only after the pixels are copied into the sprite.
         ResourceManager.reset(-1769381075);
         return sprite;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fe.aa(" + ')');
      }
   }

   @Override
   void writeValue(StreamWriter writer, int check) {
      try {
         // The timestamp is rescaled on every write, while the stored field keeps its scaled form.
         writer.writeStringEntry(this.timestamp * 2388692783052772727L, this.stringValue, 0, 1290606803);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fe.at(" + ')');
      }
   }

   public static boolean hasTextures(LoginState loginState) {
      if (loginState == null) {
         loginState.checkState();
      }

      // True only when the session already holds a textures value.
      return loginState.session.textures != null;
   }

   public static int getLength(EntryTable table) {
      return table.entries.length;
   }

   @Override
   void readText(Buffer buffer) {
      // Same layout as readValue: the timestamp is read only when the leading byte is not 255,
      // then the string.
      if (buffer.readUnsignedByte(921683829) != 255) {
         buffer.offset -= 715532833;
         this.timestamp = buffer.readLong((byte)0) * 3476146304849482823L;
      }

      this.stringValue = buffer.readString(-180789165);
   }

   StringOption(OptionGroup owner) {
      this.owner = owner;
      // The string starts null until a read assigns it.
      this.stringValue = null;
   }

   @Override
   void writeText(StreamWriter buffer) {
      buffer.writeStringEntry(this.timestamp * 2388692783052772727L, this.stringValue, 0, 1062535601);
   }

   @Override
   void writeTextCopy(StreamWriter buffer) {
      buffer.writeStringEntry(this.timestamp * 2388692783052772727L, this.stringValue, 0, 1042038123);
   }
}
