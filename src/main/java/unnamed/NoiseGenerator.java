package unnamed;

/** One of the three kinds a world entity definition picks with opcode 24 (by id 0 to 2); FIRST until one is read. */
public enum NoiseGenerator {
   FIRST,
   SECOND,
   THIRD;

   /**
    * Same instance as FIRST.
    */
   static final NoiseGenerator DEFAULT = FIRST;
}
