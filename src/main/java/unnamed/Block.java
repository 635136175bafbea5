package unnamed;

/**
 * An animated loc of the scene (NodeComparator.placeOverlay, GameWorld.placeLoc): it stands in
 * the object grid in front of the renderable it was placed over (the loc's model), keeps the loc
 * id, its type and orientation and the tile it stands on, plays its sequence over and over from
 * the cycle it was made on, and gives the loc's model posed at the frame it has reached.
 */
public class Block extends Renderable {
   final WorldView view;
   final int id;
   final int type;
   final int orientation;
   final int plane;
   final int x;
   final int y;
   final int sequenceId;
   final boolean randomStart;
   final Renderable previous;
   /** The sequence played, and the client cycle it was last stepped to. */
   final AnimationState animation = new AnimationState();
   int steppedCycle;

   Block(WorldView view, int id, int type, int orientation, int plane, int x, int y, int sequenceId, boolean randomStart, Renderable previous) {
      this.view = view;
      this.id = id;
      this.type = type;
      this.orientation = orientation;
      this.plane = plane;
      this.x = x;
      this.y = y;
      this.sequenceId = sequenceId;
      this.randomStart = randomStart;
      this.previous = previous;
      // The sequence is set only here. getModel steps its frames but never changes it.
      this.animation.setSequence(sequenceId, 0);
      // Decoded with the same multiplier as in getModel, so the two cycles can be subtracted
      // directly.
      this.steppedCycle = client.cycle * -1149647067;
   }

   /**
    * Steps the sequence over the cycles since its last step (ModelUtil.computeFlags; past its
    * last frame it starts again), then gives the loc's model posed at the frame reached
    * (AnimationSequence.buildFrame); null while the loc has no model.
    */
   @Override
   protected Cursor3 getModel() {
      int cycle = client.cycle * -1149647067;
      // It steps by the cycles elapsed, not by the number of calls, so the render rate does not
      // change the animation speed.
      if (ModelUtil.computeFlags(this.animation, cycle - this.steppedCycle, client.sceneBuilder, (byte) 0) != 0) {
         this.animation.resetAll(0);
      }
      // This is stored even when the sequence restarts, so the next call steps only cycles that
      // are new.
      this.steppedCycle = cycle;
      Cursor3 model = this.previous == null ? null : this.previous.getModel();
      AnimationSequence sequence = this.animation.sequence;
      // With no sequence the model is returned unposed. With no model, null is returned whatever
      // the sequence.
      return model == null || sequence == null ? model : sequence.buildFrame(model, this.animation.getFrameIndex(), (byte) 0);
   }
}
