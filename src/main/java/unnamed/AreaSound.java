package unnamed;

/**
 * A sound the server plays at a tile (scene update ADD_LOC of ActionUtil.handleSceneOp, queued by
 * MapState.addLoc in MapState.areaSounds): sound id, in world view viewId at tile (x, y), heard
 * up to range tiles away, played count times after delay (offset as sent).
 */
public class AreaSound {
   /**
    * Every field except delay is final, so once a sound is queued only its countdown changes.
    */
   final int viewId;
   final int id;
   final int x;
   final int y;
   final int range;
   final int offset;
   /** Cycles left before it plays (counted down by SceneSounds.step). */
   int delay;
   final int count;

   /**
    * Each argument is stored as given, with no range check.
    */
   AreaSound(int viewId, int id, int x, int y, int range, int offset, int delay, int count) {
      this.viewId = viewId;
      this.id = id;
      this.x = x;
      this.y = y;
      this.range = range;
      this.offset = offset;
      this.delay = delay;
      this.count = count;
   }
}
