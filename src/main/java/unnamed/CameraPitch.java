package unnamed;

/** Orbit camera pitch, kept encoded (written with * 796869631). */
public class CameraPitch {
   /**
    * Holds the encoded form. Decode before any comparison or arithmetic.
    */
   static int orbitPitch;
}
