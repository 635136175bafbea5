package unnamed;

/**
 * A timed move of an element's value from one value to another along an easing curve. The value
 * reached so far is current; the transition runs until current reaches to.
 */
public class Transition {
   int current;
   long startTime;
   int from;
   int to;
   Interpolator interpolator;
   int duration;

   public int getCurrent() {
      return this.current;
   }

   public void setCurrent(int value) {
      this.current = value;
   }

   public boolean isRunning() {
      // Running is judged by value alone: a transition with from equal to to, or one that reaches
      // to early, counts as finished.
      return this.current != this.to;
   }
}
