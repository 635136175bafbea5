package unnamed;

/**
 * Plays one SoundSample into the mixer at a volume (0 silent, 256 as recorded) and a pitch in
 * percent (100 as recorded). The fade fields are kept for the ambient sound code, which steps
 * the volume from startValue to targetValue over duration milliseconds from startTime along curve.
 */
public class SoundPlayer {
   final SoundSample sample;
   /** Playback speed in percent of the recorded rate. */
   final int pitch;
   int volume;
   /** Repeats left after the current pass: -1 forever, 0 play once. */
   int loops;
   /** Position in the sample, in 1/65536 of a sample. */
   long position;
   boolean finished;
   int startValue;
   int targetValue;
   long startTime;
   int duration;
   Interpolator curve;

   SoundPlayer(SoundSample sample, int pitch, int volume) {
      this.sample = sample;
      this.pitch = pitch;
      this.volume = volume;
      // The fade starts settled at the initial volume.
      this.targetValue = volume;
      this.startValue = volume;
   }

   /** A player at the start of sample; null when there is nothing to play. */
   static SoundPlayer create(SoundSample sample, int pitch, int volume) {
      // An empty sample would index past its end in mix, so it gets no player.
      if (sample == null || sample.samples == null || sample.samples.length == 0) {
         return null;
      }
      return new SoundPlayer(sample, pitch, volume);
   }

   static SoundPlayer createStream(SoundSample sample, int pitch, int volume) {
      return create(sample, pitch, volume);
   }

   int getVolume() {
      return this.volume;
   }

   int getGain() {
      return this.volume;
   }

   int getLevel() {
      return this.volume;
   }

   void setVolume(int volume) {
      this.volume = volume;
   }

   void setLoops(int loops) {
      this.loops = loops;
   }

   void setRepeatCount(int loops) {
      this.setLoops(loops);
   }

   /** Plays the sample again from its start. */
   void start() {
      // loops is not restored, so a used-up repeat count stays used.
      this.position = 0L;
      this.finished = false;
   }

   boolean isPlaying() {
      return !this.finished;
   }

   /**
    * Adds count samples of this sound at outputRate into out, each sample times the volume.
    * Passing the end starts the sample over while loops are left, else the player finishes.
    */
   void mix(int[] out, int count, int outputRate) {
      byte[] samples = this.sample.samples;
      long end = (long) samples.length << 16;
      // Step in 1/65536 of a sample per output sample. For example, 11025 Hz at pitch 100 into
      // 22050 gives 32768, half a sample.
      long step = ((long) this.sample.sampleRate << 16) * this.pitch / 100 / outputRate;

      // Once finished, the player adds nothing more, even if mix is called again.
      for (int i = 0; i < count && !this.finished; ++i) {
         // Uses the nearest sample with no interpolation. A signed byte times volume 256 spans
         // -32768 to 32512.
         out[i] += samples[(int) (this.position >> 16)] * this.volume;
         this.position += step;
         if (this.position >= end) {
            if (this.loops == 0) {
               this.finished = true;
            } else {
               // Keeping the overshoot past the end keeps looped passes in time.
               this.position -= end;
               // A negative count never decreases, so -1 repeats forever.
               if (this.loops > 0) {
                  --this.loops;
               }
            }
         }
      }
   }
}
