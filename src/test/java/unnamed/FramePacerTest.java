package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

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
   void clientLoopCyclesAtTheIntervalUntilStopped() throws Exception {
      client game = new client(null);
      int start = client.cycle * -1149647067;
      Thread loop = new Thread(game::run);
      loop.start();
      Thread.sleep(500);
      game.stop();
      loop.join(1000);
      assertFalse(loop.isAlive());
      int cycles = client.cycle * -1149647067 - start;
      assertTrue(cycles >= 15 && cycles <= 30, "cycles: " + cycles);
   }
}
