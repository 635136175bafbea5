/*
 * Keeps a packet's bytes in one array field: each getter returns that array itself, and each
 * setter stores the given array in its place, so caller and buffer share one array without copies.
 */
package unnamed;

/** A PacketBuffer2 that holds its bytes directly in one array. */
final class DirectPacketBuffer extends PacketBuffer2 {
   /**
    * A caller holding the array sees later writes into it, but after any setter runs it holds the
    * old array, not the buffer's.
    */
   byte[] data;

   @Override
   byte[] getData() {
      return this.data;
   }

   @Override
   byte[] getRaw() {
      return this.data;
   }

   @Override
   void setData(byte[] data, byte check) {
      this.data = data;
   }

   @Override
   void setBytes(byte[] bytes) {
      this.data = bytes;
   }

   @Override
   void setBytesAt(byte[] bytes) {
      this.data = bytes;
   }

   @Override
   byte[] getBytes(int check) {
      return this.data;
   }

   @Override
   byte[] getBytesPlain() {
      return this.data;
   }

   @Override
   byte[] getRawBytes() {
      return this.data;
   }
}
