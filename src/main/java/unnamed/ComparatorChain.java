package unnamed;

/** The menu's open state: whether the right-click menu is shown. */
public class ComparatorChain {
   /** Terrain data of the local region set (RegionSnapshot swaps them). */
   static byte[][] localTerrainData;
   static boolean menuOpen;

   /** Closes the menu. */
   static void reset(int guard) {
      menuOpen = false;
   }
}
