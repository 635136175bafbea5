package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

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
      ByteOption.cache = new ClientPreferences();
      ByteOption.cache.setRememberedUsername("someone");
      ByteOption.cache.putSetting("Zoom", 7, 1021999583); // each change writes the file
      ByteOption.cache.setVoiceVolume(40, (byte) 0);

      ClientPreferences read = ClientPreferences.loadDefault();
      assertEquals("someone", read.getRememberedUsername());
      assertEquals(7, read.getSetting("zoom"));
      assertEquals(40, read.voiceVolume * -1796898563);
      assertEquals("[VolumeChanged(MUSIC), VolumeChanged(EFFECTS), VolumeChanged(AREA)]",
            this.host.events.subList(this.host.events.size() - 3, this.host.events.size()).toString());
   }

   @Test
   void aMissingOrNewerFileLoadsDefaults() throws Exception {
      assertNull(ClientPreferences.loadDefault().getRememberedUsername());

      File file = new File(this.dir.toFile(), ConfigType.current.name + ".dat");
      Files.write(file.toPath(), new byte[] {(byte) (ClientPreferences.VERSION + 1), 1});
      assertFalse(ClientPreferences.loadDefault().isAutoLogin(0));
   }
}
