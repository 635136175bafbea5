package unnamed;

/** Where a route should end: a rectangle of tiles, x and y its lower corner. */
public class RouteTarget {
   int x;
   int y;
   int width;
   int height;

   /** True when a walker of size tiles standing at (tileX, tileY) touches or covers the target. */
   boolean reached(int tileX, int tileY, int size) {
      // This tests for overlap. A 1-tile walker at x 4 meets a target at x 4 with width 2; at x 3
      // it does not.
      return tileX < this.x + this.width && tileX + size > this.x && tileY < this.y + this.height && tileY + size > this.y;
   }
}
