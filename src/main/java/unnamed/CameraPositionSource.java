package unnamed;

/** A camera position set from outside (client.cameraPositionSource), in world units. */
public interface CameraPositionSource {
   /**
    * The coordinates come from three separate calls, so they are not read as one snapshot.
    */
   int getX(int guard);

   int getY(byte guard);

   int getHeight(byte guard);
}
