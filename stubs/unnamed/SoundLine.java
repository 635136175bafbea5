package unnamed;

/**
 * STAND-IN for the sound output device (the audio line the mixed samples would be played on).
 * The device is not rebuilt: the mixed samples SoundMixer hands over are only counted, and the
 * last block kept, so what the project's code decodes and mixes can be looked at.
 */
public class SoundLine {
   /** Samples written since start. */
   static long written;
   /** The last block written. */
   static int[] last = new int[0];

   static void write(int[] samples, int count) {
      written += count;
      last = java.util.Arrays.copyOf(samples, count);
   }
}
