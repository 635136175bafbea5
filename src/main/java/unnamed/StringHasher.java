package unnamed;

/** Hashes names into the int keys settings are stored under. */
public class StringHasher {
   /** The text's chars folded as h * 31 + c, first to last (so equal texts give equal keys). */
   static int hash(String text, int guard) {
      int h = 0;

      for(int i = 0; i < text.length(); ++i) {
         // Overflow wraps silently. Example: "ab" gives 97 * 31 + 98 = 3105.
         h = h * 31 + text.charAt(i);
      }

      return h;
   }
}
