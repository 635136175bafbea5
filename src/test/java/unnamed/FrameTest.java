/*
 * Steps an AnimationState through a decoded two-frame sequence using TextLayout's counted and
 * plain stepping calls. After each call it checks the state's frame getters, and at the end it
 * checks the frames reported to the LineListener in the order they arrive.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FrameTest {
   @Test
   void steppingRunsFramesAndLoopsBack() {
      // frame lengths 3 and 4, step back 1 frame after the last
      AnimationSequence seq = SequenceTest.decode(1, 0, 2, 0, 3, 0, 4, 0, 7, 0, 8, 0, 3, 0, 0, 2, 0, 1, 0);
      AnimationState state = new AnimationState();
      state.sequence = seq;
      state.setFrameIndices(0, 0, 0, 0);
      List<Integer> heard = new ArrayList<>();
      LineListener listener = (sequence, frame, guard) -> heard.add(frame);
      assertEquals(4, TextLayout.layoutTextCounted(state, 5, listener));
      assertEquals(1, state.getFrameIndexPlain(0));
      assertEquals(2, state.getFrame(0));
      // The expected result combines the 1 and 4 bits, so a single call reports two separate
      // outcomes in one int.
      assertEquals(1 | 4, TextLayout.layoutText(state, 6, listener));
      assertEquals(1, state.getFrameIndexPlain(0));
      assertEquals(4, state.getFrame(0));
      assertEquals(1, state.getFrameCounter((short)0));
      // Each frame the state enters is reported, including the return to frame 1 when the sequence
      // steps back after its last frame.
      assertEquals(List.of(1, 2, 1), heard);
      assertEquals(11, state.getFrameDelay((byte)0));
   }
}
