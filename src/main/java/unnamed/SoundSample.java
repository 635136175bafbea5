package unnamed;

/** One sound ready to play: 8-bit signed samples recorded or rendered at sampleRate. */
public class SoundSample {
   /**
    * sampleRate is kept exactly as the caller gives it; this class never checks it.
    */
   final int sampleRate;
   final byte[] samples;

   SoundSample(int sampleRate, byte[] samples) {
      this.sampleRate = sampleRate;
      // The array is kept as given, not copied, so later writes to it change this sound.
      this.samples = samples;
   }
}
