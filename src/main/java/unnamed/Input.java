package unnamed;

/** The incoming packet buffer under the name its readers use: the ciphered bit buffer. */
public class Input extends SpriteLoader {
   public Input(int size) {
      super(size);
   }

   /** The bit read of SpriteLoader: count bits, most significant first, from the bit cursor. */
   public int readBitsAlt(int count, byte check) {
      // Same bits and cursor as readBits; only the name differs.
      return this.readBits(count, check);
   }
}
