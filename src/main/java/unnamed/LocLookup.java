package unnamed;

/** Letters that stand for two: the second of the pair a ligature spells out. */
public class LocLookup {
   /** The second letter c spells out ('ß' gives 's', 'æ' gives 'e'), or 0 when c is one letter. */
   static int trailingChar(char c, int guard) {
      switch (c) {
         case '\u00df':
            return 's';
         case '\u00e6':
         case '\u0153':
            return 'e';
         case '\u00c6':
         case '\u0152':
            return 'E';
         default:
            return 0;
      }
   }
}
