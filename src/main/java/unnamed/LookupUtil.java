package unnamed;

/** Finding a kind by the id it is written with. */
public class LookupUtil {
   /** The kind among values whose id is the given one; null when none is. */
   static Lobby findById(Lobby[] values, int id, byte guard) {
      // The first match wins when ids repeat; a null element would throw.
      for (Lobby value : values) {
         if (value.id == id) {
            return value;
         }
      }

      return null;
   }
}
