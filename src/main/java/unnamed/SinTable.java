package unnamed;

/** The sprite archive the world entity definitions take their linked sprites from. */
public class SinTable {
   /**
    * Static and null until assigned, and shared by every world entity definition.
    */
   static Archive spriteArchive;
}
