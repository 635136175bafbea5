package unnamed;

/**
 * The client's clock. It never runs backwards: when the system clock is set back, the difference
 * is carried as an offset, so times keep rising from where they were.
 */
public class Minimap {
   static long lastTime;
   static long offset;

   public static synchronized long currentTimeMillis(byte guard) {
      long now = System.currentTimeMillis();
      if (now < lastTime) {
         offset += lastTime - now;
      }

      lastTime = now;
      return now + offset;
   }
}
