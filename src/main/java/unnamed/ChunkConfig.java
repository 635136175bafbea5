package unnamed;

/** A chunk's settings: its index (held encoded, value * 758028645) and its overhead archive ids. */
public class ChunkConfig {
   int index;
   int[] overheadArchiveIds;

   int[] getOverheadArchiveIds() {
      return this.overheadArchiveIds;
   }

   /** A new vector (from Vec3Factory's pool) with the same x, y and z as base. */
   static Canvas copyOf(Canvas base, int guard) {
      return Vec3Factory.create(base.x, base.y, base.z, guard);
   }
}
