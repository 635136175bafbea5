package unnamed;

/** The second component a running script works on (the ops' secondary form). */
public class SecondaryTarget {
   static CameraState current;
}
