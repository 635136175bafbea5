package unnamed;

/**
 * One map load: the area of 13 by 13 chunks (104 by 104 tiles) whose south-west tile is baseX,
 * baseY and whose centre chunk is regionX, regionY. start() runs it on a thread of its own: the
 * map file of every 64-tile map square the area touches is fetched from the source into the cache
 * (a square already cached is fetched again only when the settings ask for it). Once all are in,
 * the load is finished and the client's thread makes it current (GameWorld.applyMapLoad).
 * cancel() stops it before the next square.
 */
public class MapLoader implements Runnable {
   static final int AREA_TILES = 104;
   final MapDataSource source;
   final MapDataCache cache;
   final MapResources resources;
   final MapSettings settings;
   int baseX;
   int baseY;
   int regionX;
   int regionY;
   int loadId;
   volatile boolean cancelled;
   volatile boolean finished;
   Thread thread;

   MapLoader(MapDataSource source, MapDataCache cache, MapResources resources, MapSettings settings) {
      this.source = source;
      this.cache = cache;
      this.resources = resources;
      this.settings = settings;
   }

   void start() {
      this.thread = new Thread(this, "map load " + this.regionX + "," + this.regionY);
      // Daemon, so a load still running does not keep the JVM alive.
      this.thread.setDaemon(true);
      this.thread.start();
   }

   void cancel() {
      this.cancelled = true;
   }

   @Override
   public void run() {
      // Negative bases clamp to 0 before >> 6. For example, baseX 3190 gives squares 49 to (3190 +
      // 103) >> 6 = 51, three squares.
      int firstX = Math.max(0, this.baseX) >> 6;
      int firstY = Math.max(0, this.baseY) >> 6;
      int lastX = Math.max(0, this.baseX + AREA_TILES - 1) >> 6;
      int lastY = Math.max(0, this.baseY + AREA_TILES - 1) >> 6;
      for (int squareX = firstX; squareX <= lastX; squareX++) {
         for (int squareY = firstY; squareY <= lastY; squareY++) {
            // Checked before each square, so a cancel stops the load between fetches, not during
            // one.
            if (this.cancelled) {
               return;
            }
            // squareY sits in the low 8 bits and must stay below 256 for ids to stay distinct.
            int squareId = squareX << 8 | squareY;
            if (this.settings.refetch || this.cache.get(squareId) == null) {
               byte[] data = this.source.fetchSquare(squareX, squareY);
               // A null fetch leaves the square uncached, so a later load tries it again.
               if (data != null) {
                  this.cache.put(squareId, data);
               }
            }
         }
      }
      // A cancel that lands during the last fetch still keeps finished false.
      if (this.cancelled) {
         return;
      }
      this.finished = true;
   }
}
