package unnamed;

/** How many of the timer slots in Timers run now. */
public class TimerState {
   /**
    * Counts slots of Timers, so it never exceeds their 32.
    */
   static int activeCount;
}
