package unnamed;

/**
 * Lookups the map and appearance code share: item definitions by id. As a world map element
 * (TupleComparator.refreshAll), one whose shown type follows state that can change while the map
 * is open, so a region refresh works it out again.
 */
public abstract class MapConstants extends WorldMapElement {
   MapConstants(CoordPacker origin, CoordPacker location) {
      super(origin, location);
   }

   /** Works out again what the element shows from the state it follows. */
   abstract void refresh();

   static void refreshElement(MapConstants element, int guard) {
      // Static entry point; the subclass decides what refresh works out again.
      element.refresh();
   }

   /** The definition of item id (see ItemDefinition.get). */
   static ItemDefinition getItemDefinition(int id, short guard) {
      // Passes straight through; guard is not used.
      return ItemDefinition.get(id);
   }
}
