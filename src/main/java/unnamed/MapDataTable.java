package unnamed;

/** Holds the map data of the main region set (RegionSnapshot swaps them). */
class MapDataTable {
   /**
    * Static and shared by all callers; null until something assigns it.
    */
   static byte[][] mapData;
}
