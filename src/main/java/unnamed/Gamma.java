package unnamed;

/** The sound-effect volume setting (0 to 127). */
public class Gamma {
   /** Stores the sound-effect volume in the preferences (which write their file). */
   static void setLevel(int level, int guard) {
      ByteOption.cache.setSoundEffectVolumeValue(level);
   }
}
