package unnamed;

import java.io.File;

/** A file of the client's cache opened for random access; path is where it lies on disk. */
public class ModelFrame {
   File path;
   /** The open file itself. */
   java.io.RandomAccessFile file;

   /** The file's place on disk. */
   File getDirectory(int guard) {
      return this.path;
   }
}
