package unnamed;

/** Chunk y of the centre of the map area loaded last, kept encoded (read with * -1752506919). */
public class CurrentRegionY {
   static int regionY;
}
