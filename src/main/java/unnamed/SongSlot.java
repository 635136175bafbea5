package unnamed;

/**
 * One song the music manager handles: which song file it plays (x = archive group, y = file in
 * the group), the player that plays it, and its fade state. The playlist lists (selected, pending,
 * active) hold these.
 */
public class SongSlot {
   /**
    * x is the archive group and y the file; these are the values SelectionListener.onSelect
    * receives.
    */
   int x;
   int y;
   /** The player this slot plays through; null until a reset step gives it one. */
   AudioNative handle;
   /**
    * Set by Playlist.queueSelection on a slot it keeps through one new selection: a slot a later
    * selection finds with it set is stopped at once, any other is faded out.
    */
   boolean started;
   /** Set once StartSongTask has started the slot's player with its track. */
   boolean playerStarted;
   /** True while a fade task is stepping this slot's volume. */
   boolean fading;
   /** The volume last handed to the player, stepped by the fade tasks. */
   float volume;
   /** The slot's full volume: the level a fade-in reaches and a fade-out starts from. */
   int targetVolume;
   /** The song file waiting to be loaded into the player when the slot starts. */
   byte[] pendingTrack;
   int pendingOffset;
   byte[] pendingHeader;
   byte[] pendingData;
}
