package unnamed;

/** Reads fields packed in a component's flags. */
public class ArrayUtils {
   /**
    * The target bits of a component's flags (bits 11 to 16): which kinds of things it can be used
    * on. Zero means none. Bits 1 to 10 hold its actions and bits 17 to 19 its drag depth.
    */
   static int maskValue(int flags, byte guard) {
      // Flags 0x1800 (bits 11 and 12 set) give 3.
      return flags >> 11 & 63;
   }
}
