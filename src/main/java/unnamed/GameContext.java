package unnamed;

/** A buffered file of the client's cache; file is the file underneath. */
public class GameContext {
   ModelFrame file;
   /*
    * The positions and lengths are kept encoded: position read with * -5054414113371059669L,
    * length * -126932683177959589L, filePosition (where the file pointer stands) *
    * 6045503047883608515L, fileLength * -7618019878220388619L, writeBufferPosition (-1 while
    * nothing is buffered) * -4672327137630642697L, writeBufferLength * -1171719193,
    * readBufferPosition * -8417615739158634513L, readBufferLength * -1654669503.
    */
   long position;
   long length;
   long filePosition;
   long fileLength;
   byte[] writeBuffer;
   long writeBufferPosition;
   int writeBufferLength;
   byte[] readBuffer;
   long readBufferPosition;
   int readBufferLength;

   /**
    * Buffers file with a read buffer of readSize bytes and a write buffer of writeSize bytes;
    * both buffers start empty.
    */
   GameContext(ModelFrame file, int readSize, int writeSize) throws java.io.IOException {
      this.file = file;
      long size = file.length((byte) 0);
      // fileLength and length both start at the file's size.
      this.fileLength = size * -2277443082441861795L;
      this.length = size * -3040350500179494701L;
      this.readBuffer = new byte[readSize];
      this.writeBuffer = new byte[writeSize];
      // Both buffers start at position -1, meaning nothing is buffered yet.
      this.readBufferPosition = -1L * -9007333533487419633L;
      this.writeBufferPosition = -1L * 4402419698938950599L;
   }

   /**
    * Writes the buffered bytes to the file where they belong and empties the write buffer. Bytes of
    * the written range that the read buffer holds are copied into it, so reads stay current.
    */
   void flush(short guard) throws java.io.IOException {
      long start = this.writeBufferPosition * -4672327137630642697L;
      // With nothing buffered there is no seek and no write.
      if (start == -1L) {
         return;
      }
      int count = this.writeBufferLength * -1171719193;
      // A seek happens only when the file pointer stands elsewhere, so back-to-back flushes write
      // without one.
      if (this.filePosition * 6045503047883608515L != start) {
         this.file.seek(start);
         this.filePosition = start * 6565491728846268139L;
      }
      this.file.write(this.writeBuffer, 0, count, guard);
      this.filePosition += (long) count * 6565491728846268139L;
      // Writing past the end grows the known file length.
      if (this.filePosition * 6045503047883608515L > this.fileLength * -7618019878220388619L) {
         this.fileLength = this.filePosition * 6045503047883608515L * -2277443082441861795L;
      }
      long readStart = this.readBufferPosition * -8417615739158634513L;
      long readEnd = readStart + this.readBufferLength * -1654669503;
      // This is the overlap of the written and the read ranges. Writing 100..150 over a read
      // buffer of 120..220 copies 30 bytes to read offset 0.
      long from = Math.max(start, readStart);
      long to = Math.min(start + count, readEnd);
      if (from < to) {
         System.arraycopy(this.writeBuffer, (int) (from - start), this.readBuffer, (int) (from - readStart), (int) (to - from));
      }
      // The buffer is emptied only after a successful write; an IOException leaves it to be
      // flushed again.
      this.writeBufferPosition = -1L * 4402419698938950599L;
      this.writeBufferLength = 0;
   }
}
