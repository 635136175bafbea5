package unnamed;

/** Coordinates under the name the player sync's spawn records decode their descriptor with. */
public class DescriptorDecoder {
   static Colors decode(int packed, byte guard) {
      // A plain delegate; both arguments pass through unchanged.
      return Coordinates.fromPacked(packed, guard);
   }
}
