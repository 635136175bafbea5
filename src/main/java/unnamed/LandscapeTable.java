package unnamed;

/** Holds the landscape ids of the local region set (RegionSnapshot swaps them). */
class LandscapeTable {
   /**
    * Null until first set; readers must check before indexing.
    */
   static int[] localLandscapeIds;
}
