/*
 * Tests a tick timer by writing its state into a Buffer and reading the fields back in the same
 * order. It also checks the three time writers, which turn a value into tenths and clamp it to an
 * unsigned short.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TickTimerTest {
   @Test
   void markThenStopRecordsTheElapsedTimeAndATick() {
      TickTimer timer = new TickTimer();
      timer.mark(5);
      timer.stop();
      timer.stop();
      Buffer out = new Buffer(32);
      TickTimer.writeState(timer, out, (byte) 0);
      // The written state fills the whole 32-byte buffer, and the reads below walk its leading
      // fields in order.
      assertEquals(32, out.offset * 140499425);

      Buffer in = new Buffer(out.array);
      assertEquals(0L, in.readLong(0));
      long delta = in.readLong(0);
      // The elapsed time comes from the real clock, so only a range is checked: non-negative and
      // under 10000.
      assertTrue(delta >= 0 && delta < 10000, "delta " + delta);
      assertEquals(0L, in.readLong(0));
      assertEquals(5, in.readUnsignedShort(0));
      assertEquals(0, in.readUnsignedShort(0));
      assertEquals(2, in.readUnsignedShort(0));
      assertTrue(timer.dirty);
   }

   @Test
   void flushBaseStoresTheElapsedTimeOnce() {
      TickTimer timer = new TickTimer();
      TickTimer.setBase(timer, (byte) 0);
      timer.flushBase(0);
      Buffer out = new Buffer(32);
      TickTimer.encode(timer, out);
      long first = new Buffer(out.array).readLong(0);
      assertTrue(first >= 0 && first < 10000, "accumulated " + first);

      // A second flush with no new base must not add the elapsed time again, so the encoded value
      // stays equal to the first.
      timer.flushBase(0);
      Buffer again = new Buffer(32);
      TickTimer.encode(timer, again);
      assertEquals(first, new Buffer(again.array).readLong(0));
   }

   @Test
   void timesAreWrittenInTenthsClampedToAShort() {
      Buffer out = new Buffer(6);
      // Here -5 clamps up to 0, 700000 becomes 70000 tenths and clamps to 65535, and 1234 becomes
      // 123 by integer division.
      TickTimer.writeTimeA(out, -5L);
      TickTimer.writeTimeB(out, 700000L);
      TickTimer.writeTimeC(out, 1234L);
      Buffer in = new Buffer(out.array);
      assertEquals(0, in.readUnsignedShort(0));
      assertEquals(65535, in.readUnsignedShort(0));
      assertEquals(123, in.readUnsignedShort(0));
   }
}
