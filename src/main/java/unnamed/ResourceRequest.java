package unnamed;

import java.net.URL;

/**
 * One download queued on a ResourceLoader: the address, then, once the loader has handled it,
 * the body (null when reading failed) and the status code (result, held * 1255402891; 0 until it
 * is set, which is what marks the request done).
 */
public class ResourceRequest {
   /** The archive resources are read from (set by the archive set-up). */
   static Archive archive;
   /** The status a request gets when there is no HTTP status to read: -1, kept encoded. */
   static int defaultStatusCode = -657112929;
   /**
    * This holds the same encoded -1 as defaultStatusCode.
    */
   static int fallbackStatusCode = -657112929;
   /** The height of the script engine's int stack (ScriptStacks.intStack), encoded by its callers. */
   static int intStackSize;
   final URL url;
   volatile byte[] body;
   /**
    * Both fields are volatile, and body is written before result. A thread that sees a nonzero
    * result therefore also sees the body.
    */
   volatile int result;

   ResourceRequest(URL url) {
      this.url = url;
   }

   /** True once the loader has stored the status code; the body is stored before it. */
   boolean isDone(int check) {
      return this.result != 0;
   }

   byte[] getData(int check) {
      return this.body;
   }

   /** The status code the loader stored (-1 when the connection gave none). */
   int getStatus(int check) {
      // This decodes result. It stays 0 until isDone turns true.
      return this.result * -422555101;
   }
}
