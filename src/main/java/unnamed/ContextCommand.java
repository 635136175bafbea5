package unnamed;

import java.util.Iterator;

/**
 * Reads each pending slot's song file (group x, file y) from the song archive and, once every one
 * is held, moves the pending slots into the active list. While the archive does not hold a file
 * yet the task waits. The patch and sample archives (the synthesizer's instruments) are not read
 * here: the synthesizer's instrument loading is not part of this code.
 */
public class ContextCommand extends Task {
   final Archive songs;

   ContextCommand(Task next, Archive songs, Archive patches, Archive samples) {
      super(next);
      this.name = "ContextCommand";
      this.songs = songs;
   }

   @Override
   boolean execute(int guard) {
      // Without an archive the task fails and reports itself finished instead of waiting.
      if (this.songs == null) {
         this.fail("no song archive", (byte)0);
         return true;
      }

      boolean allLoaded = true;
      Iterator it = Playlist.pending.iterator();

      while(it.hasNext()) {
         SongSlot slot = (SongSlot)it.next();
         if (slot.pendingTrack == null) {
            // A slot that already holds its track is skipped, so each file is read once across
            // runs.
            slot.pendingTrack = Archive.loadFileByIds(this.songs, 936624059 * slot.x, 1342593683 * slot.y, guard);
            allLoaded &= slot.pendingTrack != null;
         }
      }

      // Returning false runs the task again later; tracks loaded so far stay on their slots.
      if (!allLoaded) {
         return false;
      }

      it = Playlist.pending.iterator();

      while(it.hasNext()) {
         Object slot = it.next();
         // Slots already active are skipped, so the active list never gets a slot twice.
         if (!Playlist.active.contains(slot)) {
            Playlist.active.add(slot);
         }
      }

      return true;
   }
}
