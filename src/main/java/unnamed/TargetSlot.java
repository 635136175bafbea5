package unnamed;

/** A slot that can be the active one (ActiveHolder.current). */
public class TargetSlot {
   /** The world map element layouts by element type, made as they are first asked for. */
   static final java.util.HashMap<Integer, Config2> configs = new java.util.HashMap<>();

   /** The layout of world map element type id (a new one, unaligned, for a type not seen yet). */
   static Config2 getConfig(int id, int guard) {
      // computeIfAbsent keeps the new layout, so later calls for the same id get that same object.
      return configs.computeIfAbsent(id, key -> new Config2());
   }
}
