package unnamed;

/** The colours for ColorSlots.slots, per slot by the player's pick (read by ColorPalette.decode). */
public class ModelArchives {
   /**
    * Five slots, each an empty array until colours are put in.
    */
   static short[][] textures = new short[5][0];
}
