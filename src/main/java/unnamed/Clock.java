package unnamed;

/** The client's wall clock in milliseconds, used to time transitions and fades. */
public class Clock {
   public static long now(byte check) {
      return System.currentTimeMillis();
   }
}
