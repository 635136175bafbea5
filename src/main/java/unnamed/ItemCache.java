package unnamed;

/**
 * The definition of one client setting (group 16 of the config archive), decoded on first use and
 * kept: its type, which part of the client a change of the setting touches
 * (KeyInputController.applySetting). Stored layout: opcodes until 0; opcode 1 is followed by the
 * type as an unsigned short.
 */
public class ItemCache {
   /**
    * The config group holding setting definitions, one file per setting id.
    */
   static final int GROUP = 16;
   static final java.util.HashMap<Integer, ItemCache> cache = new java.util.HashMap<>();
   /** The setting's type (held encoded: written * 1387864311, read * 741056711). */
   int type;

   /** The definition of setting id; one with no stored data has type 0. */
   static ItemCache get(int id, byte guard) {
      ItemCache definition = cache.get(id);
      if (definition == null) {
         definition = new ItemCache();
         byte[] data = KitArchive.primaryArchive == null ? null : Archive.loadFileByIds(KitArchive.primaryArchive, GROUP, id, guard);
         if (data != null) {
            definition.decode(new Buffer(data));
         }
         // The definition is cached whether or not data was found, so each id is looked up in the
         // archive at most once.
         cache.put(id, definition);
      }
      return definition;
   }

   void decode(Buffer buffer) {
      // Reading stops at the first byte that is not 1, whether the 0 end marker or any other. When
      // opcode 1 repeats, the last type read wins.
      for (int opcode = buffer.readUnsignedByte(0); opcode == 1; opcode = buffer.readUnsignedByte(0)) {
         this.type = buffer.readUnsignedShort(0) * 1387864311;
      }
   }
}
