package unnamed;

/**
 * One change to a clan's settings (StreamWriter holds the settings): read from a Buffer, then
 * applied to the settings. Each kind of change reads and applies its own fields.
 */
public abstract class MathUtils {
   /** Reads this change's fields; check is the callers' guard. */
   abstract void readValue(Buffer buffer, int check);

   /** Reads this change's fields. */
   abstract void readText(Buffer buffer);

   /** Applies this change to the settings; check is the callers' guard. */
   abstract void writeValue(StreamWriter writer, int check);

   /** Applies this change to the settings. */
   abstract void writeText(StreamWriter writer);

   /** Applies this change to the settings. */
   abstract void writeTextCopy(StreamWriter writer);

   /**
    * The state of frame set id (AnimationSequence.getFrameSetKind): 0 ready to use, 1 still
    * loading, 2 not available.
    */
   static int checkRange(int id, int check) {
      // Passes straight through; check is not used.
      return AnimationSequence.getFrameSetKind(id);
   }
}
