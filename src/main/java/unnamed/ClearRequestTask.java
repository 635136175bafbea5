package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stops the given slots at once and takes them out of the active list; the listeners hear each
 * stopped slot's song.
 */
public class ClearRequestTask extends Task {
   final ArrayList slots;

   ClearRequestTask(Task next, ArrayList slots) {
      super(next);
      this.name = "ClearRequestTask";
      this.slots = slots;
   }

   @Override
   boolean execute(int guard) {
      // The queue runs a finished task once more before dropping it: that run changes nothing.
      if (this.done) {
         return true;
      }

      Iterator it = this.slots.iterator();

      while(it.hasNext()) {
         SongSlot slot = (SongSlot)it.next();
         // A null entry in the list is skipped.
         if (slot == null) {
            continue;
         }

         if (slot.handle != null) {
            // The handle is reset and written out before the slot leaves the active list.
            slot.handle.reset(guard);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)0);
            slot.handle.level = 0;
         }

         Playlist.active.remove(slot);
         // Listeners are told even for a slot that had no handle.
         Playlist.notifyListenersAt(936624059 * slot.x, 1342593683 * slot.y);
      }

      // Always true, because one run handles every slot.
      return true;
   }
}
