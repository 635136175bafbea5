/*
 * Paces a loop by sleeping until the next tick time kept in lastTick, then counting how many
 * intervals have passed, at most ten per call. lastTick is written as System.nanoTime() times
 * 1237552519750057365L and read back by multiplying with -8029924067907017283L; the reset and init
 * methods all set it to the current time. syncFrames chooses between the plain interval loop and
 * syncFramesWithClient, which also keeps nextFrameTime and lastTime and publishes frameSkipped and
 * frameFraction in static fields.
 */
package unnamed;

public class FramePacer extends Pacer {

   public static boolean frameSkipped;
   public long nextFrameTime;
   public long lastTime;
   public static double frameFraction;

   // Next tick time in nanoseconds, stored multiplied by a scrambling constant.
   long lastTick;


   public FramePacer() {
      this.lastTick = System.nanoTime() * 1237552519750057365L;
   }

   @Override
   public int paceFrames(int interval, int minSleep) {
      long minSleepNanos = (long)minSleep * 1000000L;
      long sleepNanos = this.lastTick * -8029924067907017283L - System.nanoTime();
      // Clamping to minSleep makes each call sleep at least minSleep milliseconds, even when the
      // loop is already behind schedule.
      if(sleepNanos < minSleepNanos) {
         sleepNanos = minSleepNanos;
      }

      sleepMillis(sleepNanos / 1000000L);
      long now = System.nanoTime();
      int ticks = 0;

      // The first pass runs unconditionally, so the result is at least 1. Further passes run only
      // while the tick time is still behind now, and never more than ten.
      while(ticks < 10 && (ticks < 1 || -8029924067907017283L * this.lastTick < now)) {
         ++ticks;
         this.lastTick += (long)interval * -2646666969033814208L;
      }

      // If ten ticks did not catch up, the backlog is dropped by restarting from now, so a long
      // stall does not cause endless catch-up calls.
      if(-8029924067907017283L * this.lastTick < now) {
         this.lastTick = now * 1237552519750057365L;
      }

      return ticks;
   }

   public static void sleepMillis(long millis) {
      if (millis > 0L) {
         // A multiple of ten is slept as millis-1 then 1 in two calls, so 20 becomes 19 + 1; other
         // values use one call. Interrupts are swallowed, so a sleep may end early.
         if ((millis/10L)*10L == millis) {
            try {
               Thread.sleep(millis - 1L);
            } catch (InterruptedException e) {
               ;
            }

            try {
               Thread.sleep(1L);
            } catch (InterruptedException e) {
               ;
            }
         } else {
            try {
               Thread.sleep(millis);
            } catch (InterruptedException e) {
               ;
            }
         }
      }
   }

   @Override
   public int syncFrames(int interval, int minSleep, byte unused) {
      // The byte argument is ignored. The client variant is used only when fpsUnlocked is set and
      // the game state check passes.
      return client.fpsUnlocked && client.gameState * 594629097 >= 25 ? this.syncFramesWithClient(interval, minSleep):this.syncFramesSimple(interval, minSleep);
   }

   @Override
   public void resetTimer() {
      this.lastTick = System.nanoTime() * 1237552519750057365L;
   }

   public int syncFramesSimple(int interval, int minSleep) {
      long minSleepNanos = (long)minSleep * 1000000L;
      long sleepNanos = this.lastTick * -8029924067907017283L - System.nanoTime();
      if(sleepNanos < minSleepNanos) {
         sleepNanos = minSleepNanos;
      }

      sleepMillis(sleepNanos / 1000000L);
      long now = System.nanoTime();
      int ticks = 0;

      // Example with interval 20 and the tick due 50 ms ago: the due time goes to 30 ms ago, then
      // 10 ms ago, then 10 ms ahead, and 3 is returned.
      while(ticks < 10 && (ticks < 1 || this.lastTick * -8029924067907017283L < now)) {
         ++ticks;
         this.lastTick = (this.lastTick * -8029924067907017283L + (long)interval * 1000000L) * 1237552519750057365L;
      }

      if(this.lastTick * -8029924067907017283L < now) {
         this.lastTick = now * 1237552519750057365L;
      }

      frameSkipped = true;
      return ticks;
   }

   @Override
   public int paceFramesSleep(int interval, int minSleep) {
      long minSleepNanos = (long)minSleep * 1000000L;
      long sleepNanos = this.lastTick * -8029924067907017283L - System.nanoTime();
      if(sleepNanos < minSleepNanos) {
         sleepNanos = minSleepNanos;
      }

      sleepMillis(sleepNanos / 1000000L);
      long now = System.nanoTime();
      int ticks = 0;

      while(ticks < 10 && (ticks < 1 || -8029924067907017283L * this.lastTick < now)) {
         ++ticks;
         this.lastTick += (long)interval * -2646666969033814208L;
      }

      if(-8029924067907017283L * this.lastTick < now) {
         this.lastTick = now * 1237552519750057365L;
      }

      return ticks;
   }

   @Override
   public void resetTime(byte unused) {
      try {
         this.lastTick = System.nanoTime() * 1237552519750057365L;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "jx.ab(" + ')');
      }
   }

   public static String getDescription(Session session) {
      return session == null?session.describe():session.info.text;
   }

   @Override
   public void resetClock() {
      this.lastTick = System.nanoTime() * 1237552519750057365L;
   }

   @Override
   public void initClock() {
      this.lastTick = System.nanoTime()*1237552519750057365L;
   }

   public int syncFramesWithClient(int interval, int minSleep) {
      long now = System.nanoTime();
      frameSkipped = true;
      // With no positive frame target nothing sleeps here and frameSkipped stays true.
      if(client.frameTargetNanos > 0L) {
         long untilTick = this.lastTick * -8029924067907017283L - now;
         long untilFrame = this.nextFrameTime - now;
         sleepMillis(Math.min(untilTick, untilFrame) / 1000000L);
         now = System.nanoTime();
         // If the frame deadline came first and the tick time is still ahead, the tick is not
         // advanced and frameSkipped is cleared.
         if(now < this.lastTick * -8029924067907017283L && untilTick > untilFrame) {
            frameSkipped = false;
         } else {
            this.lastTick = (this.lastTick * -8029924067907017283L + client.frameTargetNanos) * 1237552519750057365L;
            if(this.lastTick * -8029924067907017283L < now) {
               this.lastTick = now * 1237552519750057365L;
            }
         }
      }

      long frameNanos = (long)interval * 1000000L;
      int ticks = 0;

      // When frameSkipped is true, frames count only while nextFrameTime lags now, so the method
      // can return 0.
      while(ticks < 10 && (ticks < 1 && !frameSkipped || this.nextFrameTime < now)) {
         ++ticks;
         this.nextFrameTime += frameNanos;
         this.lastTime = now;
      }

      if(this.nextFrameTime < now) {
         this.nextFrameTime = now;
      }

      // Fraction of one frame elapsed since lastTime, capped at 1.0. For example, interval 20 with
      // lastTime 5 ms ago gives 0.25; it is 0 when the loop ran.
      frameFraction = (double)Math.min(now - this.lastTime, frameNanos) / (double)frameNanos;
      return ticks;
   }

   @Override
   public int paceDefault(int interval, int minSleep) {
      // The byte value is not used by syncFrames.
      return this.syncFrames(interval, minSleep, (byte)125);
   }
}
