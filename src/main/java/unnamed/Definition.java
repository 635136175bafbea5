package unnamed;

/**
 * A variable bit field: bits shift to maskIndex (inclusive) of client variable index. The three
 * fields are kept encoded (read with * 83079267, * 214779061 and * 1044356817).
 */
public class Definition {
   int index;
   int shift;
   int maskIndex;

   /** Decoded definitions by id; ImageSize.loadDefinition fills it. */
   static final Cache cache = new Cache(64);
   /** The config archive the definitions are read from (group 14, one file per id). */
   static Archive archive;

   /**
    * Reads opcodes until a 0: opcode 1 is the variable index (unsigned short), then the low and
    * high bit (one unsigned byte each). Any other opcode is a format error.
    */
   void decode(Buffer buffer, int guard) {
      for (;;) {
         int opcode = buffer.readUnsignedByte(0);
         if (opcode == 0) {
            return;
         }
         // An unknown opcode throws, since the bytes after it cannot be parsed.
         if (opcode != 1) {
            throw new IllegalStateException("bad opcode " + opcode);
         }
         // All three fields are stored encoded, each with its own multiplier; a second opcode 1
         // overwrites the first.
         this.index = buffer.readUnsignedShort(0) * -490450613;
         this.shift = buffer.readUnsignedByte(0) * -369587811;
         this.maskIndex = buffer.readUnsignedByte(0) * 951286321;
      }
   }
}
