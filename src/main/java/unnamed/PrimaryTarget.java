package unnamed;

/** The component a running script works on when an op names no other. */
public class PrimaryTarget {
   /**
    * Null until assigned.
    */
   static CameraState current;
}
