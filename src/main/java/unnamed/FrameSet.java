package unnamed;

/** The frames of one animation, indexed by frame number. */
public class FrameSet {
   /**
    * Indexed by frame number, so the array's length bounds the valid frame numbers.
    */
   AnimationFrame[] frames;
}
