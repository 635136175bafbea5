package unnamed;

/**
 * The chat message's name for the lazy yes/no answer; the constants are those of Modes.
 */
final class TriBool {
   /**
    * These are the same Modes objects, so == against the Modes constants holds.
    */
   static final Modes UNKNOWN = Modes.UNSET;
   static final Modes TRUE = Modes.ON;
   static final Modes FALSE = Modes.OFF;

   private TriBool() {
   }
}
