package unnamed;

/**
 * Plain stand-in for an animated object of the 3-D scene (the scene renderer is not rebuilt
 * here): it keeps the object id, its type and orientation, the tile it stands on, the cycle its
 * animation starts on and the renderable it was placed in front of, and shows that renderable's
 * model (the renderer would animate the object's own).
 */
public class Block extends Renderable {
   final WorldView view;
   final int id;
   final int type;
   final int orientation;
   final int plane;
   final int x;
   final int y;
   final int startCycle;
   final boolean randomStart;
   final Renderable previous;

   Block(WorldView view, int id, int type, int orientation, int plane, int x, int y, int startCycle, boolean randomStart, Renderable previous) {
      this.view = view;
      this.id = id;
      this.type = type;
      this.orientation = orientation;
      this.plane = plane;
      this.x = x;
      this.y = y;
      this.startCycle = startCycle;
      this.randomStart = randomStart;
      this.previous = previous;
   }

   @Override
   protected Cursor3 getModel() {
      return this.previous == null ? null : this.previous.getModel();
   }
}
