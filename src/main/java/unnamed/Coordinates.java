package unnamed;

/** A world position from the packed int the server writes (plane, x and y: see Colors). */
public class Coordinates {
   static Colors fromPacked(int packed, byte guard) {
      // Every call builds a new Colors from packed.
      return new Colors(packed);
   }
}
