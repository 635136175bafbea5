package unnamed;

/** The y of the scene zone the server's scene updates name tiles in (encoded, read with * -1104630569). */
public class MapRegionY {
   /**
    * Held encoded; a raw value written here reads back as a different number.
    */
   static int baseY;
}
