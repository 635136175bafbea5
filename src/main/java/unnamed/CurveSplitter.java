package unnamed;

/**
 * The base a set of animation frames shares (IndexedArchive): its id in the base archive and its
 * data, null when the archive does not hold it yet.
 */
public class CurveSplitter {
   final int id;
   final byte[] data;

   CurveSplitter(int id, byte[] data) {
      this.id = id;
      this.data = data;
   }
}
