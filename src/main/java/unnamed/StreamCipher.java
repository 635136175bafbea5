/*
 * Turns a key into a stream of ints. The constructor copies the key into results, init scrambles
 * it into memory, and generate refills results with 256 values at a time. nextInt hands those
 * values out and calls generate again once all 256 are used; peekInt reads the same slot without
 * using it up. Memory, accumulator, last and counter carry over between batches, so each value
 * depends on every call made before it.
 */
package unnamed;

/**
 * ISAAC keystream generator (Bob Jenkins' public-domain design). Both ends seed it with the same
 * key, so each side's n-th value matches; packet bytes are offset by successive values.
 */
public class StreamCipher {
   final int[] results = new int[256];
   final int[] memory = new int[256];
   int accumulator;
   int last;
   int counter;
   int remaining;

   StreamCipher(int[] key) {
      // Only the first 256 key words are used; a shorter key leaves the rest of results zero.
      System.arraycopy(key, 0, this.results, 0, Math.min(key.length, 256));
      this.init();
   }

   /** The next keystream value. */
   int nextInt(int check) {
      if (this.remaining == 0) {
         this.generate();
         this.remaining = 256;
      }
      // Values are handed out from index 255 down to 0.
      return this.results[--this.remaining];
   }

   /** The value nextInt gives next, without using it up. */
   int peekInt(int check) {
      if (this.remaining == 0) {
         this.generate();
         this.remaining = 256;
      }
      return this.results[this.remaining - 1];
   }

   final void generate() {
      // The counter grows by one each batch, so no two batches start from the same last.
      this.last += ++this.counter;
      for (int i = 0; i < 256; ++i) {
         int x = this.memory[i];
         switch (i & 3) {
            case 0:
               this.accumulator ^= this.accumulator << 13;
               break;
            case 1:
               this.accumulator ^= this.accumulator >>> 6;
               break;
            case 2:
               this.accumulator ^= this.accumulator << 2;
               break;
            default:
               this.accumulator ^= this.accumulator >>> 16;
         }
         // This reads the word half the table away, wrapping with & 255: i = 200 reads memory[72].
         this.accumulator += this.memory[i + 128 & 255];
         // (x & 1020) >> 2 takes bits 2 to 9 of x, an index from 0 to 255.
         int y = this.memory[(x & 1020) >> 2] + this.accumulator + this.last;
         this.memory[i] = y;
         this.last = this.memory[(y >> 8 & 1020) >> 2] + x;
         this.results[i] = this.last;
      }
   }

   final void init() {
      int[] s = new int[8];
      java.util.Arrays.fill(s, 0x9e3779b9);
      for (int i = 0; i < 4; ++i) {
         mix(s);
      }
      for (int pass = 0; pass < 2; ++pass) {
         // The first pass folds the key into memory. The second pass folds memory into itself, so
         // every key word reaches every entry.
         int[] source = pass == 0 ? this.results : this.memory;
         for (int i = 0; i < 256; i += 8) {
            for (int j = 0; j < 8; ++j) {
               s[j] += source[i + j];
            }
            mix(s);
            System.arraycopy(s, 0, this.memory, i, 8);
         }
      }
      // The first batch is made here, so nextInt has values before any call to it.
      this.generate();
      this.remaining = 256;
   }

   static void mix(int[] s) {
      s[0] ^= s[1] << 11; s[3] += s[0]; s[1] += s[2];
      s[1] ^= s[2] >>> 2; s[4] += s[1]; s[2] += s[3];
      s[2] ^= s[3] << 8; s[5] += s[2]; s[3] += s[4];
      s[3] ^= s[4] >>> 16; s[6] += s[3]; s[4] += s[5];
      s[4] ^= s[5] << 10; s[7] += s[4]; s[5] += s[6];
      s[5] ^= s[6] >>> 4; s[0] += s[5]; s[6] += s[7];
      s[6] ^= s[7] << 8; s[1] += s[6]; s[7] += s[0];
      s[7] ^= s[0] >>> 9; s[2] += s[7]; s[0] += s[1];
   }
}
