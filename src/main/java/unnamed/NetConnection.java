package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A network connection read through its input stream. */
public interface NetConnection {
   /**
    * Opening the stream can throw IOException, which callers must handle.
    */
   InputStream getInputStream() throws IOException;
}
