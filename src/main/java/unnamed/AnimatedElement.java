package unnamed;

/** An element whose value can be moving under a transition; null when it is not moving. */
public class AnimatedElement {
   /** The least step the smoothed camera takes per cycle toward its target (encoded, read with * 2061765167). */
   static int pendingCount;
   Transition transition;
}
