package unnamed;

import java.io.File;

/** A file of the client's cache opened for random access; path is where it lies on disk. */
public class ModelFrame {
   File path;
   /** The open file itself. */
   java.io.RandomAccessFile file;
   /** The most bytes the file may hold; a write past it fails. */
   long maxLength;

   /** Opens path in the given RandomAccessFile mode ("r", "rw"), holding at most maxLength bytes. */
   ModelFrame(File path, String mode, long maxLength) throws java.io.IOException {
      this.path = path;
      this.maxLength = maxLength;
      this.file = new java.io.RandomAccessFile(path, mode);
   }

   /** Moves the file pointer to position. */
   void seek(long position) throws java.io.IOException {
      this.file.seek(position);
   }

   /** The file's place on disk. */
   File getDirectory(int guard) {
      return this.path;
   }

   /** Reads up to length bytes at the file's position into data; -1 at the end of the file. */
   int read(byte[] data, int offset, int length, byte guard) throws java.io.IOException {
      // May read fewer than length bytes in one call.
      return this.file.read(data, offset, length);
   }

   /** Writes length bytes of data at the file's position. */
   void write(byte[] data, int offset, int length, int guard) throws java.io.IOException {
      // A write that would end past maxLength is refused whole and nothing is written. Example:
      // pointer 90, length 20, maxLength 100 throws.
      if (this.file.getFilePointer() + length > this.maxLength) {
         throw new java.io.EOFException();
      }
      this.file.write(data, offset, length);
   }

   /** The file's length in bytes. */
   long length(byte guard) throws java.io.IOException {
      return this.file.length();
   }

   /** Closes the file. */
   void close(byte guard) throws java.io.IOException {
      this.file.close();
   }

   /**
    * Closes a file that was written: first cuts it at the end of what was written (an older,
    * longer content leaves no tail), and with sync set, forces the bytes to the disk.
    */
   static void closeFile(ModelFrame frame, boolean sync, byte guard) throws java.io.IOException {
      // Cut at the pointer before closing, so a shorter write leaves no old tail.
      frame.file.setLength(frame.file.getFilePointer());
      if (sync) {
         // Forces the written bytes to the device before the close.
         frame.file.getFD().sync();
      }

      frame.file.close();
   }
}
