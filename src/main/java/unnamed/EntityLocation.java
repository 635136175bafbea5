package unnamed;

/** The actor under the name the scene and actor-list code use: the same thing as Actor. */
public class EntityLocation extends Actor implements net.runelite.api.Actor {
   /** While set, animation changes are only marked in pendingFlags (bit 2) instead of posted. */
   static boolean deferAnimationEvents;
   /** Changes not yet reported to the host (2: the animation changed). */
   int pendingFlags;

   /** The sprite index within its group that an id packs in its low four bits (the group is id >>> 4). */
   static int forId(int id, int guard) {
      // Example: id 0x35 gives sprite 5 of group 3.
      return id & 15;
   }
   /** The cycle the actor's state was last stamped with (kept encoded by its writers). */
   int cycle;
   /** The id of the world view the actor is in (encoded: read with * -466370441). */
   int kind;
   /** The priority the actor's next spot animation must reach to replace the one shown. */
   int priority;
   /** The last flag value the server sent the actor. */
   int flag;
   /** The last move the server sent: from (moveFromX, moveFromY) to (moveToX, moveToY). */
   int moveFromX;
   int moveFromY;
   int moveToX;
   int moveToY;
   /** The spot animations shown on the actor, by slot, and the cycle the last one was set on. */
   final java.util.Map<Integer, SpotAnimation> overlays = new java.util.HashMap<>();
   int overlayCycle;

   /** The world view the actor is in. */
   static WorldView locate(EntityLocation actor, int guard) {
      // kind is stored encoded and is decoded before the lookup.
      return WorldView.se(actor.kind * -466370441);
   }

   void setPriority(int priority) {
      this.priority = priority;
   }

   void setFlag(int flag, int guard) {
      this.flag = flag;
   }

   void setBounds(int fromX, int fromY, int toX, int toY, int guard) {
      // All four are overwritten together, so an old start never pairs with a new end.
      this.moveFromX = fromX;
      this.moveFromY = fromY;
      this.moveToX = toX;
      this.moveToY = toY;
   }

   /**
    * Shows spot animation id in the slot, height above the ground, starting after delay cycles;
    * a negative id clears the slot.
    */
   void setOverlay(int slot, int cycle, int id, int height, int delay, int priority, int guard) {
      this.overlayCycle = cycle;
      // A negative id clears the slot, but overlayCycle is stamped either way.
      if (id < 0) {
         this.overlays.remove(slot);
         return;
      }
      // put replaces whatever the slot held; priority is stored on the new spot, not compared
      // here.
      SpotAnimation spot = new SpotAnimation(id, height, priority);
      // The delay is set before the spot enters the map.
      AnimationState.setDelay(spot.state, delay, (byte) 0);
      this.overlays.put(slot, spot);
   }

   /** Actor.draw under the name the actor list uses. */
   static void setSpriteOffset(EntityLocation actor, int x, int y, int width, int height, int cycle, int scrollOffset, int guard) {
      // A plain delegate; every argument passes through unchanged.
      Actor.draw(actor, x, y, width, height, cycle, scrollOffset, guard);
   }

   /** The facing the player asked for has been taken: no request is left pending (-1). */
   static void refreshTick(Component2 actor, int guard) {
      // The field is read back encoded, and this constant is what reads back as -1.
      actor.spawnTick = 2141750465;
   }

   /** Where the entity stands in view: fine x and y (128 per tile) and its plane, as a Colors. */
   Colors getPosition(WorldView view, int guard) {
      // A fresh Colors on every call, so callers may change it without touching the actor.
      Colors position = new Colors(0);
      position.x = this.fineX * 685317211 * -1207516099;
      position.y = this.fineY * 846066717 * -18262693;
      position.z = this.level * 1769464207 * -1522967891;
      return position;
   }
}
