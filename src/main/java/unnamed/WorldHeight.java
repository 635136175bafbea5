package unnamed;

/** Scene camera height, kept encoded (written with * 1555522339). */
public class WorldHeight {
   /**
    * Read back with the matching multiplier; the raw field is not the height.
    */
   static int cameraY;
}
