package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The map files fetched for the scene, keyed by map square id (squareX << 8 | squareY). Map
 * loaders fill it from their own threads; reset drops everything so the next load fetches again.
 */
public class MapDataCache {
   final ConcurrentHashMap<Integer, byte[]> squares = new ConcurrentHashMap<>();

   void put(int squareId, byte[] data) {
      // ConcurrentHashMap rejects null, so only fetched bytes may be put.
      this.squares.put(squareId, data);
   }

   byte[] get(int squareId) {
      return this.squares.get(squareId);
   }

   /**
    * A load running at the same time may put squares back after the clear.
    */
   void reset() {
      this.squares.clear();
   }
}
