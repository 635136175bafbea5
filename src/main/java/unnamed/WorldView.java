package unnamed;

/**
 * One world view: the top-level scene or the scene of a world entity. Its plane and the world
 * tile of its south-west corner (offsetX, offsetY) are kept encoded.
 */
public class WorldView extends LinkNode implements net.runelite.api.WorldView {
   /** The actors of this view, updated in list order. */
   final java.util.List<Actor> actors = new java.util.ArrayList<>();
   int plane;
   int offsetX;
   int offsetY;

   @Override
   public int getPlane() {
      return this.plane * 1633830575;
   }

   /**
    * The world view a scene object's hash names: -1 is the top-level scene, any other id a world
    * entity's view in client.worldViews (null when there is none).
    */
   static WorldView se(int id) {
      return id == -1 ? MapState.scene : (WorldView) client.worldViews.lookup(id);
   }
}
