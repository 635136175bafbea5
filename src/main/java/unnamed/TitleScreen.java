package unnamed;

/** Title and options state the menu code reads. */
public class TitleScreen {
   /** While set, the menu offers no options on targets (only Examine). */
   static boolean optionsHidden;
}
