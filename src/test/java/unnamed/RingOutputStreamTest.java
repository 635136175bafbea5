/*
 * Tests for RingOutputStream, which queues bytes in a ring of fixed size and hands them to a
 * wrapped OutputStream off the caller's thread, so each test waits or blocks on latches before
 * checking what reached the wrapped stream. They check that bytes keep their order when the ring
 * wraps, that a write too large for the free space throws IOException, that shutdown still writes
 * queued bytes and closes the stream, and that a stored write failure or a closed ring makes later
 * writes throw.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import org.junit.jupiter.api.Test;

class RingOutputStreamTest {
   /**
    * Polls up to 500 times, 10 ms apart (about 5 s), and returns quietly on timeout, so a stuck
    * writer shows up as a failed assertion rather than a hang.
    */
   static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 500 && !done.getAsBoolean(); ++i) {
         Thread.sleep(10L);
      }
   }

   @Test
   void writesReachTheStreamInOrderAcrossTheRingEnd() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      RingOutputStream ring = new RingOutputStream(out, 8);
      ring.writeBytes(new byte[]{1, 2, 3, 4, 5, 6}, 0, 6);
      // Draining the first six bytes first matters: 6 + 6 pending bytes would exceed the 8 the
      // ring holds.
      waitFor(() -> out.size() == 6);
      // The second write runs past the array end and continues at index 0.
      ring.writeBytes(new byte[]{0, 7, 8, 9, 10, 11, 12}, 1, 6);
      // The output is read straight after shutdown with no wait, so shutdown must return only once
      // every queued byte is written.
      ring.shutdown();
      assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, out.toByteArray());
   }

   @Test
   void writeThatDoesNotFitIsRejectedWhole() throws Exception {
      CountDownLatch release = new CountDownLatch(1);
      // This stream blocks inside write until released, so the first 8 bytes stay pending in the
      // ring.
      ByteArrayOutputStream out = new ByteArrayOutputStream() {
         @Override
         public synchronized void write(byte[] b, int off, int len) {
            try {
               release.await();
            } catch (InterruptedException e) {
            }
            super.write(b, off, len);
         }
      };
      RingOutputStream ring = new RingOutputStream(out, 8);
      // One slot stays free, so a ring made for 8 bytes holds 8 pending bytes.
      ring.writeBytes(new byte[8], 0, 8);
      // Nothing has been freed while the writer is blocked, so even one more byte does not fit.
      assertThrows(IOException.class, () -> ring.writeBytes(new byte[]{9}, 0, 1));
      release.countDown();
      ring.shutdown();
      // Only the 8 accepted bytes arrive, and the rejected byte leaves no trace.
      assertEquals(8, out.size());
   }

   @Test
   void bytesQueuedDuringAWriteAreStillWrittenAfterShutdown() throws Exception {
      CountDownLatch writing = new CountDownLatch(1);
      CountDownLatch release = new CountDownLatch(1);
      ByteArrayOutputStream out = new ByteArrayOutputStream() {
         @Override
         public synchronized void write(byte[] b, int off, int len) {
            writing.countDown();
            try {
               release.await();
            } catch (InterruptedException e) {
            }
            super.write(b, off, len);
         }
      };
      RingOutputStream ring = new RingOutputStream(out, 8);
      ring.writeBytes(new byte[]{1, 2}, 0, 2);
      // Waits until the writer is inside write with {1, 2}, so {3, 4} are queued during a write in
      // progress.
      writing.await();
      ring.writeBytes(new byte[]{3, 4}, 0, 2);
      // Shutdown runs on its own thread because it blocks until the held write finishes.
      Thread closer = new Thread(ring::shutdown);
      closer.start();
      // Reads closed under the ring's monitor, so the latch is released only after shutdown has
      // marked the ring closed; {3, 4} must still be written after that.
      waitFor(() -> {
         synchronized (ring) {
            return ring.closed;
         }
      });
      release.countDown();
      closer.join();
      assertArrayEquals(new byte[]{1, 2, 3, 4}, out.toByteArray());
   }

   @Test
   void failuresAndClosingMakeLaterWritesFail() throws Exception {
      OutputStream broken = new OutputStream() {
         @Override
         public void write(int b) throws IOException {
            throw new IOException("disk full");
         }
      };
      RingOutputStream failing = new RingOutputStream(broken, 8);
      failing.writeBytes(new byte[]{1}, 0, 1);
      // ioError is set by the writer thread once its write throws.
      waitFor(() -> failing.ioError != null);
      // A later write throws again, carrying the stored failure's message.
      IOException e = assertThrows(IOException.class, () -> failing.writeBytes(new byte[]{2}, 0, 1));
      assertTrue(e.getMessage().contains("disk full"));

      boolean[] closed = {false};
      RingOutputStream ring = new RingOutputStream(new ByteArrayOutputStream() {
         @Override
         public void close() {
            closed[0] = true;
         }
      }, 8);
      // Offset 1 plus length 2 runs past the 2-byte array, and this is reported as an IOException.
      assertThrows(IOException.class, () -> ring.writeBytes(new byte[2], 1, 2));
      ring.shutdown();
      // Shutdown closes the wrapped stream.
      assertTrue(closed[0]);
      assertThrows(IOException.class, () -> ring.writeBytes(new byte[1], 0, 1));
   }
}
