package unnamed;

/**
 * A projectile the server has sent (ActionUtil.handleSceneOp), queued in client.spawnQueue: where
 * it starts (plane, tile x, y, the entity it leaves from and the height), where it goes (plane,
 * tile x, y of its target position, the entity it aims at and the height there), its graphic,
 * the cycles it flies between, and the arc and angle of its path.
 */
public class PendingSpawn {
   final int plane;
   final int x;
   final int y;
   final int sourceIndex;
   final int endHeight;
   final int targetPlane;
   final int targetX;
   final int targetY;
   final int targetIndex;
   final int startHeight;
   final int graphicId;
   final int startCycle;
   final int endCycle;
   final int arc;
   final int angle;

   PendingSpawn(int plane, int x, int y, int sourceIndex, int endHeight, int targetPlane, int targetX, int targetY, int targetIndex, int startHeight, int graphicId, int startCycle, int endCycle, int arc, int angle) {
      this.plane = plane;
      this.x = x;
      this.y = y;
      this.sourceIndex = sourceIndex;
      this.endHeight = endHeight;
      this.targetPlane = targetPlane;
      this.targetX = targetX;
      this.targetY = targetY;
      this.targetIndex = targetIndex;
      this.startHeight = startHeight;
      this.graphicId = graphicId;
      this.startCycle = startCycle;
      this.endCycle = endCycle;
      this.arc = arc;
      this.angle = angle;
   }
}
