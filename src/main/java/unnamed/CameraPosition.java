package unnamed;

/** Orbit camera x, kept encoded (written with * 350180659). */
public class CameraPosition {
   /**
    * Holds the encoded form. Decode before any comparison or arithmetic.
    */
   static int orbitX;
}
