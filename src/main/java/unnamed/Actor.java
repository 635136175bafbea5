package unnamed;

/**
 * A figure of the world: an entity with its definition (config), its idle and turn counters,
 * the limiter on its per-tick budget, and the screen box it was last drawn into.
 */
public class Actor {
   ActorConfig config;
   /** A player's name, as the friend and ignore checks compare it. */
   CacheKey username;
   // Movement, each kept encoded by its writers: the tile size the actor covers, the path steps
   // still queued, the facing and the facing it turns toward, and a forced move's target tile and
   // the cycle it ends on.
   int size;
   int pathLength;
   int orientation;
   int targetOrientation;
   int moveTargetX;
   int moveTargetY;
   int moveEndCycle;
   RootData rootData;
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
   /** How high above the ground the actor stands, in fine units. */
   int height;

   /** How high the actor stands above the ground, in fine units. */
   int getHeight(int guard) {
      return this.height;
   }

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
