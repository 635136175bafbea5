package unnamed;

/**
 * One outgoing packet: its buffer holds the ciphered opcode, then the body.
 */
public class Checks extends LinkedNode {
   Buffer buffer;
   /** The body length, set when the packet is queued; kept times -966165823 by its writers. */
   int size;

   /** Hands the sent packet back to PacketFactory for reuse. */
   void recycle(byte check) {
      // After this the packet may be handed out again, so neither it nor its buffer may be used.
      PacketFactory.release(this);
   }
}
