package unnamed;

/** The models a setting change invalidates: the animated models built with the old settings. */
public class AudioPlayer {
   /** Drops the cached animated models, so they are built again with the new settings. */
   static void refresh(int guard) {
      // Every cached model is dropped, including those the changed setting did not affect.
      AnimationSequence.modelCache.clear();
   }
}
