/*
 * Checks that TilePosition.verifyChecksum accepts a buffer ending in the CRC-32 of its earlier
 * bytes and rejects one with a flipped bit.
 */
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
   void verifyChecksumAcceptsOnlyAnIntactBlock() {
      byte[] data = "payload".getBytes();
      CRC32 crc = new CRC32();
      crc.update(data);
      Buffer packet = new Buffer(data.length + 4);
      packet.putBytes(data, 0, data.length, (byte) 0);
      // The payload's CRC-32 is appended as the last four bytes.
      packet.writeInt((int) crc.getValue(), 0);
      assertTrue(TilePosition.verifyChecksum(packet));

      packet.array[2] ^= 1;
      // The offset is set back to the array's end, where writing left it, before the second check.
      packet.offset = packet.array.length * 715532833;
      assertFalse(TilePosition.verifyChecksum(packet));
   }
}
