package unnamed;

/**
 * The load the scene draw step weighs (client.cameraTarget): zoom is the count it compares, kept
 * encoded (read with * 1188562551). Above 50 in low-detail mode (client.pathEnabled), or above
 * 200 otherwise, standing players are drawn without their animation.
 */
public class CameraTarget {
   /**
    * Decode with the read constant before comparing against 50 or 200.
    */
   int zoom;
}
