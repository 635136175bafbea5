package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

class BufferTest {
   private static int position(Buffer buffer) {
      return buffer.offset * 140499425;
   }

   @Test
   void readsBackWhatItWritesHighByteFirst() {
      Buffer out = new Buffer(64);
      out.writeByte(200, 0);
      out.writeShort(0xBEEF, 0);
      out.writeMedium(0x123456, 0);
      out.writeInt(0x01020304, 0);
      out.writeLong(-2L);
      out.writeString("caf\u00e9", 0);
      assertEquals(1 + 2 + 3 + 4 + 8 + 5, position(out));
      assertArrayEquals(new byte[] {1, 2, 3, 4}, java.util.Arrays.copyOfRange(out.array, 6, 10));

      Buffer in = new Buffer(out.array);
      assertEquals(200, in.readUnsignedByte(0));
      assertEquals(0xBEEF, in.readUnsignedShort(0));
      assertEquals(0x123456, in.readMedium(0));
      assertEquals(0x01020304, in.readInt(0));
      assertEquals(-2L, in.readLong(0));
      assertEquals("caf\u00e9", in.readString(0));
      assertEquals(position(out), position(in));
   }

   @Test
   void signedReadsExtendTheSign() {
      Buffer in = new Buffer(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFE});
      assertEquals(-1, in.readByte(0));
      in.reset(0);
      assertEquals(255, in.readUnsignedByte(0));
      assertEquals(-2, in.readShort(0));
   }

   @Test
   void smartValuesTakeOneTwoOrFourBytes() {
      Buffer in = new Buffer(new byte[] {5, (byte) 0x81, 2, (byte) 0xFF, (byte) 0xFF, 10, 0, 7, (byte) 0x80, 0, 1, 0});
      assertEquals(5, in.readSmart(0));
      assertEquals(258, in.readSmart(0));
      assertEquals(32767 + 10, in.readIncrementingSmart(0));
      assertEquals(7, Buffer.readSmartLarge(in, (byte) 0));
      assertEquals(256, Buffer.readSmartLarge(in, (byte) 0));
      assertEquals(12, position(in));
   }

   @Test
   void littleEndianAndShiftedVariants() {
      Buffer in = new Buffer(new byte[] {1, 2, 1, 2, 3, 4, 3, 4, 1, 2, 1, (byte) 0x85, (byte) 0x85});
      assertEquals(0x0201, in.readUnsignedShortLE(0));
      assertEquals(0x04030201, in.readIntLE(0));
      assertEquals(0x01020304, in.readIntMiddle(0));
      assertEquals((1 << 8) + 5, in.readUnsignedShortAlt(0));
      assertEquals(5, in.readUnsignedByteAlt(0));
   }

   @Test
   void optionalAndPrefixedStrings() {
      Buffer in = new Buffer(new byte[] {0, 'a', 0, 0, 'b', 0});
      assertNull(in.readStringOrNull(0));
      assertEquals("a", in.readStringOrNull(0));
      assertEquals("b", in.readCString(0));
   }

   @Test
   void crcTableIsTheStandardCrc32() {
      byte[] data = "block of cache data".getBytes();
      CRC32 crc = new CRC32();
      crc.update(data);
      int ours = -1;
      for (byte b : data) {
         ours = ours >>> 8 ^ Buffer.crcTable[(ours ^ b) & 255];
      }
      assertEquals((int) crc.getValue(), ~ours);
   }

   @Test
   void verifyChecksumAcceptsOnlyAnIntactBlock() {
      byte[] data = "payload".getBytes();
      CRC32 crc = new CRC32();
      crc.update(data);
      Buffer packet = new Buffer(data.length + 4);
      packet.putBytes(data, 0, data.length, (byte) 0);
      packet.writeInt((int) crc.getValue(), 0);
      assertTrue(TilePosition.verifyChecksum(packet));

      packet.array[2] ^= 1;
      packet.offset = packet.array.length * 715532833;
      assertFalse(TilePosition.verifyChecksum(packet));
   }
}
