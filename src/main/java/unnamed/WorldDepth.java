package unnamed;

/** Scene camera z, kept encoded (written with * -1113174255). */
public class WorldDepth {
   /**
    * Read back with the matching multiplier; the raw field is not the depth.
    */
   static int cameraZ;
}
