package unnamed;

/**
 * A 3-D grid laid out in a flat array: cell (x, y, z) sits at x * strideX + y * strideY +
 * z * strideZ from the grid's start.
 */
public class VoxelGrid {
   int strideX;
   int strideY;
   int strideZ;

   /** The flat offset of cell (x, y, z). */
   int index(int x, int y, int z) {
      // Example: strides 1, 64 and 4096 put (2, 3, 1) at 2 + 192 + 4096 = 4290.
      return x * this.strideX + y * this.strideY + z * this.strideZ;
   }

   /** The flat offset of cell (x, y, z), from the same strides. */
   int checkBounds(int x, int y, int z) {
      return this.index(x, y, z);
   }

   /** The region the grid covers: min x, min y, max x, max y (inclusive). */
   final int[] bounds = new int[4];

   void setRegion(int minX, int minY, int maxX, int maxY) {
      this.bounds[0] = minX;
      this.bounds[1] = minY;
      this.bounds[2] = maxX;
      this.bounds[3] = maxY;
   }

   /** Whether both points (x1, y1) and (x2, y2) lie inside the given bounds. */
   boolean contains(int[] bounds, int x1, int y1, int x2, int y2) {
      // The bounds are inclusive on all four sides, and both points must pass every test.
      return x1 >= bounds[0] && y1 >= bounds[1] && x1 <= bounds[2] && y1 <= bounds[3]
         && x2 >= bounds[0] && y2 >= bounds[1] && x2 <= bounds[2] && y2 <= bounds[3];
   }

   // As a scene's object grid: the wall, wall decoration, game object and ground object of each
   // tile, kept by plane and tile.
   final java.util.HashMap<Long, TileSlot> walls = new java.util.HashMap<>();
   final java.util.HashMap<Long, TileSlotWide> wallDecorations = new java.util.HashMap<>();
   final java.util.HashMap<Long, TileSlotSimple> gameObjects = new java.util.HashMap<>();
   final java.util.HashMap<Long, GroundObjectImpl> groundObjects = new java.util.HashMap<>();

   static long tileKey(int level, int x, int y) {
      // Only the low 16 bits of x and y are kept, so x and x + 65536 share a key. Example: level
      // 1, x 3, y 5 gives 0x100030005.
      return (long) level << 32 | (long) (x & 0xffff) << 16 | (long) (y & 0xffff);
   }

   /** The wall on tile (x, y) of the plane, or null. */
   TileSlot getSlot(int level, int x, int y) {
      return this.walls.get(tileKey(level, x, y));
   }

   /** The wall decoration on tile (x, y) of the plane, or null. */
   TileSlotWide getSlotWide(int level, int x, int y) {
      return this.wallDecorations.get(tileKey(level, x, y));
   }

   /** The game object on tile (x, y) of the plane, or null. */
   TileSlotSimple getSlotSimple(int level, int x, int y) {
      return this.gameObjects.get(tileKey(level, x, y));
   }

   /** The ground object on tile (x, y) of the plane, or null. */
   static GroundObjectImpl getGroundObject(VoxelGrid grid, int level, int x, int y) {
      return grid.groundObjects.get(tileKey(level, x, y));
   }

   /**
    * Whether npc can be offered in the menu: it has a definition and, when drawnOnly, it was added
    * to the scene on this client cycle.
    */
   static boolean isVisible(ChunkConfig npc, boolean drawnOnly) {
      // lastCycle is compared in its stored form, so client.cycle is brought into that same form
      // first.
      return npc.isActive(0) && (!drawnOnly || npc.lastCycle == client.cycle * 591336467);
   }

   /** Scene edits begun and not yet ended, and edits ended so far. */
   static int openEdits;
   static int finishedEdits;

   /** Marks the start of an edit of a tile's objects (NodeComparator.placeOverlay pairs it with endEdit). */
   static void beginEdit(int level, int x, int y, int type, int rotation, int kind, int cycle) {
      // Each begin must be matched by one endEdit, or openEdits stays above 0.
      ++openEdits;
   }

   static void endEdit(int level, int x, int y, int type, int rotation, int kind, int cycle) {
      // An endEdit with no matching begin drives openEdits below 0.
      --openEdits;
      ++finishedEdits;
   }
}
