package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
