/*
 * Tests the shared music playlist: its active, pending and selected slot lists, its queue of
 * command tasks, and the fade-in, fade-out, start and swap steps that processing runs. All of
 * these lists are static, so each test begins with them cleared and one listener that records
 * "group/file" for each slot it hears about. The mixer's streams are cleared after each test.
 * Slots keep their group, file and volume encoded, and playing gives a slot a started native
 * player with one byte loaded. runAll calls processCommands until the queue empties.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlaylistTest {
   final List<String> heard = new ArrayList<>();
   /**
    * Records each stopped slot as its group and file, which is what the expected "7/8" strings
    * match.
    */
   final SelectionListener listener = (x, y, guard) -> heard.add(x + "/" + y);

   @BeforeEach
   void clear() {
      Playlist.active.clear();
      Playlist.pending.clear();
      Playlist.selected.clear();
      Playlist.commands.clear();
      Playlist.listeners.clear();
      Playlist.listeners.add(listener);
   }

   @AfterEach
   void stopStreams() {
      Renderer.mixer.streams.clear();
   }

   /** A slot for song (group, file) with the given full volume; fields encoded as callers do. */
   static SongSlot slot(int group, int file, int volume) {
      SongSlot s = new SongSlot();
      s.x = group * 1714892147;
      s.y = file * -1568615525;
      s.targetVolume = volume * 1125702865;
      return s;
   }

   /** A slot already playing at the given volume. */
   static SongSlot playing(int group, int file, int volume) {
      SongSlot s = slot(group, file, volume);
      s.handle = new AudioNative();
      // The player is started and given one byte of track so it counts as playing.
      AudioNative.start(s.handle, 0);
      s.handle.load(new byte[]{1}, 0, (byte)0);
      s.volume = volume;
      return s;
   }

   static int gain(SongSlot s) {
      // Reads the player's gain back through the decoding multiplier.
      return s.handle.gain * 1804823695;
   }

   static Archive songs(int group, int file, byte[] data) {
      Archive a = new Archive();
      a.files = new byte[group + 1][][];
      a.files[group] = new byte[file + 1][];
      a.files[group][file] = data;
      return a;
   }

   static int runAll() {
      int cycles = 0;
      // Caps the loop at 100 cycles so a stuck queue fails an assertion instead of hanging the
      // run.
      while (!Playlist.commands.isEmpty() && cycles < 100) {
         Playlist.processCommands();
         ++cycles;
      }
      return cycles;
   }

   @Test
   void fadeInRaisesVolumeOneStepPerCycleToTheTarget() {
      SongSlot s = playing(1, 2, 90);
      s.volume = 0;
      Playlist.active.add(s);
      // Slot 0 fades to its target of 90 in 3 steps of 30, and each run before the end returns
      // false.
      FadeInTask fade = new FadeInTask(null, 0, false, 3);
      for (int expected : new int[]{30, 60, 90}) {
         assertFalse(Task.run(fade, 0));
         assertEquals(expected, gain(s));
         assertTrue(s.fading);
      }
      // The run after the target is reached reports completion and clears the fading flag.
      assertTrue(Task.run(fade, 0));
      assertFalse(s.fading);
      // zero duration: the whole target in one step; a bad index: finished at once
      s.volume = 0;
      assertFalse(Task.run(new FadeInTask(null, 0, false, 0), 0));
      assertEquals(90, gain(s));
      // Index 5 is past the single active slot, so the task finishes at once.
      assertTrue(Task.run(new FadeInTask(null, 5, false, 3), 0));
   }

   @Test
   void fadeOutLowersVolumeToZeroAndStopsWhenThePlayerStops() {
      SongSlot s = playing(1, 2, 90);
      Playlist.active.add(s);
      FadeOutTask fade = new FadeOutTask(null, 0, false, 3);
      // Each run takes 30 off the 90 until it reaches 0.
      for (int expected : new int[]{60, 30, 0}) {
         assertFalse(Task.run(fade, 0));
         assertEquals(expected, gain(s));
      }
      assertTrue(Task.run(fade, 0));
      assertFalse(s.fading);
      // a stopped player ends the fade without touching the volume
      s.volume = 90;
      // Resetting the handle stops the player.
      s.handle.reset(0);
      assertTrue(Task.run(new FadeOutTask(null, 0, false, 3), 0));
      assertEquals(90.0F, s.volume);
   }

   @Test
   void startSongStartsEachUnstartedSlotSilentlyWithItsTrack() {
      SongSlot fresh = slot(1, 2, 90);
      fresh.handle = new AudioNative();
      fresh.pendingTrack = new byte[]{7};
      SongSlot noPlayer = slot(3, 4, 90);
      // The null entry is skipped without error.
      Playlist.active.addAll(Arrays.asList(fresh, noPlayer, null));
      StartSongTask start = new StartSongTask(null);
      assertTrue(Task.run(start, 0));
      assertTrue(fresh.playerStarted);
      assertFalse(fresh.started);
      // The pending track is loaded into the player, the gain starts at 0, and the pending field
      // is cleared.
      assertTrue(AudioNative.isReady(fresh.handle, 0));
      assertEquals(7, fresh.handle.track[0]);
      assertEquals(0, gain(fresh));
      assertNull(fresh.pendingTrack);
      // a slot without a player is left to a later run
      assertFalse(noPlayer.playerStarted);
      assertTrue(start.isDone(0));
      assertFalse(start.failed(0));
   }

   @Test
   void shortQueueLoadsStartsAndFadesInTheNewSong() {
      SongSlot s = slot(1, 2, 60);
      Playlist.setContext(songs(1, 2, new byte[]{5}), null, null, null);
      // The selection is recorded at once, while loading, starting and fading in happen only as
      // commands are processed.
      Playlist.queueSelection(new ArrayList<>(Arrays.asList(s)), 0, 0, 2, 3, false);
      assertEquals(Arrays.asList(s), Playlist.selected);
      runAll();
      assertEquals(Arrays.asList(s), Playlist.active);
      assertTrue(s.playerStarted);
      assertEquals(5, s.handle.track[0]);
      assertEquals(60, gain(s));
      // Work remains after the command queue empties.
      assertTrue(Playlist.hasPendingWork());
   }

   @Test
   void groupedQueueFadesTheOldSongOutAndClearsItWhileTheNewOneFadesIn() {
      SongSlot old = playing(7, 8, 90);
      Playlist.active.add(old);
      SongSlot s = slot(1, 2, 60);
      Playlist.setContext(songs(1, 2, new byte[]{5}), null, null, null);
      Playlist.queueSelection(new ArrayList<>(Arrays.asList(s)), 1, 3, 2, 3, false);
      // Three commands are queued for this selection.
      assertEquals(3, Playlist.commands.size());
      runAll();
      assertEquals(Arrays.asList(s), Playlist.active);
      assertEquals(60, gain(s));
      assertEquals(0, gain(old));
      assertFalse(AudioNative.isReady(old.handle, 0));
      // The old song is reported to the listener once, when it is cleared.
      assertEquals(Arrays.asList("7/8"), heard);
   }

   @Test
   void queueRulesSkipUnsetSongsAndStopStartedOrAllActiveSlots() {
      SongSlot started = playing(7, 8, 90);
      started.started = true;
      SongSlot unstarted = playing(5, 6, 90);
      Playlist.active.addAll(Arrays.asList(started, unstarted));
      // not appending: a started slot stops at once (level lowered by one), an unstarted one is
      // only marked; songs with group or file -1 are not queued
      started.handle.level = 2 * -1678693553;
      // Each slot has a -1 group or file, so nothing gets queued.
      Playlist.queueSelection(new ArrayList<>(Arrays.asList(slot(-1, 2, 9), slot(1, -1, 9))), 0, 0, 0, 0, false);
      assertEquals(Arrays.asList(unstarted), Playlist.active);
      assertTrue(unstarted.started);
      assertEquals(1, started.handle.level * 1686703023);
      assertTrue(Playlist.pending.isEmpty());
      assertTrue(Playlist.commands.isEmpty());
      // appending: every active slot stops and listeners hear it; selected is kept
      Playlist.selected.add(started);
      SongSlot s = slot(1, 2, 9);
      Playlist.queueSelection(new ArrayList<>(Arrays.asList(s)), 0, 0, 0, 0, true);
      assertTrue(Playlist.active.isEmpty());
      assertEquals(Arrays.asList("5/6"), heard);
      assertEquals(Arrays.asList(started), Playlist.selected);
      assertEquals(Arrays.asList(s), new ArrayList<>(Playlist.pending));
   }

   @Test
   void failedStepDropsTheQueueAndStopsEveryActiveSlot() {
      SongSlot old = playing(7, 8, 90);
      Playlist.active.add(old);
      // Without a song archive the load step fails.
      Playlist.setContext(null, null, null, null);
      Playlist.queueSelection(new ArrayList<>(Arrays.asList(slot(1, 2, 60))), 0, 0, 0, 0, true);
      // The old slot is re-added so the failure path is seen stopping it, which the listener
      // reports a second time.
      Playlist.active.add(old);
      runAll();
      assertTrue(Playlist.commands.isEmpty());
      assertTrue(Playlist.active.isEmpty());
      assertFalse(AudioNative.isReady(old.handle, 0));
      assertEquals(Arrays.asList("7/8", "7/8"), heard);
   }

   @Test
   void resetFadesActiveSlotsOutBeforeClearingOrStopsThemAtOnce() {
      SongSlot old = playing(7, 8, 90);
      Playlist.active.add(old);
      Playlist.resetActive(2, 3);
      assertSame(old, Playlist.active.get(0));
      // two cycles of delay, three fade steps, then the clear
      assertTrue(runAll() < 20);
      assertTrue(Playlist.active.isEmpty());
      assertEquals(0, gain(old));
      assertEquals(Arrays.asList("7/8"), heard);
      SongSlot other = playing(5, 6, 90);
      Playlist.active.add(other);
      // Zero delay and zero steps stop every slot at once without queuing commands.
      Playlist.resetActive(0, 0);
      assertTrue(Playlist.active.isEmpty());
      assertTrue(Playlist.commands.isEmpty());
      assertFalse(AudioNative.isReady(other.handle, 0));
   }

   @Test
   void swapFadesTheSecondSongInAndMakesItFirst() {
      SongSlot first = playing(7, 8, 90);
      SongSlot second = playing(5, 6, 60);
      second.volume = 0;
      Playlist.active.addAll(Arrays.asList(first, second));
      Playlist.selected.addAll(Arrays.asList(first, second));
      // The selected order is swapped at once, and the active order follows only after processing.
      Playlist.swapSelectedPair(1, 3, 1, 3);
      assertEquals(Arrays.asList(second, first), Playlist.selected);
      runAll();
      assertEquals(Arrays.asList(second, first), Playlist.active);
      assertEquals(60, gain(second));
      assertEquals(0, gain(first));
   }
}
