package unnamed;

/** Holds the object ids of the local region set (RegionSnapshot swaps them). */
class ObjectIdTable {
   /**
    * Null until assigned; RegionSnapshot swaps the whole array.
    */
   static int[] localObjectIds;
}
