package unnamed;

/** A tile of a world view's scene: its plane and tile coordinates. */
public class Tile2 {
   final int plane;
   final int x;
   final int y;

   /**
    * All three fields are final, so a tile never changes after construction.
    */
   Tile2(int plane, int x, int y) {
      this.plane = plane;
      this.x = x;
      this.y = y;
   }
}
