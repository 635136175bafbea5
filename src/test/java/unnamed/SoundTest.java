package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sound as the client's loop makes it from the sample cache: songs typed with ::playsong, the
 * ambient sound of a placed location and an area sound of stubs/host/sound.txt, mixed into the
 * output line.
 */
class SoundTest {
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void loginWithTheSampleCache() throws Exception {
      new client(this.host);
      // Scene, sound and mixer state is static and survives between tests, so each piece is
      // cleared before the packets are replayed.
      ByteOption.cache = new ClientPreferences();
      client.loadCache("cache");
      client.topLevelWorldView.lastObject = null;
      client.topLevelWorldView.clear((byte) 0);
      MapState.scene = null;
      MapState.areaSounds.clear();
      Playlist.active.clear();
      Playlist.commands.clear();
      Renderer.mixer.streams.clear();
      client.packetWriter.cipher = new StreamCipher(new int[4]);
      List<Object[]> packets = GameServerStandIn.parse(Files.readAllLines(Paths.get("stubs/host/sound.txt")));
      for (Object[] packet : packets) {
         WorldTest.handle(packet);
      }
      // the loop's next step places the added location, with its ambient sound
      GameWorld.step();
   }

   /** Runs cycles of the client's loop (music queue, scene sounds, mixer); the non-zero samples mixed. */
   static int cycles(int count) {
      int nonZero = 0;
      for (int i = 0; i < count; ++i) {
         Playlist.processCommands();
         SceneSounds.step(1);
         // One cycle's worth of samples. Multiplying before dividing keeps the fraction: 22050 *
         // 20 / 1000 = 441, but 22050 / 1000 * 20 would give 440.
         Renderer.mixer.pump(Renderer.mixer.sampleRate * client.CYCLE_MILLIS / 1000);
         // Counts the non-zero samples of the last mixed block, so a total of 0 means silence.
         nonZero += (int) java.util.Arrays.stream(SoundLine.last).filter(v -> v != 0).count();
      }
      return nonZero;
   }

   static SongSlot song(String name) {
      int group = Session2.archive.getGroupId(name, 0);
      for (Object slot : Playlist.active) {
         if (((SongSlot) slot).x * 936624059 == group) {
            return (SongSlot) slot;
         }
      }
      return null;
   }

   @Test
   void playsongPlaysTheCacheSongAndTheNextFadesItOut() {
      // the scene's own sounds away: just the songs
      MapState.scene.ambientSounds.first().unlink();
      MapState.areaSounds.clear();
      // The debug commands below depend on the staff level that the sample login set.
      assertEquals(2, client.staffLevel * -164453967);
      GroundItem.handleDebugCommand("playsong theme", 0);
      assertTrue(cycles(10) > 0);
      SongSlot theme = song("theme");
      assertEquals(127, PlaylistTest.gain(theme));

      GroundItem.handleDebugCommand("playsong calm", 0);
      cycles(10);
      // still playing, lower each cycle, beside the new song
      SongStream themeStream = theme.handle.stream;
      assertTrue(Renderer.mixer.streams.contains(themeStream));
      int gain = PlaylistTest.gain(theme);
      assertTrue(gain > 0 && gain < 127);
      cycles(1);
      assertTrue(PlaylistTest.gain(theme) < gain);
      assertEquals(127, PlaylistTest.gain(song("calm")));
      // After the full fade the old song is gone from both the playlist and the mixer. The song
      // that follows is still heard.
      cycles(FadeOutTask.DEFAULT_FADE_DURATION);
      assertNull(song("theme"));
      assertFalse(Renderer.mixer.streams.contains(themeStream));
      assertTrue(cycles(1) > 0);

      GroundItem.handleDebugCommand("playsong nosuchsong", 0);
      // An unknown song only leaves a chat message ending with its name.
      assertTrue(client.chatMessages.peekFirst().getValue().endsWith(" nosuchsong"));
      GroundItem.handleDebugCommand("stopsong", 0);
      cycles(2);
      assertTrue(Playlist.active.isEmpty());
      // After stopsong, nothing is mixed at all.
      assertEquals(0, cycles(1));
   }

   @Test
   void aRemovedLocsAmbientSoundStopsAndAddedAgainPlaysOnce() {
      AmbientSoundSource source = (AmbientSoundSource) MapState.scene.ambientSounds.first();
      cycles(2);
      SoundPlayer player = source.primaryPlayer;
      assertTrue(Renderer.mixer.streams.contains(player));
      // the loc is removed (ACTOR_PLACEHOLDER: tile negated, shape 10 and rotation 0): its sound fades out and goes
      WorldTest.handle(GameServerStandIn.parse(List.of("SCENE_ACTOR_PLACEHOLDER b:-66 b:40")).get(0));
      GameWorld.step();
      assertNull(MapState.scene.ambientSounds.first());
      cycles(2);
      assertFalse(Renderer.mixer.streams.contains(player));
      assertNull(AmbientSoundSource.activeSources.first());
      // added again, and placed again on the same tile: one source
      WorldTest.handle(GameServerStandIn.parse(List.of("SCENE_ACTOR_PLACEHOLDER_OPTIONS b:0 s:1 b:0 b:168 b:-66")).get(0));
      GameWorld.step();
      // Placing the loc a second time on the same tile must not add a second source.
      SceneSounds.placeLoc(MapState.scene, 0, 52, 50, 0, LocLoader.get(1, (byte) 0));
      cycles(2);
      assertNotNull(MapState.scene.ambientSounds.first());
      assertNull(MapState.scene.ambientSounds.next());
   }

   @Test
   void ambientAndAreaSoundsAreHeardFainterWithDistance() {
      // the location two tiles west of the player and the area sound (after its 10-cycle delay)
      AmbientSoundSource source = (AmbientSoundSource) MapState.scene.ambientSounds.first();
      assertNotNull(source);
      // not heard from another plane (scene plane 1)
      MapState.scene.plane = 706924623;
      cycles(1);
      assertNull(source.primaryPlayer);
      MapState.scene.plane = 0;
      assertTrue(cycles(12) > 0);
      // 192 units east of the location, 128 past the half-tile margin, of its 512 range: three
      // quarters of the area volume (127)
      int near = source.primaryPlayer.getVolume();
      assertEquals(95, near);
      // The area sound has played and left the list.
      assertTrue(MapState.areaSounds.isEmpty());

      // a tile farther off the ambient sound is fainter; beyond its 4 tiles it is silent
      Game.localPlayer.fineX += 128 * 802075603;
      cycles(2);
      int far = source.primaryPlayer.getVolume();
      assertTrue(far > 0 && far < near);
      Game.localPlayer.fineX += 3 * 128 * 802075603;
      cycles(2);
      assertEquals(0, source.primaryPlayer.getVolume());

      // an area sound: fainter farther off, unheard beyond its reach
      int x = Game.localPlayer.fineX * 685317211;
      int y = Game.localPlayer.fineY * 846066717;
      // Shifting right by 7 turns fine units into tiles of 128 units each; for example, 6464 >> 7
      // = 50.
      int tileX = x >> 7;
      int tileY = y >> 7;
      Renderer.mixer.streams.clear();
      // The same sound is played 0, 2 and 4 tiles away. Only two of them start streams, and the
      // nearest one is loudest.
      SceneSounds.playAreaSound(new AreaSound(-1, 0, tileX, tileY, 3, 0, 0, 1), x, y);
      SceneSounds.playAreaSound(new AreaSound(-1, 0, tileX + 2, tileY, 3, 0, 0, 1), x, y);
      SceneSounds.playAreaSound(new AreaSound(-1, 0, tileX + 4, tileY, 3, 0, 0, 1), x, y);
      assertEquals(2, Renderer.mixer.streams.size());
      assertTrue(Renderer.mixer.streams.get(0).getVolume() > Renderer.mixer.streams.get(1).getVolume());
   }

   @Test
   void varpPacketsPickALocsTransformByItsVarbitAndItsAmbientSoundFollows() throws Exception {
      // stubs/host/varbits.txt: loc 2 placed (a cycle of the loop at each WAIT), then variable 20
      // set to 1, 2 and 4; varbit 0 is its bits 0 to 1 and picks loc 3 (sound 0), loc 1 (sound 1)
      // or, past them, none
      MapState.scene.ambientSounds.first().unlink();
      Lookup.values[20] = 0;
      java.util.List<String> seen = new java.util.ArrayList<>();
      for (Object[] packet : GameServerStandIn.parse(Files.readAllLines(Paths.get("stubs/host/varbits.txt")))) {
         // A null packet stands for a WAIT line and runs one step of the loop.
         if (packet[0] == null) {
            GameWorld.step();
         } else {
            WorldTest.handle(packet);
         }
         AmbientSoundSource source = (AmbientSoundSource) MapState.scene.ambientSounds.first();
         if (source != null && packet[0] != ServerPacket.LOGIN_ANSWER) {
            seen.add(ObfuscatedPanel.lookupValue(0, 0) + ":" + source.soundEffectId * -2009727527);
         }
      }
      // Each entry is "varbit value:sound id". Value 2 picks no transform, so the source carries
      // sound -1.
      assertEquals("[0:0, 1:1, 1:1, 2:-1, 2:-1, 0:0]", seen.toString());
   }
}
