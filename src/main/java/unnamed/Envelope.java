package unnamed;

/**
 * Volume shape of an instrument note: a decay rate, and (position, level) byte pairs for the
 * note's attack and for its release loop. A null table means no shaping.
 */
public class Envelope {
   int decaySteps;
   /**
    * Entries come in (position, level) pairs, so index 2i holds a position and 2i + 1 its level.
    */
   byte[] levels;
   byte[] loopLevels;
}
