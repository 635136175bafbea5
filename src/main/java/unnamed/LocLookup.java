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
            // Capitals give 'E' and small letters 'e'; any other char gives 0.
            return 0;
      }
   }

   /**
    * The pending location change of view on tile (x, y) of level in the given layer (the entry
    * MovingEntity.findOrAddEntry keeps), or null when there is none.
    */
   static PageCache lookup(WorldView view, int level, int x, int y, int layer, byte guard) {
      // The entry fields are held encoded, so each is multiplied back before it is compared; the
      // first match wins.
      for (PageCache entry = (PageCache) view.entries.headNode(); entry != null; entry = (PageCache) view.entries.nextCursor()) {
         if (entry.level * -1246535827 == level && entry.x * -1120115229 == x && entry.y * -415042087 == y && entry.type * -2084342841 == layer) {
            return entry;
         }
      }
      return null;
   }
}
