package unnamed;

import java.util.Iterator;

/**
 * Readies the pending slots for a new start: each gets a player if it has none, and its start and
 * fade state and volume go back to zero.
 */
public class ResetCommand extends Task {
   ResetCommand(Task next) {
      super(next);
      this.name = "ResetCommand";
   }

   @Override
   boolean execute(int guard) {
      // The queue runs a finished task once more before dropping it: that run changes nothing.
      if (this.done) {
         return true;
      }

      Iterator it = Playlist.pending.iterator();

      while(it.hasNext()) {
         SongSlot slot = (SongSlot)it.next();
         // A player is made only for a slot that has none; an existing player is kept.
         if (slot.handle == null) {
            slot.handle = new AudioNative();
         }

         // Every slot is reset, including slots that already had a player.
         slot.started = false;
         slot.playerStarted = false;
         slot.fading = false;
         slot.volume = 0.0F;
      }

      return true;
   }
}
