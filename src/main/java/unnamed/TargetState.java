package unnamed;

/** Fine y (128 per tile) of the point the synced camera follows, kept encoded (read with * 553410473). */
public class TargetState {
   /**
    * Holds the encoded value; decode it with the multiplier above before any arithmetic.
    */
   static int targetY;
}
