package unnamed;

/**
 * How a curve goes on past its first or last key.
 */
public enum ExtrapolationMode {
   LINEAR,
   CUBIC,
   STEP,
   HOLD,
   SMOOTH;
   /** Map ids of the main region set (RegionSnapshot swaps them). */
   static int[][] mapIds;

   // The names the curve code (CurveMath, SplineCurve) uses for the same modes; a mode's id on
   // the stream is its ordinal.
   static final ExtrapolationMode CONSTANT = HOLD;
   /**
    * The aliases are the same objects, so REPEAT == STEP holds and each alias has its mode's
    * ordinal, which is its stream id.
    */
   static final ExtrapolationMode REPEAT = STEP;
   static final ExtrapolationMode CYCLE = SMOOTH;
   static final ExtrapolationMode REVERSE = CUBIC;
   /** Taken for a mode id no mode has. */
   static final ExtrapolationMode DEFAULT = CONSTANT;

   /**
    * A world entity leaves: its world view (kept under the entity's id in client.worldViews) is
    * removed through the client's ObjectCache, which hands it to the host's despawnWorldView first.
    * Read also as despawn.
    */
   static void clearEntity(int id, int guard) {
      client.topLevelWorldView.removeObjectAt(id, guard);
   }

   /**
    * Has the same effect as clearEntity, with the same arguments.
    */
   static void despawn(int id, int guard) {
      clearEntity(id, guard);
   }

   /** A pooled quaternion set to identity (Quaternion.obtainIdentity); released with Quaternion.release. */
   static Quaternion acquireQuaternion(int guard) {
      // guard is not used; every call takes a fresh object from the pool.
      return Quaternion.obtainIdentity();
   }
}
