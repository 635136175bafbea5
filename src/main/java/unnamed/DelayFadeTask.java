package unnamed;

/**
 * Waits a number of cycles, then finishes so that its follow-up runs: the pause before a fade or
 * a start.
 */
public class DelayFadeTask extends Task {
   int cyclesLeft;

   DelayFadeTask(Task next, int cycles) {
      super(next);
      this.name = "DelayFadeTask";
      this.cyclesLeft = cycles;
   }

   @Override
   boolean execute(int guard) {
      // With cycles 3 this returns false three times and true on the fourth call; 0 or less
      // finishes at once.
      if (this.cyclesLeft > 0) {
         --this.cyclesLeft;
         return false;
      }

      return true;
   }
}
