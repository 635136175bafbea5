package unnamed;

/**
 * The client's clock. It never runs backwards: when the system clock is set back, the difference
 * is carried as an offset, so times keep rising from where they were.
 */
public class Minimap {
   static long lastTime;
   static long offset;

   /** Turns the camera to the given pitch and yaw (0..2047 per full turn). */
   static void setCameraAngles(int pitch, int yaw, short guard) {
      WorldPitch.cameraPitch = pitch * 874952807;
      DataWriter.cameraYaw = yaw * -132565193;
   }

   public static synchronized long currentTimeMillis(byte guard) {
      long now = System.currentTimeMillis();
      // A backward step of the system clock is added to offset, so no result is below the one
      // before. Example: last 1000, now 900, offset 0 gives offset 100 and returns 1000.
      if (now < lastTime) {
         offset += lastTime - now;
      }

      lastTime = now;
      return now + offset;
   }
}
