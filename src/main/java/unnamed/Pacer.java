package unnamed;

/**
 * Paces the client's cycle loop: each call sleeps until the next tick is due and returns how many
 * ticks of the given interval (milliseconds) have passed.
 */
public abstract class Pacer {
   /**
    * Returns the number of ticks passed, so a late call can return more than 1.
    */
   public abstract int paceFrames(int interval, int minSleep);

   public abstract int syncFrames(int interval, int minSleep, byte check);

   public abstract void resetTimer();

   public abstract int paceFramesSleep(int interval, int minSleep);

   public abstract void resetTime(byte check);

   public abstract void resetClock();

   public abstract void initClock();

   public abstract int paceDefault(int interval, int minSleep);

   /** As the song commands read this name: stops the playing songs (Playlist.resetActive; x and y 0: at once). */
   static void stopSong(int x, int y, byte guard) {
      // Both 0 stops the songs at once; other values go straight to resetActive.
      Playlist.resetActive(x, y);
   }
}
