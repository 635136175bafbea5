package unnamed;

/** Hears that a client setting changed. */
public class Brightness {
   /**
    * A setting of ByteOption.cache changed: the settings are written to their file at once, so
    * the next start reads them back.
    */
   static void notifyChanged(int guard) {
      ClientPreferences.saveToServer();
   }

   /** Stores the music volume (0 to 255) in the preferences, as a fraction of the full level. */
   static void setLevel(int level, int guard) {
      ClientPreferences.setMusicVolume(ByteOption.cache, level / 255.0D);
   }
}
