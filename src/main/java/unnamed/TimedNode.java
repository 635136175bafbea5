package unnamed;

/** One timed update in a TimedQueue: the cycle it starts on and how long it lasts (encoded). */
public class TimedNode extends LinkedNode {
   /**
    * TimedQueue.nodes keeps its nodes ordered by this start cycle.
    */
   int startTime;
   int duration;
}
