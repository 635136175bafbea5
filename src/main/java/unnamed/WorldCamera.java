package unnamed;

/** Scene camera x, kept encoded (written with * -1481278697). */
public class WorldCamera {
   /**
    * Read back with the matching multiplier; the raw field is not the coordinate.
    */
   static int cameraX;
}
