package unnamed;

/** Where map loads get their data: the map file of one 64-tile map square, or null if none. */
public interface MapDataSource {
   /**
    * Called on loader threads, not on the client's thread.
    */
   byte[] fetchSquare(int squareX, int squareY);
}
