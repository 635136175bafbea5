package unnamed;

/** Finds a fixed instance by the id it is written under on the stream. */
public class HandleRegistry {
   /** The mode whose id (ordinal) is id, or null when none has it. */
   static Object findById(ExtrapolationMode[] modes, int id, byte check) {
      for (int index = 0; index < modes.length; index++) {
         // Linear search; the first mode with that ordinal wins, and an empty array gives null.
         if (modes[index].ordinal() == id) {
            return modes[index];
         }
      }

      return null;
   }

   /** The choice stored under id (its place in choices), or null when id is out of range. */
   static Object lookup(Object[] choices, int id, byte check) {
      // A negative or too-large id gives null instead of throwing.
      return id >= 0 && id < choices.length ? choices[id] : null;
   }
}
