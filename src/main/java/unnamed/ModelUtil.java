package unnamed;

/** Steps an animation state on by a number of client cycles. */
public class ModelUtil {
   /** The base value (encoded, read with * -1255104823). */
   int baseValue;
   /**
    * Advances the state's frame counter by cycles, moving to the next frame each time the current
    * frame's length is used up. Returns 1 when the sequence ran past its last frame, else 0 (also
    * when the state plays no sequence). The context holds where the animation stands meanwhile.
    */
   static int computeFlags(AnimationState state, int cycles, SceneBuilder context, byte guard) {
      AnimationSequence sequence = state.sequence;
      if (sequence == null) {
         return 0;
      }
      // Both fields are held encoded; frame counts cycles into the current frame.
      int frame = state.frame * -1104781551 + cycles;
      int index = state.frameIndex * 2122494283;
      int flags = 0;
      // Frame-set sequences count cycles in index against the total length; the others walk
      // frameLengths.
      if (sequence.hasFrameSetId(-1351609333)) {
         index += cycles;
         if (index >= sequence.getTotalFrameLength(-1215082869)) {
            flags = 1;
         }
      } else {
         // Each used-up frame length moves on one frame. Example: lengths {3, 4}, frame 5 at index
         // 0 gives frame 2 at index 1.
         while (sequence.frameLengths != null && index < sequence.frameLengths.length && frame > sequence.frameLengths[index]) {
            frame -= sequence.frameLengths[index];
            ++index;
         }
         // Past the last frame (or with no frames) 1 is returned; index is not wrapped here.
         if (sequence.frameIds == null || index >= sequence.frameIds.length) {
            flags = 1;
         }
      }
      state.frame = frame * 1665823217;
      state.frameIndex = index * -1721085853;
      return flags;
   }
}
