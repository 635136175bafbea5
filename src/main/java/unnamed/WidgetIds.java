package unnamed;

/**
 * Static lists and tables the widget code keys its look-ups on.
 */
public class WidgetIds {
   /** The entries loaded so far; NamedEntry.isLoaded asks whether it holds one. */
   static NodeList entryKey = new NodeList();

   /**
    * The components by packed id (group << 16 | child): scripts name a target component by that id
    * (WidgetScriptOps), and a component finds its parent by its parentKey (ObfuscatedPanel).
    * lookup is the name the parent walk uses for the same table.
    */
   static final WidgetIds registry = new WidgetIds();
   /**
    * lookup is the same object as registry, so a component put in one is found through the other.
    */
   static final WidgetIds lookup = registry;

   final java.util.HashMap<Integer, CameraState> components = new java.util.HashMap<>();

   /** The component with the given packed id, or null when none is held. */
   CameraState lookup(int id, int guard) {
      // Example packed id: group 10, child 3 gives 10 << 16 | 3 = 655363.
      return this.components.get(id);
   }

   /** The same as lookup (the name the parent walk calls). */
   CameraState find(int id, int guard) {
      return this.lookup(id, guard);
   }

   /** The key of a component's viewport click area (CameraState.getHitbox). */
   static final int viewport = 0;
}
