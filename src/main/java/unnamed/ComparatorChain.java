package unnamed;

/** The local region set's terrain data; and the reset of the right-click menu, which closes it. */
public class ComparatorChain {
   /** Terrain data of the local region set (RegionSnapshot swaps them). */
   static byte[][] localTerrainData;

   /** Closes the menu (client.menuOpen). */
   static void reset(int guard) {
      // Only the open flag is cleared; the menu's entries are left as they are.
      client.menuOpen = false;
   }
}
