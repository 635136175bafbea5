package unnamed;

/** Coordinate unit conversions. */
public class NumberPacker {
   /** Tiles to local units: one tile spans 128. */
   static int tilesToLocal(int tiles, byte guard) {
      // For example, 3 tiles give 384; tile counts of 2^24 and above overflow int.
      return tiles << 7;
   }
}
