package unnamed;

/** The menu's open state: whether the right-click menu is shown. */
public class ComparatorChain {
   static boolean menuOpen;

   /** Closes the menu. */
   static void reset(int guard) {
      menuOpen = false;
   }
}
