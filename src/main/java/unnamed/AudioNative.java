package unnamed;

/**
 * A music player: the song file it plays, its master volume and its channel state. levels holds
 * each channel's pan, 0 (left) to 16384 (right), with 8192 the middle. While it runs, its stream
 * (SongStream) renders the song into the mixer.
 */
public class AudioNative {
   int[] levels;
   /**
    * Each channel's volume and expression, multiplied together as the channel's loudness in
    * TextLine.computeSampleValue.
    */
   int[] sinTable;
   int[] cosTable;
   /** Master volume, 0 to 255 (held encoded: value * 572535407, read back * 1804823695). */
   int gain;
   /** The song file loaded for playing, and the offset it plays from; null when stopped. */
   byte[] track;
   int trackOffset;
   /** True while the player's output runs (between start and prepare). */
   boolean running;
   /** A counter the music manager keeps on the player (value encoded by its callers). */
   int level;
   /** The stream rendering this player into Renderer.mixer while it runs; null while stopped. */
   SongStream stream;

   /** Stops the song: the loaded track is dropped. */
   void reset(int guard) {
      // Only the song is dropped. running and stream are left as they are.
      this.track = null;
      this.trackOffset = 0;
   }

   /** Loads a song file and plays it from the given offset. */
   void load(byte[] track, int offset, byte guard) {
      this.track = track;
      this.trackOffset = offset;
   }

   /** Starts the player's output: its stream joins the mixer. */
   static void start(AudioNative player, int guard) {
      player.running = true;
      // The stream is made and added to the mixer only once. Starting a running player again adds
      // nothing.
      if (player.stream == null) {
         player.stream = new SongStream(player);
         Renderer.mixer.addStream(player.stream);
      }
   }

   /** Stops the player's output: its stream leaves the mixer after its next turn. */
   static void prepare(AudioNative player, byte guard) {
      player.running = false;
      player.stream = null;
   }

   /** Sets the master volume. */
   static void write(AudioNative player, int volume, byte guard) {
      // There is no range check, so a volume outside 0 to 255 is stored as given.
      player.gain = volume * 572535407;
   }

   /** True while the player runs with a song loaded. */
   static boolean isReady(AudioNative player, int guard) {
      // Both are needed: running with no track, or holding a track while stopped, is not ready.
      return player.running && player.track != null;
   }
}
