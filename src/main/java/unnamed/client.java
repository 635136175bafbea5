package unnamed;

import java.awt.Canvas;
import net.runelite.api.Client;
import net.runelite.api.hooks.Callbacks;

/**
 * The client. Its static fields are the game state the other classes read as client.x; its
 * instance is what the host talks to. run() cycles, paced by FramePacer, until stop() is called.
 */
public final class client implements Client {
   static final int CYCLE_MILLIS = 20;
   public static boolean fpsUnlocked;
   public static int gameState;
   public static long frameTargetNanos;
   public static int cycle;
   public static boolean ready;

   public final Canvas canvas = new Canvas();
   final Callbacks callbacks;
   final Pacer pacer = new FramePacer();
   volatile boolean running = true;

   public client(Callbacks callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public Callbacks getCallbacks() {
      return this.callbacks;
   }

   public void run() {
      ready = true;

      while(this.running) {
         int ticks = this.pacer.paceDefault(CYCLE_MILLIS, 1);

         for(int i = 0; i < ticks; ++i) {
            cycle += 440204461;
         }
      }
   }

   public void stop() {
      this.running = false;
   }
}
