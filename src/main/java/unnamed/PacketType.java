package unnamed;

/**
 * The client's packet table: each outgoing packet kind with its opcode and body size. A size of
 * -1 means a body of up to 255 bytes led by a one-byte length.
 */
public class PacketType {
   static final PacketType MESSAGE = new PacketType(1, -1);
   static final PacketType CLAN_MEMBER_ACTION = new PacketType(2, -1);
   /** The designed appearance: gender, seven kit ids and five colours (20 bytes). */
   static final PacketType PACKET_ACTION = new PacketType(3, 20);
   /** Friend and ignore list requests: each body is a length byte and a name (FRIEND_SETRANK adds a rank byte). */
   static final PacketType FRIENDLIST_ADD = new PacketType(4, -1);
   static final PacketType FRIENDLIST_DEL = new PacketType(5, -1);
   static final PacketType FRIEND_SETRANK = new PacketType(6, -1);
   static final PacketType IGNORELIST_ADD = new PacketType(7, -1);
   static final PacketType IGNORELIST_DEL = new PacketType(8, -1);
   /** A delay in ticks (one int; MiscUtils.sendTimedPacket). */
   static final PacketType TIMED_PACKET = new PacketType(9, 4);
   /** A short value then an int (ClientUtils.sendPacket). */
   static final PacketType SEND = new PacketType(10, 6);
   /** A chat command ("::name"): a length byte, then the command text. */
   static final PacketType clientCommand = new PacketType(11, -1);
   /** A menu entry picked on an NPC: the entry's action (its opcode, less 2000 when raised) and the NPC's index, two shorts. */
   static final PacketType NPC_OPTION = new PacketType(12, 4);

   /** The smoothed camera's speed: the share (per 1000) of the remaining distance it moves each cycle (encoded, read with * -1644948075). */
   static int moveRate;

   final int opcode;
   final int size;

   PacketType(int opcode, int size) {
      this.opcode = opcode;
      // -1 marks a body led by one length byte, so it cannot exceed 255 bytes.
      this.size = size;
   }
}
