package unnamed;

/** The table the loaded definitions are kept in, by id. */
final class EntryTables {
   /**
    * One shared table; get returns this same instance every time.
    */
   static final NodeHashSet definitions = new NodeHashSet(64);

   private EntryTables() {
   }

   static NodeHashSet get(int check) {
      return definitions;
   }
}
