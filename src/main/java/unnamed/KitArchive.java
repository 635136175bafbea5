package unnamed;

/** The config archive the kit and spot-animation definitions are decoded from (set at start-up). */
public class KitArchive {
   /**
    * Null until start-up sets it. ItemDefinition and ItemCache treat null as no stored data.
    */
   static Archive primaryArchive;
}
