package unnamed;

/** The model archive the kit and spot-animation models are loaded from (set at start-up). */
public class ArchiveSlots {
   /**
    * Null until start-up assigns it, because nothing in this class sets it.
    */
   static Archive secondaryArchive;
}
