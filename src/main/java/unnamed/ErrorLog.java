package unnamed;

/** The client's error log. */
public class ErrorLog {
   /** Guards the worker thread's idle count (state, encoded: read with * 213334649) and start. */
   static final Object lock = new Object();
   /**
    * Read and write only while holding lock.
    */
   static int state;
   static Thread thread;
   /** The reads waiting for the worker thread; holders lock the queue itself. */
   static final RequestQueue queue = new RequestQueue();
   /**
    * The same queue under the names the sync reset uses: the worker hands each result straight
    * to its store, so the waiting reads are the only queue there is to reset.
    */
   static final RequestQueue requests = queue;
   /**
    * Both names refer to one queue, so resetting either clears the same waiting reads.
    */
   static final RequestQueue responses = queue;

   /** Writes an error to the standard error stream: the message, if any, then the stack trace. */
   static void log(String message, Throwable error, byte guard) {
      // Either argument may be null; a null message prints only the trace.
      if (message != null) {
         System.err.println("Error: " + message);
      }

      if (error != null) {
         error.printStackTrace();
      }
   }
}
