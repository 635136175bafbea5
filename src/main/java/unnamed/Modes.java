package unnamed;

/**
 * A lazily filled yes/no answer: UNSET until the first lookup, then ON or OFF until a reset sets
 * UNSET again.
 */
public enum Modes {
   UNSET,
   ON,
   OFF;

   /** The state a reset puts a cached answer back to: not looked up yet. */
   static final Modes defaultMode = UNSET;

   /**
    * As the "playsong" command reads this name: plays the song whose group in the song archive
    * (Session2.archive) is named name, at volume, at once; the playing songs fade out meanwhile,
    * over FadeOutTask.DEFAULT_FADE_DURATION cycles. Throws when no group has that name.
    */
   static void playSong(String name, int volume, int guard) {
      // Without an archive there is no group, so this throws too.
      int group = Session2.archive == null ? -1 : Session2.archive.getGroupId(name, guard);
      if (group < 0) {
         throw new IllegalArgumentException(name);
      }
      SongSlot slot = new SongSlot();
      // x holds the group, encoded; y starts at 0.
      slot.x = group * 1714892147;
      slot.y = 0;
      slot.targetVolume = volume * 1125702865;
      java.util.ArrayList<SongSlot> list = new java.util.ArrayList<>();
      list.add(slot);
      // The one slot is queued with the default fade duration.
      Playlist.queueSelection(list, 0, FadeOutTask.DEFAULT_FADE_DURATION, 0, 0, false);
   }
}
