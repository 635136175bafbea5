package unnamed;

/**
 * Holds the queue of curve segments still waiting to be subdivided; the queue is empty when head
 * is null (Priority.isQueueEmpty).
 */
public class BezierSubdivider {
   Object head;

   /** Drops every queued segment. */
   void reset() {
      // Only head is cleared. The segments behind it can no longer be reached from here.
      this.head = null;
   }
}
