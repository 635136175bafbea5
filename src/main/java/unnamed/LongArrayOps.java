package unnamed;

/** Keys for the pending spawns of scene objects a world view keeps (MovingEntity.findOrAddEntry). */
public class LongArrayOps {
   /**
    * Keys a new pending spawn by where it applies: its plane, tile, object layer (type) and the
    * view it is in, so the entry carries the same key a scene object there has.
    */
   static void register(WorldView view, PageCache entry, int guard) {
      // Fields are decoded first. Interactive is false and id is 0, so only the plane, tile, layer
      // and view id fill the key.
      entry.hash = LocationKey.compute(entry.level * -1246535827, entry.x * -1120115229, entry.y * -415042087,
         entry.type * -2084342841, false, 0, view.getId(), (byte) 0);
   }
}
