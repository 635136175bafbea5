package unnamed;

/**
 * One song the music manager handles: which song file it plays (x = archive group, y = file in
 * the group), the player that plays it, and its fade state. The playlist lists (selected, pending,
 * active) hold these.
 */
public class SongSlot {
   int x;
   int y;
   /** The player this slot plays through; null until a reset step gives it one. */
   AudioNative handle;
   /** Set once the slot's player has been started. */
   boolean started;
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
