package unnamed;

public class PacketFactory {
   /**
    * A new packet of the given kind whose buffer already holds the opcode, offset by the next
    * value of cipher (none while no connection has made one: such a packet only waits in the
    * queue). The buffer holds 5000 bytes, what the packet writer sends at most at once.
    */
   static Checks create(PacketType type, StreamCipher cipher, int check) {
      // Reuses a released packet when one is spare; its buffer is always replaced with a new one.
      Checks packet = spareCount > 0 ? spare[--spareCount] : new Checks();
      packet.buffer = new Buffer(5000);
      // The cipher offsets the opcode with its next value, so packets must be created in the order
      // they are sent.
      packet.buffer.writeByte(type.opcode + (cipher == null ? 0 : cipher.nextInt(check)), check);
      return packet;
   }

   /** Sent packets kept for reuse; create takes from here before making a new one. */
   static final Checks[] spare = new Checks[300];
   static int spareCount;

   static void release(Checks packet) {
      // Once 300 are spare, a released packet is dropped.
      if (spareCount < spare.length) {
         spare[spareCount++] = packet;
      }
   }
}
