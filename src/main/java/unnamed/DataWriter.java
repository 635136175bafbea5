package unnamed;

/** Scene camera yaw, kept encoded (written with * -132565193). */
public class DataWriter {
   /**
    * Holds the encoded form; decode it before using it as a yaw.
    */
   static int cameraYaw;
}
