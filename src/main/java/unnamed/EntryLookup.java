package unnamed;

/** Looks a node up by id in a node table (NodeHashSet.lookup); null when it holds none. */
final class EntryLookup {
   /**
    * The private constructor means the class is never instantiated from outside.
    */
   private EntryLookup() {
   }

   static LinkNode find(NodeHashSet table, int id, byte check) {
      return table.lookup(id);
   }
}
