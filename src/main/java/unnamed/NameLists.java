package unnamed;

/**
 * Name-list membership under the name the chat filters call it by; the lookup is the name
 * table's own (EntryTable2.containsKeyStatic).
 */
final class NameLists {
   private NameLists() {
   }

   static boolean contains(EntryTable2 list, CacheKey key, int check) {
      // check is passed unchanged to containsKeyStatic.
      return EntryTable2.containsKeyStatic(list, key, check);
   }
}
