package unnamed;

/** The archive client scripts are loaded from (group = script id, file 0). */
public class Archives {
   /**
    * Static and never set here, so it stays null until start-up assigns it.
    */
   static Archive scripts;
}
