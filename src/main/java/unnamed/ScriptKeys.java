package unnamed;

/** The script key of a trigger that applies to any group: -1 in the high bits, the id below. */
public class ScriptKeys {
   static int defaultKey(int id, byte guard) {
      // -1 << 8 is -256, so id 5 gives -251. An id of 256 or more carries into the high bits.
      return (-1 << 8) + id;
   }
}
