package unnamed;

/**
 * Swaps the first two active slots, so the song being faded in becomes the first one.
 */
public class SwapCommand extends Task {
   SwapCommand(Task next) {
      super(next);
      this.name = "SwapCommand";
   }

   @Override
   boolean execute(int guard) {
      // The queue runs a finished task once more before dropping it: that run changes nothing.
      if (this.done) {
         return true;
      }

      // With fewer than two active slots nothing moves, and the task still reports finished.
      if (Playlist.active.size() > 1) {
         Object first = Playlist.active.get(0);
         Playlist.active.set(0, Playlist.active.get(1));
         Playlist.active.set(1, first);
      }

      // The swap is always finished in one step.
      return true;
   }
}
