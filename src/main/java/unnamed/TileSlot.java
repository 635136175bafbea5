package unnamed;

/** The wall of a scene tile: its key (encoded by its writer) and its two renderables. */
public class TileSlot {
   /**
    * VoxelGrid.walls holds one slot per tile key, so a tile has at most one wall.
    */
   long key;
   Renderable primary;
   Renderable secondary;
}
