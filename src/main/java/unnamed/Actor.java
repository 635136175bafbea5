package unnamed;

/**
 * A figure of the world: an entity with its definition (config), its idle and turn counters,
 * the limiter on its per-tick budget, and the screen box it was last drawn into.
 */
public class Actor extends LinkedNode {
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
   /** The tiles of the queued path steps, newest first (pathLength of them are in use). */
   int[] pathX = new int[10];
   int[] pathY = new int[10];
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
   /** The combat level (kept encoded by its writers, read with * -704700789). */
   int combatLevel;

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
      // The box is moved up by the scroll offset: y 200 with offset 50 is stored as 150.
      actor.drawY = y - scrollOffset;
      actor.drawWidth = width;
      actor.drawHeight = height;
      actor.drawCycle = cycle;
   }

   /**
    * The slot of the actor this one is busy with, plus one (0 when none), kept encoded by its
    * writers (read with * -1139806751).
    */
   int index;

   // Walking (EntryTable.stepMovement), each int kept encoded by its writers; a sequence that
   // decodes to -1 means the actor has none. The idle sequence is played when not moving; the
   // walk sequences by the turn toward the next waypoint (forward, back, left, right), replaced
   // by the run ones when moving fast and by the crawl ones when moving slowly.
   int idleSequence = -1592154445;
   int walkForwardSequence = -548507589;
   int walkBackSequence = -1766317335;
   int walkLeftSequence = 1480974275;
   int walkRightSequence = -2132036837;
   int runForwardSequence = -2057551929;
   int runBackSequence = 660724733;
   int runLeftSequence = 1875868697;
   int runRightSequence = -1000271609;
   int crawlForwardSequence = 1375090073;
   int crawlBackSequence = 1015845337;
   int crawlLeftSequence = -1768411825;
   int crawlRightSequence = 685207725;
   /** How each queued waypoint is taken (by the same index as pathX and pathY). */
   final Direction[] pathDirections = new Direction[10];
   /** Waypoints still to be taken at the forced pace, and ticks the actor stood held back. */
   int queuedSteps;
   int stepBacklog;
   /** The actor it faces and interacts with (decodes to -1: none), and how fast it turns. */
   int interactingIndex = 1974911905;
   int turnDelta;
   /** The action sequence the actor plays (-1: none); while one plays, its rules may hold the walk. */
   int definitionId = -1;
   /** The sequence the movement step chose to show: idle, walk, run or crawl. */
   int movementSequence = -1;

   /** Whether the actor plays an action sequence. */
   boolean hasDefinition(int guard) {
      // definitionId holds the raw value, so -1 here is compared as is.
      return this.definitionId != -1;
   }

   /** Shows the movement sequence seq. */
   void setSequence(int seq, int guard) {
      this.movementSequence = seq;
   }
}
