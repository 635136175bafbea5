package unnamed;

/**
 * A big-endian byte buffer over a byte array with a read/write cursor. The cursor is kept in
 * offset as position * 715532833 and read back with * 140499425.
 */
public class Buffer {
   public byte[] array;
   /**
    * Only add whole multiples of 715532833 to this field: each byte adds 715532833 once.
    */
   public int offset;

   public Buffer(int size) {
      this.array = new byte[size];
      this.offset = 0;
   }

   /** An empty buffer (no bytes). */
   protected Buffer() {
      this(0);
   }

   public Buffer(int size, boolean check) {
      this(size);
   }

   public Buffer(byte[] data) {
      // The array is not copied, so writes through this buffer change the caller's array.
      this.array = data;
      this.offset = 0;
   }

   /** Moves the cursor back to the start of the array. */
   public void reset(int check) {
      this.offset = 0;
   }

   public void reset() {
      this.reset(0);
   }

   /** Drops the array once the bytes are sent; the buffer is not used again. */
   public void release(int check) {
      // Any read or write after this throws NullPointerException.
      this.array = null;
      this.offset = 0;
   }

   /** Moves the cursor back to the start of the array. */
   public void clear() {
      this.offset = 0;
   }
   /** Reads one byte as 0 to 255 and moves the cursor past it. */
   public int readUnsignedByte(int check) {
      // The cursor moves first, then the byte just passed (position - 1) is read.
      return this.array[(this.offset += 715532833) * 140499425 - 1] & 255;
   }

   /** Reads the opcode byte of a definition record (0 ends the record). */
   public int readOpcode(int check) {
      return this.readUnsignedByte(check);
   }

   /** Reads two bytes, high byte first, as 0 to 65535. */
   public int readUnsignedShort(int check) {
      // 1431065666 is 2 * 715532833, a step of two bytes. For example, bytes 0x01 0x2C then give
      // 300.
      this.offset += 1431065666;
      return ((this.array[this.offset * 140499425 - 2] & 255) << 8) + (this.array[this.offset * 140499425 - 1] & 255);
   }

   public int readUnsignedShortChecked(int check) {
      return this.readUnsignedShort(check);
   }

   /** Reads one raw byte holding a windows-1252 character code. */
   public byte readCharCode(int check) {
      return this.array[(this.offset += 715532833) * 140499425 - 1];
   }

   /** Reads windows-1252 bytes up to a terminating 0 byte, which is consumed but not returned. */
   public String readString(int check) {
      int start = this.offset * 140499425;
      int end = start;
      // There is no bounds check, so if no 0 byte comes before the array ends, this throws
      // ArrayIndexOutOfBoundsException.
      while (this.array[end] != 0) {
         end++;
      }
      // The cursor lands one byte past the terminator.
      this.offset = (end + 1) * 715532833;
      return new String(this.array, start, end - start, CharCodec.CHARSET);
   }

   public String readStringChecked(int check) {
      return this.readString(check);
   }

   /**
    * A byte below 128 is the value itself; otherwise (first - 128) << 8 plus the next byte, giving
    * 0 to 32767.
    */
   public static int readShortSmart(Buffer buffer, byte check) {
      // This peeks without moving the cursor, to choose between one and two bytes.
      int value = buffer.array[buffer.offset * 140499425] & 255;
      // 0x05 gives 5, and 0x81 0x00 gives 256 (0x8100 - 32768).
      return value < 128 ? buffer.readUnsignedByte(check) : buffer.readUnsignedShort(check) - 32768;
   }

   /** A value of one or two bytes in the smart form of readShortSmart. */
   public static int readValue(Buffer buffer, byte check) {
      return readShortSmart(buffer, check);
   }

   /** CRC-32 table (reflected polynomial 0xEDB88320), one entry per byte value. */
   public static int[] crcTable = new int[256];

   /** CRC-64 table (reflected polynomial 0xC96C5795D7870F42), one entry per byte value. */
   public static long[] CRC_TABLE = new long[256];

   static {
      for (int i = 0; i < 256; ++i) {
         int crc = i;
         for (int bit = 0; bit < 8; ++bit) {
            crc = (crc & 1) == 1 ? crc >>> 1 ^ 0xEDB88320 : crc >>> 1;
         }
         crcTable[i] = crc;
      }

      for (int i = 0; i < 256; ++i) {
         long crc = (long) i;
         for (int bit = 0; bit < 8; ++bit) {
            crc = (crc & 1L) == 1L ? crc >>> 1 ^ 0xC96C5795D7870F42L : crc >>> 1;
         }
         CRC_TABLE[i] = crc;
      }
   }

   // ---- writes, high byte first unless the name says otherwise

   public void writeByte(int value, int check) {
      // Only the low 8 bits of value are kept.
      this.array[(this.offset += 715532833) * 140499425 - 1] = (byte) value;
   }

   public void writeBoolean(boolean value, int check) {
      this.writeByte(value ? 1 : 0, check);
   }

   public void writeShort(int value, int check) {
      // 300 writes 0x01 0x2C.
      this.writeByte(value >> 8, check);
      this.writeByte(value, check);
   }

   public void writeMedium(int value, int check) {
      this.writeByte(value >> 16, check);
      this.writeShort(value, check);
   }

   public void writeInt(int value, int check) {
      this.writeShort(value >> 16, check);
      this.writeShort(value, check);
   }

   /** Four bytes, low byte first. */
   public void writeIntLE(int value, int check) {
      // 1 writes 0x01 0x00 0x00 0x00.
      this.writeByte(value, check);
      this.writeByte(value >> 8, check);
      this.writeByte(value >> 16, check);
      this.writeByte(value >> 24, check);
   }

   public void writeLong(long value) {
      this.writeInt((int) (value >>> 32), 0);
      this.writeInt((int) value, 0);
   }

   /** windows-1252 bytes of the text, then a 0 byte. */
   public void writeString(String value, int check) {
      // A character windows-1252 cannot encode is written as the charset's replacement byte. A
      // U+0000 character writes a 0 byte, so reading it back stops early.
      byte[] bytes = value.getBytes(java.nio.charset.Charset.forName("windows-1252"));
      this.putBytes(bytes, 0, bytes.length, (byte) 0);
      this.writeByte(0, check);
   }

   public void putBytes(byte[] source, int start, int length, byte check) {
      // Nothing checks for room, so writing past the array's end throws.
      for (int i = start; i < start + length; ++i) {
         this.writeByte(source[i], 0);
      }
   }

   /** The element count of a list, as a short. */
   public void writeSize(int value, int check) {
      this.writeShort(value, check);
   }

   /** The one-byte kind tag of a list. */
   public void writeTag(int value, int check) {
      this.writeByte(value, check);
   }

   public void writeHeader(int value, int check) {
      this.writeByte(value, check);
   }

   public void writeAlt(int value, int check) {
      this.writeByte(value, check);
   }

   public void writeRankByte(int value, int check) {
      this.writeByte(value, check);
   }

   public void writeValue(int value, byte check) {
      this.writeShort(value, check);
   }

   public void writeShortAlt(int value, int check) {
      this.writeShort(value, check);
   }

   // ---- single bytes. Packet variants: "Alt" = stored + 128, "Mixed"/"Sub" = 128 - stored,
   // "Neg" = 0 - stored.

   public int readUByte(int check) {
      return this.readUnsignedByte(check);
   }

   public int readUByteAlt(int check) {
      return this.readUnsignedByte(check);
   }

   public int readUByteB(int check) {
      return this.readUnsignedByte(check);
   }

   public int readByteValue(int check) {
      return this.readUnsignedByte(check);
   }

   public int readCount(int check) {
      return this.readUnsignedByte(check);
   }

   public int readSmallInt(int check) {
      return this.readUnsignedByte(check);
   }

   public int readModifiedByte(int check) {
      return this.readUnsignedByte(check);
   }

   public int readValue(int check) {
      return this.readUnsignedByte(check);
   }

   public void skipValue(int check) {
      this.offset += 715532833;
   }

   public static void skipValue(Buffer buffer, byte check) {
      buffer.skipValue(check);
   }

   public static boolean readBoolean(Buffer buffer, byte check) {
      // Only 1 is true. A 2 or any higher value reads as false.
      return buffer.readUnsignedByte(check) == 1;
   }

   public byte readByte(int check) {
      return this.array[(this.offset += 715532833) * 140499425 - 1];
   }

   public byte readSignedByte(int check) {
      return this.readByte(check);
   }

   public byte readByteA(int check) {
      return this.readByte(check);
   }

   public byte readByteB(int check) {
      return this.readByte(check);
   }

   public byte readByteC(int check) {
      return this.readByte(check);
   }

   public byte readByteD(int check) {
      return this.readByte(check);
   }

   public byte readByteE(int check) {
      return this.readByte(check);
   }

   public int readUnsignedByteAlt(int check) {
      // Stored 0x85 reads as 5.
      return this.readByte(check) - 128 & 255;
   }

   public int readUnsignedByteMixed(int check) {
      // Stored 0x7B reads as 5.
      return 128 - this.readByte(check) & 255;
   }

   public static int readPackedPosition(Buffer buffer, int check) {
      // Stored 0xFB reads as 5.
      return 0 - buffer.readByte(check) & 255;
   }

   public static int readSmartValue(Buffer buffer, int check) {
      return buffer.readUnsignedByteMixed(check);
   }

   public byte readByteAlt(int check) {
      // The result is signed, so stored 0x00 reads as -128.
      return (byte) (this.readByte(check) - 128);
   }

   public byte readSignedByteAlt(int check) {
      return this.readByteAlt(check);
   }

   public byte readByteNeg(int check) {
      return (byte) (0 - this.readByte(check));
   }

   public byte readByteSub(int check) {
      return (byte) (128 - this.readByte(check));
   }

   public static byte readSignedByteMixed(Buffer buffer, byte check) {
      return buffer.readByteSub(check);
   }

   public static byte readFlagByte(Buffer buffer, byte check) {
      return buffer.readByteNeg(check);
   }

   public static byte readByteFlag(Buffer buffer, byte check) {
      return buffer.readByteAlt(check);
   }

   // ---- shorts

   public int readUShort(int check) {
      return this.readUnsignedShort(check);
   }

   public int readUShortB(int check) {
      return this.readUnsignedShort(check);
   }

   public int readUShortC(int check) {
      return this.readUnsignedShort(check);
   }

   public int readId(int check) {
      return this.readUnsignedShort(check);
   }

   public int readIndex(int check) {
      return this.readUnsignedShort(check);
   }

   public static int readUnsignedShort(Buffer buffer, int check) {
      return buffer.readUnsignedShort(check);
   }

   /** Two bytes, high byte first, as -32768 to 32767. */
   public int readShort(int check) {
      // 0xFF 0xFE gives -2.
      return (short) this.readUnsignedShort(check);
   }

   public static int readShort(Buffer buffer, int check) {
      return buffer.readShort(check);
   }

   public int readSignedShort(int check) {
      return this.readShort(check);
   }

   public byte readShortValue(int check) {
      return this.readByte(check);
   }

   /** High byte first; the low byte is stored + 128. */
   public int readUnsignedShortAlt(int check) {
      int high = this.readUnsignedByte(check);
      // 0x01 0x80 gives 256, because the low byte 0x80 reads as 0.
      return (high << 8) + this.readUnsignedByteAlt(check);
   }

   /** Low byte first. */
   public int readUnsignedShortLE(int check) {
      // The low byte comes first on the wire, so it is held before the second read. For example,
      // 0x2C 0x01 gives 300.
      int low = this.readUnsignedByte(check);
      return (this.readUnsignedByte(check) << 8) + low;
   }

   public int readUnsignedShortSwapped(int check) {
      return this.readUnsignedShortLE(check);
   }

   /** Low byte first, stored + 128. */
   public int readUnsignedShortLEAlt(int check) {
      int low = this.readUnsignedByteAlt(check);
      return (this.readUnsignedByte(check) << 8) + low;
   }

   public static int readUnsignedShortMixed(Buffer buffer, int check) {
      return buffer.readUnsignedShortLEAlt(check);
   }

   // ---- three, four and eight bytes

   public int readMedium(int check) {
      int high = this.readUnsignedByte(check);
      // 0x01 0x00 0x00 gives 65536.
      return (high << 16) + this.readUnsignedShort(check);
   }

   public static int readMedium(Buffer buffer, byte check) {
      return buffer.readMedium(check);
   }

   public static int readMediumValue(Buffer buffer, int check) {
      return buffer.readMedium(check);
   }

   public static int readSmallValue(Buffer buffer, int check) {
      return buffer.readMedium(check);
   }

   public int readInt(int check) {
      int high = this.readUnsignedShort(check);
      // A high half of 0x8000 or more gives a negative int with the same 32 bits.
      return (high << 16) + this.readUnsignedShort(check);
   }

   public static int readInt(Buffer buffer, int check) {
      return buffer.readInt(check);
   }

   public int readIntValue(int check) {
      return this.readInt(check);
   }

   public int readPackedPosition(int check) {
      return this.readInt(check);
   }

   public static int readPacked(Buffer buffer, int check) {
      return buffer.readInt(check);
   }

   public static int readScaled(Buffer buffer, int check) {
      return buffer.readInt(check);
   }

   public static int readDescriptor(Buffer buffer, int check) {
      return buffer.readInt(check);
   }

   /** Four bytes, low byte first. */
   public int readIntLE(int check) {
      // 0x01 0x00 0x00 0x00 gives 1.
      int low = this.readUnsignedShortLE(check);
      return (this.readUnsignedShortLE(check) << 16) + low;
   }

   /** Four bytes: the low half first, then the high half, each half high byte first. */
   public int readIntMiddle(int check) {
      // 0x00 0x01 0x00 0x02 gives 0x00020001.
      int low = this.readUnsignedShort(check);
      return (this.readUnsignedShort(check) << 16) + low;
   }

   public long readLong(int check) {
      long high = (long) this.readInt(check) & 0xFFFFFFFFL;
      // The mask keeps a negative low int from spilling sign bits into the high half.
      return (high << 32) + ((long) this.readInt(check) & 0xFFFFFFFFL);
   }

   public float readFloat() {
      // The four bytes are IEEE 754 bits, so 0x3F 0x80 0x00 0x00 gives 1.0.
      return Float.intBitsToFloat(this.readInt(0));
   }

   public static float readFloat(Buffer buffer, int check) {
      return buffer.readFloat();
   }

   // ---- smart values

   /** A byte below 128 is the value (0 to 127); otherwise two bytes give 0 to 32767. */
   public int readSmart(int check) {
      return readShortSmart(this, (byte) 0);
   }

   public int readSmartShort(int check) {
      return this.readSmart(check);
   }

   public int readTypeId(int check) {
      return this.readSmart(check);
   }

   public static int readSmartSmall(Buffer buffer, int check) {
      return buffer.readSmart(check);
   }

   /** A first byte below 128 starts a 2-byte value; otherwise 4 bytes with the top bit cleared. */
   public static int readSmartLarge(Buffer buffer, byte check) {
      // The peek is signed, so a first byte of 0x80 or more is negative and takes 4 bytes. For
      // example, 0x80 0x00 0x01 0x00 gives 256.
      return buffer.array[buffer.offset * 140499425] < 0 ? buffer.readInt(check) & Integer.MAX_VALUE : buffer.readUnsignedShort(check);
   }

   public int readPackedInt(int check) {
      return readSmartLarge(this, (byte) 0);
   }

   /** Adds smart values while each one is 32767, the last (smaller) one ending the sum. */
   public int readIncrementingSmart(int check) {
      int total = 0;
      int part;
      // Smart values 32767, 32767, 5 give 65539.
      for (part = this.readSmart(check); part == 32767; part = this.readSmart(check)) {
         total += 32767;
      }
      return total + part;
   }

   // ---- strings

   public String readText(int check) {
      return this.readString(check);
   }

   public String readStringValue(int check) {
      return this.readString(check);
   }

   /** A string, or null when the first byte is 0 (that byte is consumed). */
   public String readStringOrNull(int check) {
      // This peeks first, and only the single 0 byte is consumed, so a string written empty reads
      // back as null.
      if (this.array[this.offset * 140499425] == 0) {
         this.offset += 715532833;
         return null;
      }
      return this.readString(check);
   }

   public String readOptionalString(int check) {
      return this.readStringOrNull(check);
   }

   /** A 0 byte, then a 0-terminated string. */
   public String readCString(int check) {
      // The lead byte is consumed before the check, so on failure the cursor has already moved one
      // byte.
      if (this.readByte(check) != 0) {
         throw new IllegalStateException("string not led by a 0 byte");
      }
      return this.readString(check);
   }

   // ---- blocks and cursor

   /** Copies length bytes from the cursor into dest at start. */
   public void readBytesAlt(byte[] dest, int start, int length, byte check) {
      for (int i = start; i < start + length; ++i) {
         dest[i] = this.readByte(check);
      }
   }

   /** Copies length bytes from the cursor into dest at start (the player sync's blocks read their payloads so). */
   public void readBytes(byte[] dest, int start, int length, int check) {
      this.readBytesAlt(dest, start, length, (byte) check);
   }

   /** Bytes left between the cursor and end (a position). */
   public int remaining(int end, byte check) {
      // This turns negative once the cursor has passed end.
      return end - this.offset * 140499425;
   }

   /**
    * Fills in the one-byte length left as a placeholder just before the last length bytes written.
    */
   public static void writeLength(Buffer buffer, int length, int check) {
      // With the cursor at 20 and length 5, byte 14 gets 5. A length over 255 keeps only its low 8
      // bits.
      buffer.array[buffer.offset * 140499425 - length - 1] = (byte) length;
   }
}
