/*
 * Checks frame pacing in two ways. The first calls FramePacer.paceDefault directly, where the tick
 * count it returns shows how far the clock has run past its schedule. The second runs the whole
 * client loop on its own thread and counts how much client.cycle changes over a fixed wall-clock
 * span.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FramePacerTest {
   @Test
   void countsOneTickWhenOnTimeAndCapsABacklogAtTen() throws Exception {
      FramePacer pacer = new FramePacer();
      assertEquals(1, pacer.paceDefault(20, 1));
      Thread.sleep(400);
      assertEquals(10, pacer.paceDefault(20, 1));
      // after the cap the schedule jumps to now instead of replaying the rest of the backlog
      assertEquals(1, pacer.paceDefault(20, 1));
   }

   @Test
   void clientLoopCyclesAtTheIntervalUntilStopped(@TempDir Path settings) throws Exception {
      // The settings directory is pointed at the per-test temporary folder before the client is
      // built, so the settings it reads and writes go there.
      System.setProperty("client.settings.dir", settings.toString());
      client game = new client(new InputTest.Host());
      int start = client.cycle * -1149647067;
      Thread loop = new Thread(game::run);
      loop.start();
      Thread.sleep(500);
      game.stop();
      loop.join(1000);
      assertFalse(loop.isAlive());
      // client.cycle is kept in encoded form, so both readings go through the same multiplier
      // before they are subtracted.
      int cycles = client.cycle * -1149647067 - start;
      // Half a second of running must advance the cycle count by 15 to 30, a loose window that
      // tolerates thread start-up and scheduler jitter.
      assertTrue(cycles >= 15 && cycles <= 30, "cycles: " + cycles);
   }
}
