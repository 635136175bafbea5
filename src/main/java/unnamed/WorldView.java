package unnamed;

/**
 * One world view: the top-level scene or the scene of a world entity. Its plane and the world
 * tile of its south-west corner (offsetX, offsetY) are kept encoded.
 */
public class WorldView extends LinkNode implements net.runelite.api.WorldView {
   /** The actors of this view, updated in list order. */
   final java.util.List<Actor> actors = new java.util.ArrayList<>();
   int plane;
   /**
    * The view's extent in tiles along x and y (encoded, read with * 21446689 and * -3269511; the
    * readers often fold in * 64, half a tile's 128 fine units, to reach the view's centre).
    */
   int baseX;
   int baseY;
   /** The view's size in tiles (encoded, read with * 1633830575). */
   int size;
   /** The world entities of this view, by index. */
   final NodeTable entities = new NodeTable(16);
   int offsetX;
   int offsetY;
   /** Corner heights per plane and tile, in world units; null until the map is loaded. */
   int[][][] tileHeights;

   @Override
   public int getPlane() {
      return this.plane * 1633830575;
   }

   /** The id this view is kept under in client.worldViews; -1 for the top-level scene. */
   @Override
   public int getId() {
      return this == MapState.scene ? -1 : (int) this.key;
   }

   /**
    * The world view a scene object's hash names: -1 is the top-level scene, any other id a world
    * entity's view in client.worldViews (null when there is none).
    */
   static WorldView se(int id) {
      return id == -1 ? MapState.scene : (WorldView) client.worldViews.lookup(id);
   }

   /** The ambient sound sources placed in this view. */
   final LinkList ambientSounds = new LinkList();

   LinkList getAmbientSounds(int guard) {
      return this.ambientSounds;
   }

   /** How many particle effects the scene draws (the settings' particle level). */
   int particleLevel;

   void applyParticleLevel(int level) {
      this.particleLevel = level;
   }
}
