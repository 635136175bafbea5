package unnamed;

/** Orbit camera height, kept encoded (written with * -1649351707). */
public class CameraHeight {
   /**
    * Holds the encoded form. Decode before any comparison or arithmetic.
    */
   static int orbitY;
}
