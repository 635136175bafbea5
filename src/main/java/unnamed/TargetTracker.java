package unnamed;

/** Fine x (128 per tile) of the point the synced camera follows, kept encoded (read with * 1437517671). */
public class TargetTracker {
   /**
    * Holds the encoded value; decode it with the multiplier above before any arithmetic.
    */
   static int targetX;
}
