package unnamed;

/** Hands out the client's second settings file (suffix "2"). */
public class IdGenerator {
   /** The string parameters, by key (PacketHandler.putStringParam). */
   final java.util.HashMap<Integer, String> strings = new java.util.HashMap<>();

   ModelFrame createEmpty(boolean write) {
      // write chooses opening the file for writing; the name comes from the current config type.
      return SplineExtrapolator.openFile("2", ConfigType.current.name, write, 1662193643);
   }

   /** A vector of the given width and height (x and y; z 0) for a box drawn in view. */
   static Canvas createCanvas(WorldView view, int width, int height, int guard) {
      return new Canvas((float) width, (float) height, 0.0F);
   }

   /**
    * Point (x, y) of a world entity's view, in the coordinates of the top-level scene: the entity
    * carrying the view places it (a pooled vector; the caller releases it).
    */
   static Canvas offsetPosition(WorldView view, int x, int y, int guard) {
      // The view's id is kept encoded and must name an entity of the top-level scene, or entity is
      // null.
      MovingEntity entity = (MovingEntity) Stack.get(MapState.scene.entities, 342219453 * view.id);
      return entity.buildTransformedModel(x, y, guard);
   }
}
