package unnamed;

import java.util.HashMap;

/**
 * A struct definition: a table of parameters (an int or a string) by parameter id, read from the
 * config archive (group 34) by PacketWriter.loadComposition, which caches it by id.
 */
public class StructDefinition implements net.runelite.api.StructComposition {
   /**
    * Definitions are cached by id once loaded, so each is decoded only once while cached.
    */
   static final Cache cache = new Cache(64);
   static Archive archive;
   /** -1 until loadComposition has posted the definition. */
   int id = -1;
   HashMap<Integer, Object> params;

   @Override
   public int getId() {
      return this.id;
   }

   /** Reads opcodes until 0; opcode 1 is the parameter table. */
   void decode(Buffer buffer, int check) {
      while (true) {
         int opcode = buffer.readUnsignedByte(check);
         if (opcode == 0) {
            return;
         }
         // An unknown opcode stops decoding with an exception rather than skipping the data.
         if (opcode != 1) {
            throw new IllegalStateException("struct opcode " + opcode);
         }
         // A single count byte allows at most 255 parameters per opcode 1.
         int count = buffer.readUnsignedByte(check);
         // A second opcode 1 adds to the same table. A repeated key keeps the later value.
         if (this.params == null) {
            this.params = new HashMap<>();
         }
         for (int i = 0; i < count; ++i) {
            // Type byte 1 means a string; any other value means an int.
            boolean isString = buffer.readUnsignedByte(check) == 1;
            // The parameter id is three bytes.
            int key = Buffer.readMedium(buffer, (byte) 1);
            this.params.put(key, isString ? buffer.readString(check) : (Object) buffer.readInt(check));
         }
      }
   }

   /** After decoding: a definition without parameters gets an empty table. */
   void postDecode(byte check) {
      // Lookups after decoding can then rely on params never being null.
      if (this.params == null) {
         this.params = new HashMap<>();
      }
   }
}
