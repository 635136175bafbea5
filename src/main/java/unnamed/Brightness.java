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

   /**
    * Sets the music volume (0 to 255): the level the preferences start songs at (posting
    * VolumeChanged MUSIC), and the volume of the songs playing that no fade is stepping.
    */
   static void setLevel(int level, int guard) {
      ByteOption.cache.setGammaNotify(level, (byte) 0);
      for (Object entry : Playlist.active) {
         SongSlot slot = (SongSlot) entry;
         // Empty slots, slots with no player and slots in mid-fade are skipped, so a fade keeps
         // its own target.
         if (slot != null && slot.handle != null && !slot.fading) {
            // targetVolume is stored encoded (level * 1125702865), while volume is stored plain.
            slot.targetVolume = level * 1125702865;
            slot.volume = level;
            AudioNative.write(slot.handle, level, (byte) 0);
         }
      }
   }
}
