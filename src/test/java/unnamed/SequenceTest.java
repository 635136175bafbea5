/*
 * Decodes AnimationSequence definitions from hand-built byte streams and checks the fields and
 * derived values that result. decode runs decodeBody and then finishLoading, so defaults that
 * depend on other fields are filled in before the checks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class SequenceTest {
   /**
    * Each int is cut to a byte, so 255 is stored as -1; callers can write unsigned byte values.
    */
   static AnimationSequence decode(int... bytes) {
      byte[] data = new byte[bytes.length];
      for (int i = 0; i < bytes.length; i++) {
         data[i] = (byte)bytes[i];
      }

      AnimationSequence seq = new AnimationSequence();
      seq.decodeBody(new Buffer(data), -2121916983);
      seq.finishLoading(1917842166);
      return seq;
   }

   @Test
   void decodesFramesStepAndMasks() {
      // Opcode 1 reads a count of 2, two lengths (3, 4), two low ids (7, 8) and two high halves
      // (3, 0), so frame 0 is 3 << 16 | 7 = 196615 and the total length is 3 + 4 = 7; the final 0
      // ends the body.
      AnimationSequence seq = decode(
            1, 0, 2, 0, 3, 0, 4, 0, 7, 0, 8, 0, 3, 0, 0,
            2, 0, 4,
            3, 2, 5, 9,
            4,
            11, 1,
            19,
            0);
      assertArrayEquals(new int[]{196615, 8}, seq.frameIds);
      assertArrayEquals(new int[]{3, 4}, seq.getFrameLengths());
      assertEquals(7, seq.totalLength * 119184009);
      assertEquals(4, seq.getFrameStep());
      // A third entry, 9999999, follows the two masks that were read.
      assertArrayEquals(new int[]{5, 9, 9999999}, seq.frameMasks);
      assertTrue(seq.looping);
      assertTrue(seq.ignoreEnd);
      assertEquals(1, seq.getRestartMode());
      // Unset priority and hand frames become 2 once masks exist.
      assertEquals(2, seq.priorityFrame * -1478325665);
      assertEquals(2, seq.getNumFrames());
      assertFalse(seq.hasFrameSetId(-1497664015));
   }

   @Test
   void frameSetSequencesCountFramesFromThePadding() {
      AnimationSequence seq = decode(13, 7, 15, 0, 2, 0, 12, 0);
      assertTrue(seq.isMayaAnim());
      assertEquals(10, seq.getNumFrames());
      assertEquals(10, seq.getDuration());
      // Without masks the priority frame stays 0, unlike the 2 of the test above.
      assertEquals(0, seq.priorityFrame * -1478325665);
   }

   @Test
   void groupRecordsKeepOnlyValidHeaders() {
      // Of the two headers given for group 10, only the one with id 5 survives.
      AnimationSequence seq = decode(14, 0, 2, 0, 10, 0, 5, 0, 1, 0, 3, 0, 10, 0, 0, 1, 1, 1, 1, 0);
      List headers = (List)seq.groupedFrames.get(10);
      assertEquals(1, headers.size());
      assertEquals(5, ((FrameHeader)headers.get(0)).id);
   }

   @Test
   void badInputIsReported() {
      // Both a malformed opcode 17 body and a decodeBody call with an argument other than decode's
      // end in a RuntimeException.
      assertThrows(RuntimeException.class, () -> decode(17, 1, 0x81, 0x00));
      AnimationSequence seq = new AnimationSequence();
      assertThrows(RuntimeException.class, () -> seq.decodeBody(new Buffer(new byte[]{0}), 0));
   }
}
