package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Mixes the playing sound players and hands the result to the sound output line. */
public class SoundMixer {
   /** The rate the output line plays at; synthesized sounds are rendered at it. */
   int sampleRate = 22050;
   final List<SoundPlayer> streams = new ArrayList<>();

   void addStream(SoundPlayer player) {
      this.streams.add(player);
   }

   void queueStream(SoundPlayer player) {
      this.addStream(player);
   }

   void removeStream(SoundPlayer player) {
      this.streams.remove(player);
   }

   /**
    * Mixes the next count samples of every player and writes them to the output line. Players
    * that have finished leave the mix.
    */
   void pump(int count) {
      // A fresh zeroed buffer each call, which every player adds into.
      int[] out = new int[count];
      // Iterating a copy lets finished players be removed inside the loop without
      // ConcurrentModificationException.
      for (SoundPlayer player : new ArrayList<>(this.streams)) {
         player.mix(out, count, this.sampleRate);
         if (!player.isPlaying()) {
            this.streams.remove(player);
         }
      }
      SoundLine.write(out, count);
   }
}
