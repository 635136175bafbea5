package unnamed;

/** An element whose value can be moving under a transition; null when it is not moving. */
public class AnimatedElement {
   Transition transition;
}
