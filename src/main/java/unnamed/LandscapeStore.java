package unnamed;

/** Holds the landscape ids of the main region set (RegionSnapshot swaps them). */
class LandscapeStore {
   /**
    * Null until first set; readers must check before indexing.
    */
   static int[] landscapeIds;
}
