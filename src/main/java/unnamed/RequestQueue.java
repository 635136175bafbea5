package unnamed;

import java.util.ArrayDeque;

/** First-in first-out queue of the reads waiting for the worker thread. */
public class RequestQueue extends ArrayDeque<RequestRecord> {
   void enqueue(RequestRecord record) {
      // Records are added at the tail, so reading from the head keeps them in request order.
      this.addLast(record);
   }

   /** Drops every waiting read. */
   void reset() {
      this.clear();
   }
}
