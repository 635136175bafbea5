package unnamed;

/** The sound-effect volume setting (0 to 127). */
public class Gamma {
   /** Stores the sound-effect volume in the preferences (which write their file) and posts VolumeChanged EFFECTS. */
   static void setLevel(int level, int guard) {
      // The level is passed on as given; no clamp to 0..127 is made here.
      ByteOption.cache.setSoundEffectVolumeAndNotify(level, 0);
   }
}
