package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AudioTest {
   /** A floor of three points: x 0 and 8 at y 100 and 200, the middle x 4 coded by code. */
   static float[] floor(int code) {
      // Points sit at x 0, 8, 4 with y 100, 200 and the code. The 8 output values start at 1.0, so
      // each result equals its scales entry directly.
      ModelFaceSorter sorter = new ModelFaceSorter(new ModelData(new int[] {0, 8, 4}, 1), true,
            new int[] {0, 8, 4}, new int[] {100, 200, code}, new boolean[3]);
      float[] values = new float[8];
      java.util.Arrays.fill(values, 1.0F);
      sorter.renderFaces(values, 8);
      return values;
   }

   @Test
   void floorPointsArePredictedCorrectedAndDrawnAsLines() {
      // Code 0: the middle point takes the predicted y 150 and the line runs 100..200 in steps.
      float[] values = floor(0);
      assertEquals(ModelData.scales[100], values[0]);
      assertEquals(ModelData.scales[150], values[4]);
      // Between x 4 (150) and x 8 (200), x 7 lies at 150 + 50 * 3/4 = 187.5, truncated to 187.
      assertEquals(ModelData.scales[187], values[7]);
      // Codes 1 and 2 zigzag around the prediction; a code past the window is laid out beyond it.
      assertEquals(ModelData.scales[149], floor(1)[4]);
      assertEquals(ModelData.scales[151], floor(2)[4]);
      assertEquals(ModelData.scales[5], floor(250)[4]);
   }

   @Test
   void envelopeReadsItsHeaderAndStepsBetweenPoints() {
      // Header: version byte 3, int loopStart 10, int holdTime 20, byte pointCount 2. Then the two
      // points: level 0 at 0, and 0xFFFF at 0x8000, half of the 16-bit span.
      Buffer buffer = new Buffer(new byte[] {3, 0, 0, 0, 10, 0, 0, 0, 20, 2, 0, 0, 0, 0, (byte) 128, 0, (byte) 255, (byte) 255});
      SoundEnvelope envelope = new SoundEnvelope();
      envelope.readHeader(buffer);
      assertArrayEquals(new int[] {3, 10, 20, 2}, new int[] {envelope.version, envelope.loopStart, envelope.holdTime, envelope.pointCount});
      int[] levels = new int[4];
      for (int i = 0; i < 4; ++i) {
         // Four steps across the span put step 1 halfway up the rise.
         levels[i] = envelope.nextSample(4);
      }
      // Rises from 0 to 65535 over the first half, then holds the last level.
      assertArrayEquals(new int[] {0, 32767, 65535, 65535}, levels);
   }
}
