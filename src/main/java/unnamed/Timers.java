package unnamed;

/** The 32 timer slots: when each started and when it ends (0 when unused). */
public class Timers {
   /**
    * startTimes and endTimes share one slot index, 0 to 31.
    */
   static final long[] startTimes = new long[32];
   static final long[] endTimes = new long[32];
}
