package unnamed;

/**
 * One sound effect as the archive holds it, after its format byte. A synthesized sound (type 0)
 * is a length in milliseconds (unsigned short), a pitch envelope (SoundEnvelope.readHeader: its
 * two ints are the lowest and highest frequency in Hz) and a loudness envelope
 * (SoundEnvelope.readPoints). A raw sound (type 1) is its sample rate (unsigned short) and then
 * 8-bit signed samples to the end.
 */
public class AbstractSound {
   int duration;
   SoundEnvelope pitch;
   SoundEnvelope loudness;
   SoundSample raw;

   /** The sound id of store in the given type, or null when it is not held or of another type. */
   static AbstractSound load(CurveStore store, int id, int type) {
      byte[] data = store.curves[id];
      if (data == null || type != 0 && type != 1) {
         return null;
      }

      Buffer buffer = new Buffer(data);
      // Starts past the leading format byte, with the offset stored in the encoded form the buffer
      // keeps.
      buffer.offset = 1 * 715532833;
      AbstractSound sound = new AbstractSound();
      if (type == 0) {
         sound.duration = buffer.readUnsignedShort((short) 1);
         sound.pitch = new SoundEnvelope();
         sound.pitch.readHeader(buffer);
         sound.loudness = new SoundEnvelope();
         sound.loudness.readPoints(buffer);
      } else {
         int rate = buffer.readUnsignedShort((short) 1);
         // Decodes the offset after the rate; every byte from there to the end is a sample.
         int start = buffer.offset * 140499425;
         byte[] samples = new byte[data.length - start];
         System.arraycopy(data, start, samples, 0, samples.length);
         sound.raw = new SoundSample(rate, samples);
      }

      return sound;
   }

   static AbstractSound fetch(CurveStore store, int id, int type) {
      return load(store, id, type);
   }

   /**
    * Renders a synthesized sound at the given rate: a sine whose frequency follows the pitch
    * envelope between its two bounds, scaled by the loudness envelope (65535 = full).
    */
   SoundSample synthesize(int rate) {
      // Samples to render: e.g. 500 ms at 22050 Hz gives 11025.
      int count = this.duration * rate / 1000;
      byte[] samples = new byte[count];
      // Both envelopes restart, so each render begins from the envelope's start.
      this.pitch.resetState();
      this.loudness.resetState();
      double phase = 0.0D;

      for (int i = 0; i < count; ++i) {
         int low = this.pitch.loopStart;
         int high = this.pitch.holdTime;
         // The pitch envelope's output over 65536 places the frequency between the two bounds:
         // with 220 and 440, an output of 32768 gives 330 Hz.
         double frequency = low + (double) (high - low) * this.pitch.nextSample(count) / 65536.0D;
         int level = this.loudness.nextSample(count);
         // Peak 127 at full loudness, scaled down by the loudness envelope's level.
         samples[i] = (byte) (Math.sin(phase * 2.0D * Math.PI) * 127.0D * level / 65536.0D);
         // Phase counts in cycles, advancing by frequency over rate each sample.
         phase += frequency / rate;
      }

      return new SoundSample(rate, samples);
   }

   SoundSample render(int rate) {
      return this.synthesize(rate);
   }

   SoundSample getRaw() {
      return this.raw;
   }

   SoundSample toRaw() {
      return this.raw;
   }
}
