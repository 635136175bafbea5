package unnamed;

/** The timing of a TimedQueue's updates: the cycles each one stays after its own duration. */
public class TimedDefinition {
   /**
    * All nodes of the queue that holds this share the same delay.
    */
   int delay;
}
