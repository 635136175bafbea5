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
   /** How the view is drawn (set by the world entity carrying it). */
   final ViewRenderState renderState = new ViewRenderState();
   /** The pending spawns of scene objects in this view (PageCache records). */
   final NodeList entries = new NodeList();
   /** The world entities of this view, by index. */
   final NodeTable entities = new NodeTable(16);
   /** The ids of the world entities in this view, in update order (PacketHandler.readPlayerUpdate). */
   final EntityIdList entityIds = new EntityIdList();
   int offsetX;
   int offsetY;
   /** The id of the world entity carrying this view (encoded, read with * 342219453); -1 for the top-level scene. */
   int id;
   /** The view's 3-D scene, which its drawn entities are added to. */
   final Scene scene = new Scene();
   /** The objects on the view's tiles (walls, decorations, game and ground objects). */
   final VoxelGrid grid = new VoxelGrid();
   /** Corner heights per plane and tile, in world units; null until the map is loaded. */
   int[][][] tileHeights;

   @Override
   public int getPlane() {
      return this.plane * 1633830575;
   }

   /** The id this view is kept under in client.worldViews; -1 for the top-level scene. */
   @Override
   public int getId() {
      // The top-level scene answers -1 whatever its key holds. Any other view answers its LinkNode
      // key, the id it is filed under in client.worldViews.
      return this == MapState.scene ? -1 : (int) this.key;
   }

   /**
    * The world view a scene object's hash names: -1 is the top-level scene, any other id a world
    * entity's view in client.worldViews (null when there is none).
    */
   static WorldView se(int id) {
      // -1 never reaches the look-up, so the top-level scene need not be in client.worldViews.
      return id == -1 ? MapState.scene : (WorldView) client.worldViews.lookup(id);
   }

   /** The view's draw settings, as the "settilerendermode" command reaches them: the view itself. */
   final WorldView renderSettings = this;

   /** The tile render mode the view is drawn with. */
   void setTileRenderMode(ObjectType mode) {
      this.tileRenderMode = mode;
   }


   /** The figure filed under key in view (see getComponent), as a located entity. */
   static EntityLocation findEntity(WorldView view, int key, int guard) {
      return getComponent(view, key, guard);
   }

   /** The world view of id (se under the name the item code uses). */
   static WorldView lookup(int id) {
      return se(id);
   }

   /** The view's 3-D scene. */
   Scene getScene() {
      return this.scene;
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

   /**
    * The player figures (Component2) of this view, linked under their player index: a figure
    * unlinked (component.unlink()) is out of the table. nodes and components are the names other
    * code reads it by.
    */
   final NodeTable actorNodes = new NodeTable(2048);
   /** The NPCs (ChunkConfig) of this view, kept under their slot (as npcIds lists them). */
   final Cache entityNodes = new Cache(65536);
   /** The slots of this view's NPCs, apart from the world entities' ids in entityIds. */
   final EntityIdList npcIds = new EntityIdList();
   /**
    * Per tile (x, y) the draw cycle (encoded, as client.drawCycle * -1150390511) a centred
    * single-tile NPC was last added to the scene on; sized by the sized constructor.
    */
   int[][] tileCycles = new int[0][0];
   /**
    * nodes, components, objectMap and componentMap all name the one actorNodes table, so a change
    * through any name shows in all of them.
    */
   final NodeTable nodes = this.actorNodes;
   final NodeTable components = this.actorNodes;
   /** The NPCs, player figures and world entities of this view, under the names the item code uses. */
   final NodeTable objectMap = this.actorNodes;
   final NodeTable componentMap = this.components;
   /**
    * entityMap is the same table as entities, not a copy.
    */
   final NodeTable entityMap = this.entities;

   /**
    * The ground item piles of this view by plane, tile x and tile y (a scene's 104 by 104 tiles);
    * null where no pile lies.
    */
   final LinkList[][][] linkTiles = new LinkList[4][104][104];

   /** The view's width and height in tiles (encoded, read with * 1095188513 and * -1077011335). */
   int width;
   int height;
   /** How the view's tiles are drawn (the ::settilerendermode modes). */
   ObjectType tileRenderMode;

   /** A view with nothing set yet (the fields keep their initial values). */
   WorldView() {
   }

   /**
    * A view kept under id (-1 for the top-level scene), sizeX by sizeY tiles, drawn with the given
    * particle level and tile render mode.
    */
   WorldView(int id, int sizeX, int sizeY, int particleLevel, ObjectType tileRenderMode) {
      // Each field has its own multiplier, so baseX and width hold the same tile count in two
      // stored forms.
      this.id = id * -1746308971;
      this.baseX = sizeX * 1201161185;
      this.baseY = sizeY * -1541042743;
      this.width = sizeX * 127419361;
      this.height = sizeY * -467300919;
      // The no-argument constructor leaves tileCycles 0 by 0, so any tile index into it throws
      // there.
      this.tileCycles = new int[sizeX][sizeY];
      this.particleLevel = particleLevel;
      this.tileRenderMode = tileRenderMode;
   }

   /** Unlinks the view from the list it is in (ObjectCache's form of LinkNode.unlink). */
   void unlink(byte guard) {
      this.unlink();
   }

   /** Empties the view: its actors, pending spawns, entity ids and player figures. */
   void reset(int guard) {
      // entityNodes, npcIds, linkTiles and the tile arrays are left as they are.
      this.actors.clear();
      this.entries.clear();
      this.entityIds.clear((byte)0);
      this.actorNodes.clear();
   }

   /** Lets go of what the view holds once it is removed: empties it and drops its map heights. */
   void release() {
      this.reset(0);
      // Heights are dropped after the reset, so later readers must allow tileHeights to be null.
      this.tileHeights = null;
   }

   /** The player figure filed under index in this view, or null. */
   static Component2 getComponent(WorldView view, int index, int guard) {
      // Returns null when nothing is filed under the index. A node of another type under it makes
      // the cast throw.
      return (Component2) view.components.get(index);
   }

   /** Whether this is the top-level scene, which no world entity carries or moves. */
   boolean isStatic(byte guard) {
      // This is an identity test, so only MapState.scene itself counts, not a view with the same
      // content.
      return this == MapState.scene;
   }
   /** Per tile (104 by 104), the draw-pass mark (client.tileMarker) of the last centred actor drawn there. */
   final int[][] tileFlags = new int[104][104];
   /** The graphics objects (spot animations on tiles) the server has put in this view, in order. */
   final java.util.List<GraphicsObjectImpl> spawnQueue = new java.util.ArrayList<>();
}
