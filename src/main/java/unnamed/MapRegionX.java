package unnamed;

/** The x of the scene zone the server's scene updates name tiles in (encoded, read with * 75800003). */
public class MapRegionX {
   /**
    * Held encoded; a raw value written here reads back as a different number.
    */
   static int baseX;
}
