package unnamed;

/**
 * A projectile the server has sent (ActionUtil.handleSceneOp), queued in client.spawnQueue: where
 * it starts (plane, world tile x, y, the entity it leaves from and the height above the ground
 * there), where it goes (plane, world tile x, y of its target position, the entity it aims at and
 * the height there), its graphic, the cycles it flies between, and the arc and angle of its path.
 * Once in flight it is drawn as its graphic's model, playing the graphic's sequence over and over.
 */
public class PendingSpawn extends Renderable {
   final int plane;
   final int x;
   final int y;
   final int sourceIndex;
   final int sourceHeight;
   final int targetPlane;
   final int targetX;
   final int targetY;
   final int targetIndex;
   final int targetHeight;
   final int graphicId;
   final int startCycle;
   final int endCycle;
   final int arc;
   final int angle;

   PendingSpawn(int plane, int x, int y, int sourceIndex, int sourceHeight, int targetPlane, int targetX, int targetY, int targetIndex, int targetHeight, int graphicId, int startCycle, int endCycle, int arc, int angle) {
      this.plane = plane;
      this.x = x;
      this.y = y;
      this.sourceIndex = sourceIndex;
      this.sourceHeight = sourceHeight;
      this.targetPlane = targetPlane;
      this.targetX = targetX;
      this.targetY = targetY;
      this.targetIndex = targetIndex;
      this.targetHeight = targetHeight;
      this.graphicId = graphicId;
      this.startCycle = startCycle;
      this.endCycle = endCycle;
      this.arc = arc;
      this.angle = angle;
   }

   /** Where the flight begins and ends (fine x, height, fine y in the scene), set when it starts. */
   Canvas from;
   Canvas to;
   /** Where the projectile is now: fine x and y in the scene and its height (negative is up). */
   int fineX;
   int fineY;
   int height;
   /** The graphic's sequence, and the cycle it was last stepped to. */
   final AnimationState animation = new AnimationState();
   int steppedCycle;

   /** The entities' ends of the path are looked up as GroundItem.resolveSpawnTile takes them. */
   static final int RESOLVE_GUARD = -1076160243;

   /**
    * Steps the projectile to cycle. Before its start cycle it waits; at its start its path is
    * worked out, from its source (the entity, or its tile) raised by the source height to its
    * target likewise. In flight it moves along that path in a straight line over the ground and
    * in a curve up and down: it leaves at arc (a 256th of a turn) above the level and lands on the
    * target's height at the end cycle. Returns false from the end cycle on: it is then dropped.
    */
   boolean step(int cycle) {
      // Tested first, so a zero or negative span never reaches the divisions below: reaching them
      // needs startCycle <= cycle < endCycle.
      if (cycle >= this.endCycle) {
         return false;
      }
      if (cycle < this.startCycle) {
         return true;
      }
      // The ends are fixed once, on the first cycle in flight; later moves of the source or target
      // are not followed.
      if (this.from == null) {
         this.from = GroundItem.resolveSpawnTile(this.sourceIndex, this.x, this.y, this.plane, client.topLevelWorldView, RESOLVE_GUARD);
         this.to = GroundItem.resolveSpawnTile(this.targetIndex, this.targetX, this.targetY, this.targetPlane, client.topLevelWorldView, RESOLVE_GUARD);
         this.animation.setSequence(ConfigCache.lookup(this.graphicId, 0).sequenceId * 1457259081, 0);
         this.steppedCycle = cycle;
      }
      double span = this.endCycle - this.startCycle;
      double done = cycle - this.startCycle;
      double dx = this.to.x - this.from.x;
      double dy = this.to.z - this.from.z;
      // Height is negative upward, so subtracting a height raises the point above the ground.
      double startHeight = this.from.y - this.sourceHeight;
      double endHeight = this.to.y - this.targetHeight;
      // climb is the starting vertical speed: horizontal speed times tan(arc/256 of a turn). For
      // example, 1280 units over 40 cycles at arc 32 gives 32 * tan(45°), so climb is -32.
      double climb = -Math.sqrt(dx * dx + dy * dy) / span * Math.tan(this.arc * Math.PI / 128.0);
      // Chosen so the height at done = span equals endHeight. With the example and both heights 0:
      // fall = 2 * 1280 / 1600 = 1.6, and the peak at cycle 20 is -640 + 320 = -320.
      double fall = 2.0 * (endHeight - startHeight - climb * span) / (span * span);
      this.fineX = (int) (this.from.x + dx * done / span);
      this.fineY = (int) (this.from.z + dy * done / span);
      this.height = (int) (startHeight + climb * done + fall * done * done / 2.0);
      // A nonzero result restarts the sequence, so the graphic loops for the whole flight.
      if (ModelUtil.computeFlags(this.animation, cycle - this.steppedCycle, client.sceneBuilder, (byte) 0) != 0) {
         this.animation.resetAll(0);
      }
      this.steppedCycle = cycle;
      return true;
   }

   /** The graphic's model at the frame its sequence stands at (null while the model is not held). */
   @Override
   protected Cursor3 getModel() {
      return ConfigCache.lookup(this.graphicId, 0).getFrameModel(this.animation.getFrameIndex(0), (byte) 0);
   }
}
