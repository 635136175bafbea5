package unnamed;

/**
 * Moves an entity's position toward its newest queued destination, one step per call, as a moving
 * entity's cycle drives it. Tween is the one way of moving.
 */
public abstract class Pathfinder {
   /** Starts a move from start to the cursor's tile at the given cycle. */
   abstract void begin(TilePosition start, Cursor cursor, int cycle, int check);

   /** Writes the position for the cycle into out; true once the move is complete. */
   abstract boolean advance(TilePosition out, int cycle, int step, byte check);

   /** Shifts the move by dx, dy tiles when the scene's origin moves. */
   abstract void translate(int dx, int dy, int check);

   /**
    * The same shapes as begin, advance and translate without the check arguments; every subclass
    * implements each one.
    */
   abstract boolean advance(TilePosition out, int cycle, int check);

   abstract void resetTween(TilePosition start, Cursor cursor, int cycle);

   abstract void setRegion(int dx, int dy);

   abstract boolean stepTween(TilePosition out, int cycle, int check);

   abstract void restartTween(TilePosition start, Cursor cursor, int cycle);

   abstract void setArea(int dx, int dy);
}
