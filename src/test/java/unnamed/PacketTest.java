/*
 * Tests the ciphered byte buffer and its bit reader, the packet writer's queue and flush over a
 * loopback socket, and the threaded read ring. Writer and reader set the same four-int key, and
 * each byte is offset by the next value of the key stream, so reading must start at the same
 * stream position that writing did. The socket tests queue packets first, then attach a connection
 * and flush. The ring test feeds a stream through a four-byte ring and waits for the stream's end
 * to be recorded.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class PacketTest {
   static final int[] KEY = {11, 22, 33, 44};

   static SpriteLoader reader(SpriteLoader written) {
      // Copies the written bytes into a new buffer with a fresh key stream from the same key, so
      // reads see the stream from its start.
      SpriteLoader in = new SpriteLoader(written.array.length);
      System.arraycopy(written.array, 0, in.array, 0, written.array.length);
      in.setKey(KEY);
      return in;
   }

   @Test
   void cipheredBytesReadBackOnlyWithTheSameKeyStream() {
      SpriteLoader out = new SpriteLoader(8);
      out.setKey(KEY);
      out.writeByte(200);
      // The top bit of 0x81 marks a two-byte smart: 0x8102 minus 0x8000 is 0x0102, which is 258.
      out.writeByte(0x81);
      out.writeByte(0x02);
      out.writeByte(5);
      // On the wire the bytes are offset, not plain.
      assertNotEquals((byte) 200, out.array[0]);
      SpriteLoader in = reader(out);
      assertEquals(200, in.readUnsignedByte());
      // A peek decides the smart form without moving the cursor or the key stream.
      assertTrue(in.peekIsShort((byte) 0));
      assertEquals(258, in.readSmart(-200000000));
      assertFalse(in.peekIsShort((byte) 0));
      assertEquals(5, in.readSmart(-200000000));
      // Four bytes were consumed in all.
      assertEquals(4, in.offset * 140499425);
   }

   @Test
   void bitReadsTakeRawBitsMostSignificantFirstAcrossBytes() {
      SpriteLoader in = new SpriteLoader(4);
      in.array[0] = (byte) 0b10110011;
      in.array[1] = (byte) 0b01010101;
      in.array[2] = (byte) 0xff;
      in.markPosition(0);
      // The first three bits of 10110011 are 101.
      assertEquals(0b101, in.readBits(3, (byte) 0));
      // The remaining five bits of byte 0 (10011) followed by the first five of byte 1 (01010)
      // give 1001101010.
      assertEquals(0b1001101010, in.readBits(10, (byte) 0));
      // Two bytes hold 16 bits, and 13 have been read, leaving 3.
      assertEquals(3, in.bitsRemaining(2, 0));
      // The cursor rounds up to the next whole byte.
      in.alignToByte((byte) 0);
      // Thirteen bits round up to byte offset 2.
      assertEquals(2, in.offset * 140499425);
      in.markPosition(0);
      assertEquals(0xff, in.readBits(8, (byte) 0));
   }

   @Test
   void writerSendsQueuedPacketsInOrderThroughTheSocketRings() throws Exception {
      InetAddress loopback = InetAddress.getLoopbackAddress();
      // Port 0 lets the system pick a free port, and the backlog of 1 suffices for the single
      // client.
      try (ServerSocket listener = new ServerSocket(0, 1, loopback);
           Socket socket = new Socket(loopback, listener.getLocalPort());
           Socket peer = listener.accept()) {
         PacketWriter writer = new PacketWriter();
         writer.cipher = new StreamCipher(KEY);
         Checks first = PacketFactory.create(PacketType.MESSAGE, writer.cipher, 0);
         first.buffer.writeByte(7, 0);
         first.buffer.writeShort(513, 0);
         Checks second = PacketFactory.create(PacketType.MESSAGE, writer.cipher, 0);
         second.buffer.writeByte(9, 0);
         // The first packet is 4 bytes (one byte ahead of its byte and short) and the second is 2,
         // so the peer should receive these 6 in queue order.
         byte[] expected = new byte[6];
         System.arraycopy(first.buffer.array, 0, expected, 0, 4);
         System.arraycopy(second.buffer.array, 0, expected, 4, 2);
         writer.queuePacket(first);
         writer.queuePacket(second);
         // The writer counts the bytes of every queued packet: 4 + 2.
         assertEquals(6, writer.pendingBytes * -2098708527);

         writer.attach(Connection2.open(socket, 100, 100), 0);
         writer.flushPending((byte) 0);
         assertEquals(0, writer.pendingBytes);
         // After the flush, the queue holds nothing and no bytes are pending.
         assertNull(GameHelper.unwrap(writer.packetQueue));

         StreamBuffer in = new StreamBuffer(peer.getInputStream(), 100);
         byte[] got = new byte[6];
         int read = 0;
         // Polls up to 500 times with 5 ms pauses, giving the socket time to deliver all 6 bytes.
         for (int i = 0; i < 500 && read < 6; ++i) {
            read += StreamBuffer.readBlockFrom(in, got, read, 6 - read, -800000000);
            Thread.sleep(5L);
         }
         assertArrayEquals(expected, got);
         writer.releaseConnection();
      }
   }

   @Test
   void flushStopsAtAPacketThatDoesNotFitAndKeepsItQueued() throws Exception {
      InetAddress loopback = InetAddress.getLoopbackAddress();
      ServerSocket listener = new ServerSocket(0, 1, loopback);
      Socket socket = new Socket(loopback, listener.getLocalPort());
      PacketWriter writer = new PacketWriter();
      writer.cipher = new StreamCipher(KEY);
      byte[][] sent = new byte[1][];
      // Captures the last write instead of sending it, over 16-byte rings.
      Connection2 connection = new SocketConnection(socket, 16, 16) {
         @Override
         public void writeBytes(byte[] buffer, int offset, int length, int check) {
            sent[0] = Arrays.copyOfRange(buffer, offset, offset + length);
         }
      };
      for (int i = 0; i < 2; ++i) {
         Checks packet = PacketFactory.create(PacketType.MESSAGE, writer.cipher, 0);
         // Moves each packet's write cursor to make it 3000 bytes long.
         packet.buffer.offset = 3000 * 715532833;
         writer.queuePacket(packet);
      }
      writer.attach(connection, 0);
      writer.flushPending((byte) 0);
      // Only the first packet was written, and the second stays queued with its 3000 bytes
      // pending.
      assertEquals(3000, sent[0].length);
      assertEquals(3000, writer.pendingBytes * -2098708527);
      assertNotNull(GameHelper.unwrap(writer.packetQueue));
      writer.releaseConnection();
      listener.close();
   }

   @Test
   void readRingWrapsAndRaisesTheEndOnlyAfterDraining() throws Exception {
      byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
      // A 4-byte ring over 10 bytes of input has to wrap.
      StreamBuffer in = new StreamBuffer(new ByteArrayInputStream(data), 4);
      byte[] got = new byte[10];
      int read = 0;
      for (int i = 0; i < 500 && read < 10; ++i) {
         // Asks for at most 3 bytes at a time.
         read += StreamBuffer.readBlockFrom(in, got, read, Math.min(3, 10 - read), -800000000);
         Thread.sleep(2L);
      }
      assertArrayEquals(data, got);
      // Waits for the reader thread to record the stream's end as an error.
      for (int i = 0; i < 500 && in.error == null; ++i) {
         Thread.sleep(2L);
      }
      // The ring never holds as many bytes as its array.
      assertThrows(IOException.class, () -> in.hasAvailableBytes(5, 600000000));
      assertThrows(IOException.class, () -> StreamBuffer.readByteFrom(in, (byte) 5));
   }
}
