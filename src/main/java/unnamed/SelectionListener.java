package unnamed;

/**
 * Told when the music manager stops a song slot: x and y are the slot's song (archive group and
 * file).
 */
public interface SelectionListener {
   /**
    * x is the archive group and y the file within it, as in SongSlot.
    */
   void onSelect(int x, int y, int guard);
}
