package unnamed;

/**
 * The client's packet table: each outgoing packet kind with its opcode and body size. A size of
 * -1 means a body of up to 255 bytes led by a one-byte length.
 */
public class PacketType {
   static final PacketType MESSAGE = new PacketType(1, -1);

   final int opcode;
   final int size;

   PacketType(int opcode, int size) {
      this.opcode = opcode;
      this.size = size;
   }
}
