/*
 * Builds in-memory Archive instances and checks three things. IndexedArchive links a group of
 * frame files to the base file named by its first file's key. Its readiness queries follow whether
 * that base is present. loadFile on an empty group returns null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArchiveIndexTest {
   private static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; ++i) {
         out[i] = (byte) values[i];
      }
      return out;
   }

   private static Archive archive(int groups) {
      Archive archive = new Archive();
      archive.files = new byte[groups][][];
      return archive;
   }

   @Test
   void framesShareTheBaseNamedByTheFirstFilesKey() {
      Archive frames = archive(5);
      // Group 4 holds two files, and the first begins with the key bytes 0x01 and 0x2C.
      frames.files[4] = new byte[][] {bytes(0x01, 0x2C, 9), bytes(0x00, 0x07)};
      Archive bases = archive(301);
      bases.files[300] = new byte[][] {bytes(1, 2, 3)};

      assertArrayEquals(new int[] {0, 1}, Archive.fileIds(frames, 4, 0));
      assertNull(Archive.loadFile(frames, 3, 0, 0));

      IndexedArchive set = new IndexedArchive(frames, bases, 4);
      // The key 0x012C = 300 comes from the first file only; the second file's bytes are ignored.
      assertEquals(300, set.entries[1].base.id);
      assertTrue(set.isReady(0, (byte) 0));
      assertTrue(set.isReadyAt(1));
      // Index 2 lies past the group's two files, so the lookup throws.
      assertThrows(RuntimeException.class, () -> set.isReady(2, (byte) 0));

      // With base 300 removed, a newly built set reports itself not ready.
      bases.files[300] = null;
      assertFalse(new IndexedArchive(frames, bases, 4).isReadyAt(0));
   }

}
