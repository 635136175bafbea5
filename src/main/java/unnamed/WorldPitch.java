package unnamed;

/** Scene camera pitch, kept encoded (written with * 874952807). */
public class WorldPitch {
   /**
    * Read back with the matching multiplier; the raw field is not the pitch.
    */
   static int cameraPitch;
}
