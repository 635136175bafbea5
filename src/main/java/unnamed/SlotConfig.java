package unnamed;

/**
 * A text language setting: which rules texts in that language are normalized and sorted by.
 */
public class SlotConfig {
   /** The language whose texts are compared from their ends backwards. */
   static final SlotConfig reversed = new SlotConfig();

   /** c without its accent ('é' gives 'e'); a ligature gives its first letter ('æ' gives 'a'). */
   static char normalize(char c, SlotConfig config, int guard) {
      switch (c) {
         // ß and these ligatures have no NFD decomposition, so they are mapped by hand.
         case '\u00df':
            return 's';
         case '\u00e6':
            return 'a';
         case '\u00c6':
            return 'A';
         case '\u0153':
            return 'o';
         case '\u0152':
            return 'O';
         default:
            // NFD splits an accented letter into its base and combining marks, and charAt(0) keeps
            // the base.
            String plain = java.text.Normalizer.normalize(String.valueOf(c), java.text.Normalizer.Form.NFD);
            return plain.charAt(0);
      }
   }

   /** The place of c in the language's order: its character code. */
   static int sortKey(char c, SlotConfig config, int guard) {
      // config is not consulted, so every language orders by character code.
      return c;
   }
}
