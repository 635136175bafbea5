package unnamed;

/** Chunk x of the centre of the map area loaded last, kept encoded (read with * -1393230193). */
public class CurrentRegionX {
   static int regionX;
}
