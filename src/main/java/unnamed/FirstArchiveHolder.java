package unnamed;

/** The first of the two archives handed over together by Mode.assignHandles. */
public class FirstArchiveHolder {
   /**
    * Stays null until it is assigned, so any read before Mode.assignHandles sees null.
    */
   static Archive archive;
}
