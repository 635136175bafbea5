/*
 * Tests the preferences file: settings are written on each change and read back by loadDefault,
 * volume changes post events, the default voice volume round-trips, random.dat lands in the
 * settings directory, and a missing or newer file gives defaults. Each test builds a new client
 * around a recording host and points the settings directory at a fresh temporary folder, so no
 * file written by one test is read by another.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PreferencesTest {
   @TempDir
   Path dir;
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void start() {
      new client(this.host);
      SplineExtrapolator.directory = this.dir.toFile();
   }

   @Test
   void changedSettingsAreWrittenToTheirFileAndReadBackAtStart() {
      // Puts new preferences into the shared cache that the setters write through.
      ByteOption.cache = new ClientPreferences();
      ByteOption.cache.setRememberedUsername("someone");
      ByteOption.cache.putSetting("Zoom", 7, 1021999583); // each change writes the file
      ByteOption.cache.setVoiceVolume(40, (byte) 0);
      ClientPreferences.setMusicVolume(ByteOption.cache, 57 / 100.0D); // as a stored 57 loads

      this.host.events.clear();
      // Reads back the file written by the calls above.
      ClientPreferences read = ClientPreferences.loadDefault();
      assertEquals("someone", read.getRememberedUsername());
      // The setting was stored as "Zoom" and is read as "zoom".
      assertEquals(7, read.getSetting("zoom"));
      assertEquals(40, read.voiceVolume * -1796898563);
      // 0.57 scaled by 100 rounds back to 57.
      assertEquals(57, Math.round(100 * read.musicVolume));
      // each volume as the default and the file's settings are made, then again once read from the file
      String posts = "VolumeChanged(MUSIC), VolumeChanged(EFFECTS), VolumeChanged(AREA)";
      // The three volume events are posted three times over: the default, the settings made, and
      // the file read.
      assertEquals("[" + posts + ", " + posts + ", " + posts + "]", this.host.events.toString());
   }

   @Test
   void defaultVoiceVolumeIsSavedAndReadBackAsItself() {
      ByteOption.cache = new ClientPreferences();
      // The voice volume defaults to 127.
      assertEquals(127, ByteOption.cache.getVoiceVolume((byte) 0));
      ByteOption.cache.setRememberedUsername("someone");
      assertEquals(127, ClientPreferences.loadDefault().getVoiceVolume((byte) 0));
   }

   @Test
   void volumeSettersWriteWhatThePlayersReadAndPostTheirEvents() {
      ByteOption.cache = new ClientPreferences();
      this.host.events.clear();
      SongSlot playing = PlaylistTest.playing(1, 2, 127);
      Playlist.active.clear();
      Playlist.active.add(playing);
      // Brightness.setLevel drives the music level and the playing gain, and Gamma.setLevel drives
      // the effects volume.
      Brightness.setLevel(64, 0);
      Gamma.setLevel(32, 0);
      // the level songs start at (as ::playsong reads it) and the playing song's gain
      assertEquals(64, ByteOption.cache.getParticleLevelValue(0));
      assertEquals(64, PlaylistTest.gain(playing));
      assertEquals(32, ByteOption.cache.getSoundEffectVolume());
      assertEquals("[VolumeChanged(MUSIC), VolumeChanged(EFFECTS)]", this.host.events.toString());
      Playlist.active.clear();
   }

   @Test
   void startPutsRandomDatInTheSettingsDirectory() {
      // The property names the settings directory, and it is cleared in finally so later tests use
      // the default.
      System.setProperty("client.settings.dir", this.dir.toString());
      try {
         ClientInput.loadPreferences();
      } finally {
         System.clearProperty("client.settings.dir");
      }
      assertTrue(new File(this.dir.toFile(), "random.dat").isFile());
      assertNotNull(DataPaths.randomDatFile);
   }

   @Test
   void aMissingOrNewerFileLoadsDefaults() throws Exception {
      assertNull(ClientPreferences.loadDefault().getRememberedUsername());

      File file = new File(this.dir.toFile(), ConfigType.current.name + ".dat");
      // The first byte is the version, one above the supported one.
      Files.write(file.toPath(), new byte[] {(byte) (ClientPreferences.VERSION + 1), 1});
      assertFalse(ClientPreferences.loadDefault().isAutoLogin(0));
   }
}
