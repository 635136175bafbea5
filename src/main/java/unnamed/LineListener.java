package unnamed;

/** Told each frame an animation steps to while TextLayout steps it on (guard as the callers pass it). */
public interface LineListener {
   /**
    * Called once for each frame reached, with the sequence being stepped.
    */
   void onFrame(AnimationSequence sequence, int frame, short guard);
}
