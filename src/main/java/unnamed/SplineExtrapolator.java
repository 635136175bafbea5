package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Opens the client's small settings files, kept in one directory on disk. */
public class SplineExtrapolator {
   /** Where the files lie: the user's home directory. */
   static File directory = new File(System.getProperty("user.home"));
   /** The most bytes a settings file may hold. */
   static final long MAX_LENGTH = 10000L;

   /**
    * The file "name" + suffix + ".dat" in directory, opened for writing (created if missing) or
    * for reading (a missing file throws UncheckedIOException).
    */
   static ModelFrame openFile(String suffix, String name, boolean write, int guard) {
      try {
         // The name comes before the suffix: name "a" with suffix "b" opens "ab.dat" in directory.
         return new ModelFrame(new File(directory, name + suffix + ".dat"), write ? "rw" : "r", MAX_LENGTH);
      } catch (IOException e) {
         // Wrapping lets callers skip declaring IOException; the cause stays on the thrown
         // exception.
         throw new UncheckedIOException(e);
      }
   }
}
