/*
 * Checks that BitReader reads the low bits of each byte first across byte borders and honours its
 * start offset. It then checks that BitReader.openUrl2 hands an address to the host's
 * Callbacks.openUrl and does not let the host's exception escape.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;

class BitReaderTest {
   @Test
   void readsLowOrderBitsFirstAcrossBytes() {
      BitReader reader = new BitReader();
      reader.setSource(new byte[] {(byte) 0b1011_0110, (byte) 0b0000_0101, 0x7F}, 0);
      assertEquals(0b110, reader.readBits(3, (byte) 0));
      // 5 bits left in byte 0 (10110), then 3 low bits of byte 1 (101) above them.
      assertEquals(0b101_10110, reader.readBits(8, (byte) 0));
      // After 11 bits, the next bit is bit 3 of byte 1, which is 0; the next four zero bits finish
      // that byte, and 0x7F fills one whole read.
      assertEquals(0, BitReader.readBitStatic(reader, (byte) 0));
      assertEquals(0, BitReader.readBitsStatic(reader, 4));
      assertEquals(0x7F, BitReader.readBitsStatic(reader, 8));
   }

   @Test
   void startsAtTheGivenByte() {
      BitReader reader = new BitReader();
      // Reading starts at byte 1 (0x80): seven zero bits, then its top bit.
      BitReader.setSourceStatic(reader, new byte[] {0, (byte) 0x80}, 1, 0);
      assertEquals(0, reader.readBits(7, (byte) 0));
      assertEquals(1, BitReader.readBitStatic(reader, (byte) 0));
   }

   @Test
   void openUrlHandsTheAddressToTheHostAndSwallowsItsFailure() {
      List<String> opened = new ArrayList<>();
      // The client is built with these callbacks, whose openUrl records the address and then
      // throws.
      new client(new Callbacks() {
         public void post(Object event) {
         }

         public void postDeferred(Object event) {
         }

         public void draw(net.runelite.api.MainBufferProvider buffer, java.awt.Graphics g, int x, int y) {
         }

         public void openUrl(String url) {
            opened.add(url);
            throw new IllegalStateException("no browser");
         }
      });
      BitReader.openUrl2("https://example.invalid/page", (byte) 0);
      assertEquals(List.of("https://example.invalid/page"), opened);
   }
}
