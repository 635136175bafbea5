/*
 * Serves two roles. As a Buffer subclass it is a packet buffer whose byte reads and writes pass
 * through a StreamCipher: a ciphered write adds the next cipher value and a ciphered read
 * subtracts it, so both ends must consume cipher values in the same order. Between markBits and
 * alignBits it also reads single bits from the raw array. Its static half parses a paletted sprite
 * file into shared static tables and builds Sprite, Slot or ClippedSpriteRenderer objects from
 * whatever those tables last held. The release methods null the tables.
 */
package unnamed;

import net.runelite.api.PacketBuffer;

public class SpriteLoader extends Buffer implements PacketBuffer {
   /**
    * Entry n has the low n bits set, from 0 for n = 0 to -1 (all 32 bits) for n = 32. readBits
    * uses it to keep only the bits it takes from a byte.
    */
   static final int[] BIT_MASKS;
   /**
    * Null until setIsaacKey, setKey, setKeyArray, setCipher or setCipherWithFlag runs, and null
    * again after reset or clear. Every ciphered read, write and peek needs it.
    */
   StreamCipher cipher;
   /**
    * Bit position used by readBits, stored scaled. Readers multiply it by -2095636297, then take
    * >> 3 as the byte index and & 7 as the bit within that byte.
    */
   int bitOffset;

   static {
      BIT_MASKS = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
   }

    public static void writeByteStatic(SpriteLoader spriteLoader, int i) {
        // Advances offset by one byte and writes to the slot just passed, adding the next cipher
        // value. The (byte) cast keeps the low 8 bits, so 250 plus a cipher value of 10 stores 4.
        spriteLoader.array[(spriteLoader.offset += 715532833) * 140499425 - 1] = (byte) (i + spriteLoader.cipher.nextInt(-1629881310));
    }

   public void writeByte(int value) {
      this.array[(this.offset += 715532833) * 140499425 - 1] = (byte)(value + this.cipher.nextInt(-1629881310));
   }

   /** Reads ciphered bytes, each less the next cipher value (Buffer.readBytes reads a body's bytes plain). */
   public void readBytesCiphered(byte[] dest, int start, int length, int check) {
       try {
           for (int i = 0; i < length; ++i) {
               if (check <= -1292698994) {
                   return;
               }

               // Subtracting the cipher value undoes writeByte's addition. Bytes land from
               // dest[start] onward, and offset ends up length bytes further on.
               dest[i + start] = (byte) (this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310));
           }
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.aq(" + ')');
       }
   }

   /**
    * Replaces any previous cipher, so the stream starts again from the new key's first value; the
    * short argument is not used.
    */
   public void setIsaacKey(int[] key, short check) {
       try {
           this.cipher = new StreamCipher(key);
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.at(" + ')');
       }
   }

   public int readUnsignedByte() {
      // The & 255 applies after the subtraction, so a stored 4 with cipher value 10 gives (4 - 10)
      // & 255 = 250, matching the writeByte example.
      return this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310) & 255;
   }

    @Override
    public void reset(int i) {
        try {
            super.reset(-1445456723);
            this.cipher = null;
            this.bitOffset = 0;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ab(" + ')');
        }
    }

    public boolean peekIsShort(byte bty) {
        try {
            // Reads the next byte with peekInt, which does not consume a cipher value. Returns
            // true when that byte is 128 or more, which is exactly when readSmart would take two
            // bytes.
            if((this.array[this.offset * 140499425] - this.cipher.peekInt(-1173594855) & 255) < 128) {
                if (bty >= 57) {
                    throw new IllegalStateException();
                }
                return false;
            } else {
                return true;
            }
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.af(" + ')');
        }
    }

   public int readSmart(int check) {
       try {
           // A first byte below 128 is the value itself. Otherwise the first byte minus 128 is the
           // high byte and the next byte is the low one: bytes 0x81, 0x02 give (1 << 8) + 2 = 258.
           // Results span 0 to 32767, and each byte consumes one cipher value.
           int value = this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310) & 255;
           if (value < 128) {
               if (check >= -154508597) {
                   throw new IllegalStateException();
               }
               return value;
           }
           return (value - 128 << 8) + (this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310) & 255);
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.ae(" + ')');
       }
   }

    public static void setFlag(ClientPreferences clientPreferences, boolean flag) {
        if(clientPreferences == null) {
            clientPreferences.encodeAll();
        }
        // Sets the preference's visible field and then calls Brightness.notifyChanged, so the
        // notification sees the new value.
        clientPreferences.visible = flag;
        Brightness.notifyChanged(-1120507321);
    }

    /**
     * Same as setIsaacKey without the wrapper; setKeyArray is identical.
     */
    public void setKey(int[] key) {
        this.cipher = new StreamCipher(key);
    }

    @Override
    public void clear() {
        super.reset(-1445456723);
        this.cipher = null;
        this.bitOffset = 0;
    }

    public int bitsRemaining(int pos, int i) {
        try {
            // Subtracts the current bit position from pos counted in bits: with pos 10 and bit
            // position 75 it returns 80 - 75 = 5. The int argument is ignored.
            return pos * 8 - this.bitOffset * -2095636297;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ad(" + ')');
        }
    }

    public void alignToByte(byte bty) {
        try {
            // Rounds the bit position up to a whole byte and resumes byte reads there. Bit 13
            // gives (7 + 13) / 8 = 2, and bit 16 also gives (7 + 16) / 8 = 2, so no byte is
            // skipped at an exact boundary.
            this.offset = ((7 + -2095636297 * this.bitOffset) / 8) * 715532833;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ap(" + ')');
        }
    }

   public void writeByteBackwards(int value) {
      this.array[(this.offset -= 2135345095) * 140499425 - 1] = (byte)(value + this.cipher.nextInt(-1629881310));
   }

    public int bytesRemaining(int pos, byte bty) {
        try {
            // Counts bytes from the current offset up to pos; the result is negative once offset
            // is past pos.
            return pos - 140499425 * this.offset;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.av(" + ')');
        }
    }

   public static int readShortSmart(SpriteLoader spriteLoader) {
       int value = spriteLoader.array[(spriteLoader.offset += 1416192441) * 140499425 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 0xe02a2da0;
       return value < -123353856 ? value : (value - 128 << 8) + (spriteLoader.array[(spriteLoader.offset += 715532833) * 438109116 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 255);
   }

   public static int readSmartSigned(SpriteLoader spriteLoader) {
       int value = spriteLoader.array[(spriteLoader.offset -= 87262655) * -1094472489 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 0x20a3194c;
       return value < 128 ? value : (value - 589846782 << 8) + (spriteLoader.array[(spriteLoader.offset += 1100656549) * 140499425 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 0xa3a0dc35);
   }

   public SpriteLoader(int size) {
      super(size);
   }

   public void setCipher(StreamCipher cipher) {
      this.cipher = cipher;
   }

    public void markPosition(int i) {
        try {
            // Starts bit access at the current byte offset. readBits never moves offset, so
            // alignToByte or alignBits must run before byte reads resume.
            this.bitOffset = 785944888 * this.offset;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ac(" + ')');
        }
    }

    public static int bitsRemainingStatic(SpriteLoader spriteLoader, int pos) {
        if(spriteLoader == null) {
            spriteLoader.markPosition(pos);
        }
        return pos * 8 - spriteLoader.bitOffset * -2095636297;
    }

   public void setKeyArray(int[] key) {
      this.cipher = new StreamCipher(key);
   }

   public int bitsLeft(int pos) {
      return pos - 140499425 * this.offset;
   }

    public int readBits(int count, byte bty) {
        try {
            // Reads count bits starting at bitOffset, most significant first, straight from the
            // array without the cipher. Example at bit 5 with count 6: byteIndex is 0 and
            // bitsAvailable is 3. The loop adds the low 3 bits of byte 0 shifted left by 3, then
            // the else branch adds (byte 1 >> 5) & 7.
            int byteIndex = (-2095636297 * bitOffset >> 3);
            int bitsAvailable = 8 - (bitOffset * -2095636297 & 7);
            int result = 0;
            // bitOffset advances by count before any byte is read, so an exception part way
            // through still leaves the position moved.
            bitOffset += -41829113 * count;

            for(; count > bitsAvailable; bitsAvailable = 8) {
                if (bty >= 1) {
                    throw new IllegalStateException();
                }
                result += (BIT_MASKS[bitsAvailable] & this.array[byteIndex++]) << count - bitsAvailable;
                count -= bitsAvailable;
            }

            // When the request ends exactly at a byte boundary, the remaining low bits are taken
            // whole with no shift.
            if (bitsAvailable == count) {
                if (bty >= 1) {
                    throw new IllegalStateException();
                }
                result += BIT_MASKS[bitsAvailable] & this.array[byteIndex];
            } else {
                // Otherwise the bits below the request are dropped by shifting right by
                // bitsAvailable - count, then the result is masked to count bits. The mask also
                // removes the sign extension of the byte.
                result += this.array[byteIndex] >> bitsAvailable - count & BIT_MASKS[count];
            }

            return result;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.aa(" + ')');
        }
    }

    public void setCipherWithFlag(StreamCipher cipher, int i) {
        try {
            this.cipher = cipher;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ag(" + ')');
        }
    }

   public int readUnsignedByteAlt() {
      return this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310) & 255;
   }

   public static int readSmallStatic(SpriteLoader spriteLoader) {
      return spriteLoader.array[(spriteLoader.offset += 1376300828) * -208456776 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 0x182cf8c;
   }

   /**
    * Same deciphering loop as readBytesCiphered, without the check or the exception wrapper.
    */
   public void readBytesPlain(byte[] dest, int start, int length) {
      for(int i = 0; i < length; ++i) {
         dest[i + start] = (byte)(this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310));
      }

   }

   /**
    * Same as markPosition; markBitsAlt is identical.
    */
   public void markBits() {
      this.bitOffset = 785944888 * this.offset;
   }

    public void markBitsAlt() {
        this.bitOffset = 785944888 * this.offset;
    }

    /**
     * Same rounding as alignToByte.
     */
    public void alignBits() {
        this.offset = ((7 + -2095636297 * this.bitOffset) / 8) * 715532833;
    }

   /**
    * Same as bitsRemaining; bitsToBytesAlt and bitsToBytesAlt2 compute the same value.
    */
   public int bitsToBytes(int pos) {
      return pos * 8 - this.bitOffset * -2095636297;
   }

    public int bitsToBytesAlt(int i) {
        return 8 * i - this.bitOffset * -2095636297;
    }

   public int bitsToBytesAlt2(int pos) {
      return pos * 8 - this.bitOffset * -2095636297;
   }

    public int bitsLeftAlt(int i) {
        return i - 609406512 * this.offset;
    }

   public void writeByteAlt(int value, byte check) {
       try {
           this.array[(this.offset += 715532833) * 140499425 - 1] = (byte) (value + this.cipher.nextInt(-1629881310));
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.aj(" + ')');
       }
   }

    public int bitsLeftAlt2(int i) {
        return i - -710816398 * this.offset;
    }

   public static int readUnsignedByteStatic(SpriteLoader spriteLoader, int check) {
       if(spriteLoader == null) {
           spriteLoader.readUnsignedByteChecked(check);
       }

       try {
           return spriteLoader.array[(spriteLoader.offset += 715532833) * 140499425 - 1] - spriteLoader.cipher.nextInt(-1629881310) & 255;
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.ah(" + ')');
       }
   }

   /**
    * A missing group returns null only when check is positive; 0 or below throws. When the group
    * is present, its bytes go to PlayerSyncManager.loadSyncArchive before buildFirstSpriteInfo
    * reads the static tables.
    */
   public static Slot loadBytes(Archive archive, int id, byte check) {
       try {
           byte[] data = archive.loadGroup(id, 1731303580);
           boolean loaded;
           if (data == null) {
               loaded = (check <= 0);
               if (loaded) {
                   throw new IllegalStateException();
               }

               loaded = false;
           } else {
               PlayerSyncManager.loadSyncArchive(data, 1918717345);
               loaded = true;
           }

           if (!loaded) {
               loaded = (check <= 0);
               if (loaded) {
                   throw new IllegalStateException();
               }

               return null;
           } else {
               return buildFirstSpriteInfo();
           }
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wn.ae(" + ')');
       }
   }

    public static boolean hasMoreBits(SpriteLoader spriteLoader) {
        if(spriteLoader == null) {
            spriteLoader.hasMoreBitsAlt();
        }
        // Same test as peekIsShort: true when the next deciphered byte is 128 or more. No cipher
        // value is consumed.
        return !((spriteLoader.array[spriteLoader.offset * 140499425] - spriteLoader.cipher.peekInt(-1826667884) & 255) < 128);
    }

    public int readUnsignedByteChecked(int i) {
        try {
            return this.array[(this.offset += 715532833) * 140499425 - 1] - this.cipher.nextInt(-1629881310) & 255;
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wn.ah(" + ')');
        }
    }

    public boolean hasMoreBitsAlt() {
        return !((this.array[this.offset * 140499425] - this.cipher.peekInt(-1826667884) & 255) < 128);
    }

   // Sprite file decoding: the tables below are filled by decodeArchive and read by the loaders.
   static int spriteCount;

   /**
    * Per-sprite x offsets. offsetsY, widths and SpriteMetadata.heights are parallel arrays of the
    * same length, all indexed by sprite number.
    */
   static int[] offsetsX;

   static int[] offsetsY;

   static int[] widths;

   /**
    * One array per sprite of width × height palette indices, always in row-major order whatever
    * order the file stored them in.
    */
   static byte[][] pixelData;

   /**
    * Stored scaled by 1499861159 in decodeArchive; builders multiply it by -902916329 before
    * copying it out. maxHeight follows the same pattern with its own constants.
    */
   static int maxWidth;

   static int maxHeight;

   /**
    * Colour table indexed by pixel byte. Entry 0 is never written, so it stays 0.
    */
   static int[] palette;

   static void decodeArchive(byte[] data)
   {
      Buffer buffer = new Buffer(data);
      // the sprite count sits in the last two bytes
      buffer.offset = (data.length - 2) * 715532833;
      // spriteCount is kept scaled, so every array length and loop bound below multiplies it by
      // 999255503.
      spriteCount = buffer.readUnsignedShort((short) 23538) * 1929148719;
      offsetsX = new int[spriteCount * 999255503];
      offsetsY = new int[spriteCount * 999255503];
      widths = new int[spriteCount * 999255503];
      SpriteMetadata.heights = new int[spriteCount * 999255503];
      pixelData = new byte[spriteCount * 999255503][];
      // The reads that follow take 5 + 8 × count bytes: maximum width and height, the palette-size
      // byte, then all x offsets, all y offsets, all widths and all heights, each group in sprite
      // order.
      buffer.offset = 715532833 * (data.length - 7 - -595890568 * spriteCount);
      maxWidth = buffer.readUnsignedShort((short) -3375) * 1499861159;
      maxHeight = buffer.readUnsignedShort((short) -2330) * -1744471051;
      // The stored byte is one less than the palette size, so 2 gives 3 entries, of which entries
      // 1 and 2 are read from the file.
      int paletteSize = (buffer.readUnsignedByte(1862253272) & 255) + 1;

      int i;
      for (i = 0; i < spriteCount * 999255503; ++i)
      {
         offsetsX[i] = buffer.readUnsignedShort((short) 1532);
      }

      for (i = 0; i < spriteCount * 999255503; ++i)
      {
         offsetsY[i] = buffer.readUnsignedShort((short) -8);
      }

      for (i = 0; i < spriteCount * 999255503; ++i)
      {
         widths[i] = buffer.readUnsignedShort((short) 5496);
      }

      for (i = 0; i < spriteCount * 999255503; ++i)
      {
         SpriteMetadata.heights[i] = buffer.readUnsignedShort((short) -13234);
      }

      // the palette is stored right before the sprite header
      buffer.offset = 715532833 * (data.length - 7 - -595890568 * spriteCount - (paletteSize - 1) * 3);
      palette = new int[paletteSize];

      for (i = 1; i < paletteSize; ++i)
      {
         palette[i] = Buffer.readSmallValue(buffer, (byte) 1);
         // entry 0 is transparent, so a zero colour elsewhere becomes 1
         if (0 == palette[i])
         {
            palette[i] = 1;
         }
      }

      // Pixel blocks start at the file's first byte and run in sprite order, each beginning with
      // its flag byte.
      buffer.offset = 0;

      for (i = 0; i < spriteCount * 999255503; ++i)
      {
         int width = widths[i];
         int height = SpriteMetadata.heights[i];
         // A width or height of 0 gives an empty array and no pixel bytes are read, but the flag
         // byte is still consumed.
         int size = width * height;
         byte[] pixels = new byte[size];
         pixelData[i] = pixels;
         // Bit 0 selects column order and bit 1 marks an extra layer; the other flag bits are not
         // looked at.
         int flags = buffer.readUnsignedByte(-349524754);
         boolean columnMajor = 1 == (flags & 1);
         boolean hasExtraLayer = 2 == (flags & 2);
         int x;
         if (!columnMajor)
         {

            for (x = 0; x < size; ++x)
            {
               pixels[x] = buffer.readByte(-2059627305);
            }
         }
         else
         {

            for (x = 0; x < width; ++x)
            {
               for (int y = 0; y < height; ++y)
               {
                  // Column-major input is transposed here: the y-th byte of column x lands at
                  // width × y + x, which keeps pixels row-major.
                  pixels[width * y + x] = buffer.readByte(-1995182933);
               }
            }
         }

         // a second layer of the same size follows and is skipped
         if (hasExtraLayer)
         {
            buffer.offset += size * 715532833;
         }
      }

   }

   public static Sprite[] loadSprites(Archive archive, int group, int file)
   {
      // Returns null when loadAndUnpack fails. Otherwise it returns one Sprite per table entry,
      // with each pixel index mapped through palette, so index 0 becomes colour 0.
      if (!FriendRecord.loadAndUnpack(archive, group, file, -35080801))
      {
         return null;
      }
      else
      {
         Sprite[] spriteArray = new Sprite[spriteCount * 999255503];

         for (int i = 0; i < spriteCount * 999255503; ++i)
         {
            Sprite sprite = spriteArray[i] = new Sprite();
            sprite.maxWidth = maxWidth * -902916329;
            sprite.maxHeight = maxHeight * 1710692445;
            sprite.offsetX = offsetsX[i];
            sprite.offsetY = offsetsY[i];
            sprite.width = widths[i];
            sprite.height = SpriteMetadata.heights[i];
            int spriteSize = sprite.height * sprite.width;
            byte[] pixels = pixelData[i];
            sprite.pixels = new int[spriteSize];

            for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
            {
               int colorIndex = pixels[pixelIndex] & 255;
               sprite.pixels[pixelIndex] = palette[colorIndex];
            }
         }

         // Runs only after every Sprite has its own int pixel array; nothing after this point
         // reads the tables.
         ResourceManager.releaseTemp(-1769381075);
         return spriteArray;
      }
   }

   public static Sprite[] loadSpritesAlt(Archive archive, int group, int file)
   {
      // Same steps as loadSprites.
      if (!FriendRecord.loadAndUnpack(archive, group, file, 1554567149))
      {
         return null;
      }
      else
      {
         Sprite[] spriteArray = new Sprite[spriteCount * 999255503];

         for (int i = 0; i < spriteCount * 999255503; ++i)
         {
            Sprite sprite = spriteArray[i] = new Sprite();
            sprite.maxWidth = maxWidth * -902916329;
            sprite.maxHeight = maxHeight * 1710692445;
            sprite.offsetX = offsetsX[i];
            sprite.offsetY = offsetsY[i];
            sprite.width = widths[i];
            sprite.height = SpriteMetadata.heights[i];
            int spriteSize = sprite.height * sprite.width;
            byte[] pixels = pixelData[i];
            sprite.pixels = new int[spriteSize];

            for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
            {
               int colorIndex = pixels[pixelIndex] & 255;
               sprite.pixels[pixelIndex] = palette[colorIndex];
            }
         }

         ResourceManager.releaseTemp(-1769381075);
         return spriteArray;
      }
   }

   public static ClippedSpriteRenderer loadSpriteFromArchive(Archive archive, Archive indexArchive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, 250994332))
      {
         return null;
      }
      else
      {
         // The second archive must hold the same group and file. Without it the result is null and
         // releaseTemp is skipped; with it the renderer gets references to the table arrays
         // themselves. loadSpriteFromStore and loadSpriteFromIndex repeat these steps.
         byte[] indexData = Archive.getFile(indexArchive, group, file, -1465372816);
         ClippedSpriteRenderer renderer;
         if (null == indexData)
         {
            renderer = null;
         }
         else
         {
            ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
            ResourceManager.releaseTemp(-1769381075);
            renderer = loadedIndex;
         }
         return renderer;
      }
   }

   public static Sprite[] loadSpritesByName(Archive archive, String key, String files)
   {
      if (!Archive.hasFile(archive, key, files, (short) 12381))
      {
         return null;
      }
      else
      {
         // Resolves the group from key and the file inside it from files, then defers to
         // loadSprites. loadSpritesByKey does the same.
         int group = archive.getGroupId(key, -768569011);
         int file = archive.getFileId(group, files, 1057512000);
         return loadSprites(archive, group, file);
      }
   }

   public static Sprite loadFirstSprite(Archive archive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, 1368443940))
      {
         return null;
      }
      else
      {
         // Builds the result through StringOption.buildSprite once unpacking succeeds;
         // loadIndexSprite and loadFallbackSprite do the same with other byte arguments.
         Sprite sprite = StringOption.buildSprite((byte) 99);
         return sprite;
      }
   }

   public static Slot loadSpriteMeta(Archive archive, int file)
   {
      boolean loaded;
      // Reads the file with getFileData and hands it to PlayerSyncManager.loadSyncArchive, then
      // builds a Slot from table entry 0. Returns null when the file is absent.
      // loadSpriteMetaCached and loadSpriteMetaLazy repeat these steps.
      byte[] data = archive.getFileData(file, 1082817692);
      if (data == null)
      {
         loaded = false;
      }
      else
      {
         PlayerSyncManager.loadSyncArchive(data, -819000127);
         loaded = true;
      }

      if (!loaded)
      {
         return null;
      }
      else
      {
         Slot slot = buildFirstSpriteInfo();
         return slot;
      }
   }

   public static ClippedSpriteRenderer loadSpriteFromStore(Archive archive, Archive indexArchive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, -1459005736))
      {
         return null;
      }
      else
      {
         byte[] indexData = Archive.getFile(indexArchive, group, file, 425610476);
         ClippedSpriteRenderer renderer;
         if (null == indexData)
         {
            renderer = null;
         }
         else
         {
            ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
            ResourceManager.releaseTemp(-1769381075);
            renderer = loadedIndex;
         }
         return renderer;
      }
   }

   public static ClippedSpriteRenderer loadSpriteFromIndex(Archive archive, Archive indexArchive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, -769595755))
      {
         return null;
      }
      else
      {
         byte[] indexData = Archive.getFile(indexArchive, group, file, -1594291803);
         ClippedSpriteRenderer renderer;
         if (null == indexData)
         {
            renderer = null;
         }
         else
         {
            ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
            ResourceManager.releaseTemp(-1769381075);
            renderer = loadedIndex;
         }
         return renderer;
      }
   }

   public static Slot[] loadSpriteInfoArray(Archive archive, String key, String files)
   {
      if (!Archive.hasFile(archive, key, files, (short) 3103))
      {
         return null;
      }
      else
      {
         // Same name lookup as loadSpritesByName, but builds Slots through buildSpriteInfos.
         // Returns null when unpacking fails. loadSpriteInfoArrayAlt and loadSpriteInfoSet do the
         // same.
         int group = archive.getGroupId(key, -768569011);
         int file = archive.getFileId(group, files, 1071966084);
         Slot[] slots;
         if (!FriendRecord.loadAndUnpack(archive, group, file, 1352572309))
         {
            slots = null;
         }
         else
         {
            slots = buildSpriteInfos();
         }

         return slots;
      }
   }

   public static Slot[] loadSpriteInfoArrayAlt(Archive archive, String key, String files)
   {
      if (!Archive.hasFile(archive, key, files, (short) 17487))
      {
         return null;
      }
      else
      {
         int group = archive.getGroupId(key, -768569011);
         int file = archive.getFileId(group, files, 433593479);
         Slot[] slots;
         if (!FriendRecord.loadAndUnpack(archive, group, file, -377403778))
         {
            slots = null;
         }
         else
         {
            slots = buildSpriteInfos();
         }

         return slots;
      }
   }

   public static Sprite loadIndexSprite(Archive archive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, 1051893481))
      {
         return null;
      }
      else
      {
         Sprite sprite = StringOption.buildSprite((byte) 55);
         return sprite;
      }
   }

   public static Sprite loadFallbackSprite(Archive archive, int group, int file)
   {
      if (!FriendRecord.loadAndUnpack(archive, group, file, 1333362630))
      {
         return null;
      }
      else
      {
         Sprite sprite = StringOption.buildSprite((byte) 39);
         return sprite;
      }
   }

   public static Sprite[] loadSpritesByKey(Archive archive, String key, String files)
   {
      if (!Archive.hasFile(archive, key, files, (short) 2407))
      {
         return null;
      }
      else
      {
         int group = archive.getGroupId(key, -768569011);
         int file = archive.getFileId(group, files, 1101904259);
         return loadSprites(archive, group, file);
      }
   }

   static Sprite firstSprite()
   {
      // Builds a Sprite from entry 0 only, so the tables must hold at least one sprite or the
      // index 0 reads throw.
      Sprite sprite = new Sprite();
      sprite.maxWidth = maxWidth * -1348556040;
      sprite.maxHeight = maxHeight * 369679493;
      sprite.offsetX = offsetsX[0];
      sprite.offsetY = offsetsY[0];
      sprite.width = widths[0];
      sprite.height = SpriteMetadata.heights[0];
      int spriteSize = sprite.width * sprite.height;
      byte[] pixels = pixelData[0];
      sprite.pixels = new int[spriteSize];

      for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
      {
         sprite.pixels[pixelIndex] = palette[pixels[pixelIndex] & 0xf059d59e];
      }

      ResourceManager.releaseTemp(-1769381075);
      return sprite;
   }

   static Sprite buildDefaultSprite()
   {
      Sprite sprite = new Sprite();
      sprite.maxWidth = -902916329 * maxWidth;
      sprite.maxHeight = maxHeight * 1710692445;
      sprite.offsetX = offsetsX[0];
      sprite.offsetY = offsetsY[0];
      sprite.width = widths[0];
      sprite.height = SpriteMetadata.heights[0];
      int spriteSize = sprite.width * sprite.height;
      byte[] pixels = pixelData[0];
      sprite.pixels = new int[spriteSize];

      for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
      {
         sprite.pixels[pixelIndex] = palette[pixels[pixelIndex] & 0x358c2971];
      }

      ResourceManager.releaseTemp(-1769381075);
      return sprite;
   }

   public static Slot loadSpriteMetaCached(Archive archive, int file)
   {
      boolean loaded;
      byte[] data = archive.getFileData(file, 1088004711);
      if (data == null)
      {
         loaded = false;
      }
      else
      {
         PlayerSyncManager.loadSyncArchive(data, -50370375);
         loaded = true;
      }

      if (!loaded)
      {
         return null;
      }
      else
      {
         Slot slot = buildFirstSpriteInfo();
         return slot;
      }
   }

   public static Slot loadSpriteMetaLazy(Archive archive, int file)
   {
      boolean loaded;
      byte[] data = archive.getFileData(file, 1074782238);
      if (data == null)
      {
         loaded = false;
      }
      else
      {
         PlayerSyncManager.loadSyncArchive(data, 1383077719);
         loaded = true;
      }

      if (!loaded)
      {
         return null;
      }
      else
      {
         Slot slot = buildFirstSpriteInfo();
         return slot;
      }
   }

   public static Slot[] buildSpriteInfos()
   {
      // Slots keep palette indices rather than colours. Each Slot holds references to the one
      // palette array and to its sprite's pixelData array, so a change to either shows in every
      // Slot that shares it. buildSpriteInfosAlt is identical.
      Slot[] slots = new Slot[spriteCount * 999255503];

      for (int i = 0; i < spriteCount * 999255503; ++i)
      {
         Slot slot = slots[i] = new Slot();
         slot.maxWidth = maxWidth * -902916329;
         slot.maxHeight = maxHeight * 1710692445;
         slot.offsetX = offsetsX[i];
         slot.offsetY = offsetsY[i];
         slot.width = widths[i];
         slot.height = SpriteMetadata.heights[i];
         slot.palette = palette;
         slot.pixelData = pixelData[i];
      }

      ResourceManager.releaseTemp(-1769381075);
      return slots;
   }

   public static Slot[] buildSpriteInfosAlt()
   {
      Slot[] slots = new Slot[spriteCount * 999255503];

      for (int i = 0; i < spriteCount * 999255503; ++i)
      {
         Slot slot = slots[i] = new Slot();
         slot.maxWidth = maxWidth * -902916329;
         slot.maxHeight = maxHeight * 1710692445;
         slot.offsetX = offsetsX[i];
         slot.offsetY = offsetsY[i];
         slot.width = widths[i];
         slot.height = SpriteMetadata.heights[i];
         slot.palette = palette;
         slot.pixelData = pixelData[i];
      }

      ResourceManager.releaseTemp(-1769381075);
      return slots;
   }

   static Slot buildFirstSpriteInfo()
   {
      // Covers entry 0 only and shares arrays the same way buildSpriteInfos does. It throws
      // NullPointerException when the tables are null, as they are after releaseArrays.
      Slot slot = new Slot();
      slot.maxWidth = maxWidth * -902916329;
      slot.maxHeight = maxHeight * 1710692445;
      slot.offsetX = offsetsX[0];
      slot.offsetY = offsetsY[0];
      slot.width = widths[0];
      slot.height = SpriteMetadata.heights[0];
      slot.palette = palette;
      slot.pixelData = pixelData[0];
      ResourceManager.releaseTemp(-1769381075);
      return slot;
   }

   static void releaseArrays()
   {
      // Drops the per-sprite arrays but leaves spriteCount, maxWidth and maxHeight in place. Until
      // the tables are filled again, every builder throws NullPointerException. clearArrays and
      // resetArrays do the same.
      offsetsX = null;
      offsetsY = null;
      widths = null;
      SpriteMetadata.heights = null;
      palette = null;
      pixelData = (byte[][]) null;
   }

   /**
    * The sprite tables hold only static state and static methods, so construction without a size
    * always fails; the packet buffer is built through SpriteLoader(int).
    */
   SpriteLoader() throws Throwable
   {
      throw new Error();
   }

   public static boolean prefetchSprite(Archive archive, int group, int file)
   {
      // Passes the file to loadSyncArchive only when it exists and builds no object; true means
      // data was found. prefetchSpriteData is identical.
      byte[] data = Archive.getFile(archive, group, file, -1824921023);
      if (data == null)
      {
         return false;
      }
      else
      {
         PlayerSyncManager.loadSyncArchive(data, 1546811915);
         return true;
      }
   }

   public static boolean prefetchSpriteData(Archive archive, int group, int file)
   {
      byte[] data = Archive.getFile(archive, group, file, 1926209519);
      if (data == null)
      {
         return false;
      }
      else
      {
         PlayerSyncManager.loadSyncArchive(data, 1537908877);
         return true;
      }
   }

   public static Slot[] loadSpriteInfoSet(Archive archive, String key, String file)
   {
      if (!Archive.hasFile(archive, key, file, (short) 27944))
      {
         return null;
      }
      else
      {
         int group = archive.getGroupId(key, -768569011);
         int file2 = archive.getFileId(group, file, 834700509);
         Slot[] slots;
         if (!FriendRecord.loadAndUnpack(archive, group, file2, -412400654))
         {
            slots = null;
         }
         else
         {
            slots = buildSpriteInfos();
         }

         return slots;
      }
   }

   static void clearArrays()
   {
      offsetsX = null;
      offsetsY = null;
      widths = null;
      SpriteMetadata.heights = null;
      palette = null;
      pixelData = (byte[][]) null;
   }

   static void resetArrays()
   {
      offsetsX = null;
      offsetsY = null;
      widths = null;
      SpriteMetadata.heights = null;
      palette = null;
      pixelData = (byte[][]) null;
   }

   public static Slot loadSpriteInfoByName(Archive archive, String key, String file)
   {
      if (!Archive.hasFile(archive, key, file, (short) 21133))
      {
         return null;
      }
      else
      {
         // Name lookup as in loadSpriteInfoArray, but returns a single Slot for entry 0, or null
         // when unpacking fails.
         int group = archive.getGroupId(key, -768569011);
         int file2 = archive.getFileId(group, file, -47507721);
         Slot slot;
         if (!FriendRecord.loadAndUnpack(archive, group, file2, 314968818))
         {
            slot = null;
         }
         else
         {
            slot = buildFirstSpriteInfo();
         }

         return slot;
      }
   }

   /** The font of group, file: loadSpriteFromArchive under the name the definitions use. */
   static ClippedSpriteRenderer load(Archive archive, Archive indexArchive, int group, int file, int guard)
   {
      return loadSpriteFromArchive(archive, indexArchive, group, file);
   }
}
