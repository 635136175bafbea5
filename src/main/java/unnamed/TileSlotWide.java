package unnamed;

/** The wall decoration of a scene tile: its key (encoded by its writer) and its two renderables. */
public class TileSlotWide {
   /**
    * VoxelGrid.wallDecorations holds one slot per tile key, so a tile has one decoration.
    */
   long key;
   Renderable primary;
   Renderable secondary;
}
