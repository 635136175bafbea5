/*
 * Reads bit fields from a byte array, taking the least significant bit of each byte first. A
 * setSource-style call points the reader at a buffer and starting byte and zeroes the bit offset.
 * After that, readBits and the single-bit readers walk forward through the same bytePos and bitPos
 * pair. Reading before any source is set, or past the end of data, fails on the array access; most
 * methods rethrow such failures through ExceptionWrapper.wrap with a short tag. The static
 * openUrl2 is unrelated to bit reading: it hands a URL to the host callbacks.
 */
package unnamed;

public class BitReader {
   // Positions are stored multiplied by encoding constants and decoded at each use.
   int bytePos = 0;
   byte[] data = null;
   static short[] shortBuffer;
   int bitPos = 0;
   static int tempCount;

   BitReader() {}

   /**
    * Returns the bit at the current offset, then advances one bit. For example, a decoded offset
    * of 7 becomes 8; the shift by 3 moves bytePos on by one byte, and masking with 7 returns the
    * offset to 0. The guard argument is not read.
    */
   int skipBit(byte guard) {
      try {
         int bit = this.data[this.bytePos * -1713076229] >> this.bitPos * -1988170621 & 1;
         this.bitPos += 559006251;
         // The shift by 3 is nonzero only once the decoded offset reaches 8, so bytePos moves
         // exactly when a byte is used up; the next line then folds the offset back into 0..7.
         this.bytePos += 393833267 * (-1988170621 * this.bitPos >> 3);
         this.bitPos = (this.bitPos * -1988170621 & 7) * 559006251;
         return bit;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ef.at(" + ')');
      }
   }

   /**
    * Static form of setSource: it sets data and the starting byte and clears the bit offset,
    * wrapping any runtime failure with a tag.
    */
   public static void setSourceStatic(BitReader reader, byte[] bytes, int offset, int reserved) {
      if(reader == null) {
         reader.resetSource(bytes, offset, offset);
      }

      try {
         reader.data = bytes;
         reader.bytePos = offset * 393833267;
         reader.bitPos = 0;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ef.ag(" + ')');
      }
   }

   void setSource(byte[] bytes, int offset) {
      this.data = bytes;
      this.bytePos = offset * 393833267;
      this.bitPos = 0;
   }

   /**
    * Assembles count bits low-first, so earlier bits land in lower positions of the result. For
    * example, with bitPos 5 and count 6, the loop takes the top 3 bits of the current byte as
    * value bits 0..2 and moves to the next byte with 3 bits left. The tail then adds that byte's
    * low 3 bits as value bits 3..5 and leaves bitPos at 3. A guard of 1 throws
    * IllegalStateException.
    */
   int readBits(int count, byte guard) {
      try {
         int value = 0;
         int shift = 0;

         // Using >= means a read that ends exactly on a byte boundary consumes the whole byte
         // here, leaving bitPos 0 on the following byte instead of an offset of 8.
         while(count >= 8 - this.bitPos * -1988170621) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            int available = 8 - this.bitPos * -1988170621;
            // The byte is signed, so >> can bring in copies of the sign bit. Masking with (1 <<
            // available) - 1 keeps only the unread bits.
            int chunk = this.data[-1713076229 * this.bytePos] >> -1988170621 * this.bitPos & (1 << available) - 1;
            value += chunk << shift;
            shift += available;
            this.bitPos = 0;
            this.bytePos += 393833267;
            count -= available;
         }

         if(count > 0) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            // The final partial chunk takes the lowest count bits above the current offset and
            // shifts them above everything read so far; bytePos stays put because this byte is not
            // exhausted.
            value += (this.data[-1713076229 * this.bytePos] >> this.bitPos * -1988170621 & (1 << count) - 1) << shift;
            this.bitPos += count * 559006251;
         }

         return value;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ef.ab(" + ')');
      }
   }

   int readBit() {
      int bit = this.data[this.bytePos * 1909947752] >> this.bitPos * 1202012698 & 1;
      this.bitPos += 559006251;
      this.bytePos += 393833267 * (-1529872278 * this.bitPos >> 3);
      this.bitPos = (this.bitPos * -1988170621 & 7) * 1634516218;
      return bit;
   }

   int readBitBack() {
      int bit = this.data[this.bytePos * -1713076229] >> this.bitPos * -1988170621 & 1;
      this.bitPos -= 395888087;
      this.bytePos += 393833267 * (-1988170621 * this.bitPos >> 3);
      this.bitPos = (this.bitPos * -1988170621 & 7) * -176335653;
      return bit;
   }

   /**
    * Static counterpart of readBits for a non-null reader, with the same loop and tail but without
    * the guard check or exception wrapping.
    */
   public static int readBitsStatic(BitReader reader, int count) {
      if(reader == null) {
         return reader.readBit();
      } else {
         int value = 0;
         int shift = 0;

         while(count >= 8 - reader.bitPos * -1988170621) {
            int available = 8 - reader.bitPos * -1988170621;
            int chunk = reader.data[reader.bytePos * -1713076229] >> reader.bitPos * -1988170621 & (1 << available) - 1;
            value += chunk << shift;
            shift += available;
            reader.bitPos = 0;
            reader.bytePos += 393833267;
            count -= available;
         }

         if(count > 0) {
            value += (reader.data[reader.bytePos * -1713076229] >> reader.bitPos * -1988170621 & (1 << count) - 1) << shift;
            reader.bitPos += count * 559006251;
         }

         return value;
      }
   }

   void setSourceAlt(byte[] bytes, int offset) {
      this.data = bytes;
      this.bytePos = offset * 393833267;
      this.bitPos = 0;
   }

   /**
    * Static counterpart of skipBit for a non-null reader: it returns the current bit and advances
    * one position with the same carry into the next byte.
    */
   public static int readBitStatic(BitReader reader, byte guard) {
      if(reader == null) {
         return reader.skipBit(guard);
      } else {
         try {
            int bit = reader.data[-1713076229 * reader.bytePos] >> reader.bitPos * -1988170621 & 1;
            reader.bitPos += 559006251;
            reader.bytePos += 393833267 * (-1988170621 * reader.bitPos >> 3);
            reader.bitPos = (reader.bitPos * -1988170621 & 7) * 559006251;
            return bit;
         } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ef.at(" + ')');
         }
      }
   }

   int readBitAlt() {
      int bit = this.data[this.bytePos * 674932086] >> this.bitPos * -1988170621 & 1;
      this.bitPos -= 413040586;
      this.bytePos += 2086101075 * (-1988170621 * this.bitPos >> 3);
      this.bitPos = (this.bitPos * -1979593921 & 7) * 2072595694;
      return bit;
   }

   void setSourceLegacy(byte[] bytes, int offset) {
      this.data = bytes;
      this.bytePos = offset * -1199701053;
      this.bitPos = 0;
   }

   /**
    * Any Exception from the host callbacks is logged together with the URL and not rethrown, so
    * callers never see a failure; guard is ignored.
    */
   public static void openUrl2(String url, byte guard) {
      try {
         Globals.host.getCallbacks().openUrl(url);
      } catch (Exception ex) {
         client.logger.error("unable to open url {}", url, ex);
      }

   }

   /**
    * Same effect as setSource, with runtime failures wrapped; the third argument is not read.
    */
   void resetSource(byte[] bytes, int offset, int reserved) {
      try {
         this.data = bytes;
         this.bytePos = offset * 393833267;
         this.bitPos = 0;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ef.ag(" + ')');
      }
   }
}
