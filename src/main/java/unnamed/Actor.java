package unnamed;

/**
 * A figure of the world: an entity with its definition (config), its idle and turn counters,
 * the limiter on its per-tick budget, and the screen box it was last drawn into.
 */
public class Actor {
   ActorConfig config;
   /** The definition the actor shows, re-read by ActorUpdates.update. */
   ObjectEntry definition;
   Limiter limiter;
   int idleCounter;
   int rotateCounter;
   int idleRotateLeft;
   int drawX;
   int drawY;
   int drawWidth;
   int drawHeight;
   int drawCycle;
   // Position in fine units (128 per tile), kept encoded (read with * 685317211 and * 846066717).
   int fineX;
   int fineY;
   // The plane the actor stands on, kept encoded (read with * 1769464207).
   int level;

   /** The animation the actor plays when it turns left on the spot. */
   int getIdleRotateLeft() {
      return this.idleRotateLeft;
   }

   /**
    * Places the actor's screen box at x, y (moved up by the scroll offset), width by height, and
    * stamps it with the cycle it was drawn on.
    */
   static void draw(Actor actor, int x, int y, int width, int height, int cycle, int scrollOffset, int check) {
      actor.drawX = x;
      actor.drawY = y - scrollOffset;
      actor.drawWidth = width;
      actor.drawHeight = height;
      actor.drawCycle = cycle;
   }
}
