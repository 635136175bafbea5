package unnamed;

import java.util.ArrayList;
import java.util.List;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/**
 * Renders the song a music player (AudioNative) has loaded into the mixer. The song file is a
 * standard MIDI file (read with javax.sound.midi, from the player's track offset). Each held note
 * sounds as a sine at its pitch, as loud as TextLine.computeSampleValue makes it from its
 * channel's volume and expression (the player's sinTable and cosTable, set by controllers 7 and
 * 11), its velocity and the player's gain. The song starts over when it ends; nothing is heard
 * while the player is stopped or holds no song. The stream leaves the mix once the player is
 * stopped (it is then no longer the player's stream).
 */
public class SongStream extends SoundPlayer {
   /** The envelope of every note: no decay and no level points, so notes hold their loudness. */
   static final Envelope flat = new Envelope();

   /** A held note: its voice (channel, velocity, envelope), key, and its sine's phase. */
   static final class Note extends SynthVoice {
      int channel;
      int key;
      double phase;
   }

   final AudioNative player;
   /** The track the events below were read from. */
   byte[] track;
   /** The song's channel and tempo events in play order, each with its time in microseconds. */
   MidiMessage[] messages = new MidiMessage[0];
   long[] times = new long[0];
   /** The next event, and the samples played since the song (re)started. */
   int next;
   long played;
   final List<Note> notes = new ArrayList<>();

   SongStream(AudioNative player) {
      // Pitch 100 and volume 256 are the as-recorded values, and the null sample is never read
      // because mix is overridden.
      super(null, 100, 256);
      this.player = player;
   }

   @Override
   boolean isPlaying() {
      // Once the player takes another stream or drops this one, this returns false and the mixer
      // drops the stream.
      return this.player.stream == this;
   }

   /** Reads the player's track: its events in time order, with the channels at their defaults. */
   void read() {
      this.track = this.player.track;
      this.next = 0;
      this.played = 0L;
      this.notes.clear();
      // Fresh per-channel tables for the 16 MIDI channels, set on every reread.
      this.player.sinTable = new int[16];
      this.player.cosTable = new int[16];
      // Default volume 100 and expression 127, stored shifted left by 7 (100 << 7 = 12800).
      java.util.Arrays.fill(this.player.sinTable, 100 << 7);
      java.util.Arrays.fill(this.player.cosTable, 127 << 7);
      List<MidiEvent> events = new ArrayList<>();
      Sequence song;
      try {
         // Parsing starts at the track offset, since the bytes before it are not part of the MIDI
         // file.
         song = MidiSystem.getSequence(new java.io.ByteArrayInputStream(this.track, this.player.trackOffset, this.track.length - this.player.trackOffset));
      } catch (java.io.IOException | javax.sound.midi.InvalidMidiDataException e) {
         client.reportError("song not readable", e);
         // An unreadable song leaves no events, so mix stays silent until the player loads another
         // track.
         this.messages = new MidiMessage[0];
         this.times = new long[0];
         return;
      }
      for (Track part : song.getTracks()) {
         for (int i = 0; i < part.size(); ++i) {
            events.add(part.get(i));
         }
      }
      // List.sort is stable, so events on the same tick keep their track order.
      events.sort((a, b) -> Long.compare(a.getTick(), b.getTick()));
      this.messages = new MidiMessage[events.size()];
      this.times = new long[events.size()];
      boolean beats = song.getDivisionType() == Sequence.PPQ;
      // microseconds per tick: a quarter note's length (500000 until a tempo event) per tick of a
      // quarter, or a frame's length per tick of a frame
      double tickMicros = beats ? 500000.0D / song.getResolution() : 1000000.0D / (song.getDivisionType() * song.getResolution());
      long lastTick = 0L;
      double micros = 0.0D;
      for (int i = 0; i < events.size(); ++i) {
         MidiEvent event = events.get(i);
         // Time accumulates event by event, so a tempo change affects only the ticks after it.
         micros += (event.getTick() - lastTick) * tickMicros;
         lastTick = event.getTick();
         this.messages[i] = event.getMessage();
         this.times[i] = (long) micros;
         byte[] data = event.getMessage().getMessage();
         if (beats && event.getMessage() instanceof MetaMessage && ((MetaMessage) event.getMessage()).getType() == 0x51 && data.length >= 6) {
            // A Set Tempo event (0x51) carries microseconds per quarter in bytes 3 to 5, after
            // status, type and length. For example, 600000 at resolution 480 gives 1250 per tick.
            tickMicros = ((data[3] & 255) << 16 | (data[4] & 255) << 8 | data[5] & 255) / (double) song.getResolution();
         }
      }
   }

   /** Applies one event: a note starts or ends, or a channel's volume or expression changes. */
   void apply(MidiMessage message) {
      if (!(message instanceof ShortMessage)) {
         return;
      }
      ShortMessage event = (ShortMessage) message;
      int channel = event.getChannel();
      int command = event.getCommand();
      if (command == ShortMessage.NOTE_OFF || command == ShortMessage.NOTE_ON) {
         // A note on a key already held replaces it. NOTE_ON with velocity 0 acts as a note off,
         // as in standard MIDI.
         this.notes.removeIf(note -> note.channel == channel && note.key == event.getData1());
         if (command == ShortMessage.NOTE_ON && event.getData2() > 0) {
            Note note = new Note();
            note.channel = channel;
            note.key = event.getData1();
            note.envelope = flat;
            note.tableIndex = channel * 1437970113;
            note.volume = event.getData2() * 942934503;
            this.notes.add(note);
         }
      } else if (command == ShortMessage.CONTROL_CHANGE && event.getData1() == 7) {
         // Controller values 0 to 127 are shifted like the defaults, so 64 gives 8192.
         this.player.sinTable[channel] = event.getData2() << 7;
      } else if (command == ShortMessage.CONTROL_CHANGE && event.getData1() == 11) {
         this.player.cosTable[channel] = event.getData2() << 7;
      }
   }

   @Override
   void mix(int[] out, int count, int outputRate) {
      // Nothing is added, but the stream stays in the mix while it is still the player's stream.
      if (!this.player.running || this.player.track == null) {
         return;
      }
      // Tracks are compared by reference, so a new array on the player forces a reread.
      if (this.player.track != this.track) {
         this.read();
      }
      if (this.messages.length == 0) {
         return;
      }
      for (int i = 0; i < count; ++i) {
         // Elapsed microseconds from the sample count: at 22050 Hz, 22050 samples give 1000000.
         long now = this.played * 1000000L / outputRate;
         while (this.next < this.messages.length && this.times[this.next] <= now) {
            this.apply(this.messages[this.next++]);
         }
         int sample = 0;
         for (Note note : this.notes) {
            int loudness = TextLine.computeSampleValue(this.player, note);
            // Phase is in cycles from 0 to 1, hence the factor of 2 pi.
            sample += (int) (Math.sin(note.phase * 2.0D * Math.PI) * loudness * 256.0D);
            // Equal temperament from A4: key 69 gives 440 Hz and key 81 gives 880 Hz.
            note.phase += 440.0D * Math.pow(2.0D, (note.key - 69) / 12.0D) / outputRate;
            // Keeping the phase in [0, 1) keeps the double precise through long notes.
            note.phase -= Math.floor(note.phase);
         }
         out[i] += sample;
         ++this.played;
         if (this.next >= this.messages.length) {
            // the song has ended: it starts over
            this.next = 0;
            this.played = 0L;
            this.notes.clear();
         }
      }
   }
}
