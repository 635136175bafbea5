package unnamed;

/** A game object on a scene tile: its key (encoded by its writer) and its renderable. */
public class TileSlotSimple {
   /**
    * VoxelGrid.gameObjects holds one slot per tile key, so a tile has one game object here.
    */
   long key;
   Renderable primary;
}
