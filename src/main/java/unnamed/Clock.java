package unnamed;

/** The client's wall clock in milliseconds, used to time transitions and fades. */
public class Clock {
   public static long now(byte check) {
      return System.currentTimeMillis();
   }

   /** As a route finder: the maps it searches, one per plane (64 by 64 tiles, CollisionMap.FLAG_BLOCK bars a tile). */
   final CollisionMap[] routeMaps;

   Clock(CollisionMap[] routeMaps) {
      this.routeMaps = routeMaps;
   }

   /**
    * Breadth-first search over map from (x, y) for a walker of size by size tiles (four
    * directions, every tile it covers must be inside the map and free) until it reaches target.
    * When the target can't be reached and approximate is set, the route goes to the reached tile
    * nearest the target instead. The tiles of the route after the start go into bufferX/bufferY
    * (at most their length, the first ones kept); cost receives the route's full length. Returns
    * how many tiles were written, or -1 when there is no route.
    */
   int findRoute(int x, int y, int size, RouteTarget target, SizeHolder cost, boolean approximate, int[] bufferX, int[] bufferY, CollisionMap map, byte guard) {
      // 4096 = 64 * 64 entries, one per tile at x + 64 * y. from holds the tile each was reached
      // from: -1 when unvisited, and start points to itself.
      int[] from = new int[4096];
      java.util.Arrays.fill(from, -1);
      // A tile is marked in from before it is queued, so it is queued at most once and 4096 slots
      // cannot overflow.
      int[] queue = new int[4096];
      int head = 0;
      int tail = 0;
      // x and y must lie in 0..63. The start tile itself is never tested with isFree.
      int start = x + 64 * y;
      from[start] = start;
      queue[tail++] = start;
      int end = -1;
      int nearest = start;
      int nearestDistance = Integer.MAX_VALUE;
      while (head < tail) {
         int tile = queue[head++];
         // Undoes x + 64 * y: tile 130 gives x 2, y 2.
         int tx = tile & 63;
         int ty = tile >> 6;
         if (target.reached(tx, ty, size)) {
            end = tile;
            break;
         }
         // Distance to the nearest edge of the target rectangle, 0 inside it. With target x 10 and
         // width 2 (tiles 10..11), tx 14 gives dx 3.
         int dx = Math.max(0, Math.max(target.x - tx, tx - (target.x + target.width - 1)));
         int dy = Math.max(0, Math.max(target.y - ty, ty - (target.y + target.height - 1)));
         int distance = dx * dx + dy * dy;
         // Strict less-than keeps the first tile dequeued at a given distance, which breadth-first
         // order makes the one with the fewest steps.
         if (distance < nearestDistance) {
            nearestDistance = distance;
            nearest = tile;
         }
         for (int direction = 0; direction < 4; ++direction) {
            int nx = tx + (direction == 0 ? -1 : direction == 1 ? 1 : 0);
            int ny = ty + (direction == 2 ? -1 : direction == 3 ? 1 : 0);
            // nx + size > 64 keeps the walker's whole size by size square inside the map, not just
            // its corner.
            if (nx < 0 || ny < 0 || nx + size > 64 || ny + size > 64 || from[nx + 64 * ny] != -1 || !isFree(map, nx, ny, size)) {
               continue;
            }
            from[nx + 64 * ny] = tile;
            queue[tail++] = nx + 64 * ny;
         }
      }
      if (end == -1) {
         if (!approximate) {
            return -1;
         }
         end = nearest;
      }
      int length = 0;
      // Stops at start, whose from entry is itself. When end is start the length is 0 and nothing
      // is written.
      for (int tile = end; tile != start; tile = from[tile]) {
         ++length;
      }
      // cost gets the full length even when the buffers cut the route short.
      cost.size = length;
      // Capped by the shorter of the two buffers.
      int written = Math.min(length, Math.min(bufferX.length, bufferY.length));
      int step = length;
      // The walk runs from the end back to start while step counts down, so index 0 is the first
      // tile after start. With length 5 and buffers of 3, steps 0 to 2 are kept.
      for (int tile = end; tile != start; tile = from[tile]) {
         --step;
         if (step < written) {
            bufferX[step] = tile & 63;
            bufferY[step] = tile >> 6;
         }
      }
      return written;
   }

   /** True when no tile of the size by size square at (x, y) is barred. */
   static boolean isFree(CollisionMap map, int x, int y, int size) {
      for (int i = 0; i < size; ++i) {
         for (int j = 0; j < size; ++j) {
            if ((map.getFlag(x + i, y + j) & CollisionMap.FLAG_BLOCK) != 0) {
               return false;
            }
         }
      }
      return true;
   }
}
