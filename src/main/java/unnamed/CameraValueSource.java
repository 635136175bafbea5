package unnamed;

/** A camera angle set from outside (client.cameraPitchSource, client.cameraYawSource). */
public interface CameraValueSource {
   /**
    * Pitch and yaw each have their own source, each read separately.
    */
   int getValue(byte guard);
}
