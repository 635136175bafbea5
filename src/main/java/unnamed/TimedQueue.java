package unnamed;

/** Timed updates in start order (nodes), with the timing they share. */
public class TimedQueue {
   /**
    * A node must be inserted at the place its start cycle gives, or the start order breaks.
    */
   final NodeList nodes = new NodeList();
   TimedDefinition timing;
}
