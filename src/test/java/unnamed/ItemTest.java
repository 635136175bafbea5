/*
 * Checks that a player appearance takes kit models for its kit slots. It builds a one-face model
 * archive, a colour palette and two hair kits in memory. It then steps the hair slot past the
 * hidden kit and builds the figure's model, expecting the kit's model recoloured.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ItemTest {
   /** A model file: one vertex, one face of the given colour. */
   static byte[] model(int color) {
      // The face colour goes in the last two bytes, high byte first.
      return new byte[] {0, 1, 0, 1, 0, 2, 0, 3, 0, 1, 0, 0, 0, 0, 0, 0, (byte) (color >> 8), (byte) color};
   }

   @Test
   void appearanceTakesKitModelsForKitSlotsAndSkipsHiddenKits() {
      Archive models = new Archive();
      models.files = new byte[6][][];
      models.files[5] = new byte[][] {model(7)};
      ArchiveSlots.secondaryArchive = models;
      // Colour slot 0 turns model colour 7 into its first pick, 11; slots 1 to 4 offer nothing.
      byte[] table = new byte[8 + 4 * 6];
      System.arraycopy(new byte[] {0, 7, 1, 0, 11, 0, 0, 0}, 0, table, 0, 8);
      ColorPalette.decode(new Buffer(table));
      byte[][] kits = new byte[2][];
      kits[0] = new byte[] {1, 0, 5, 0};            // hair kit, hidden
      kits[1] = new byte[] {1, 0, 2, 1, 0, 5, 0};   // hair kit, body model 5
      Archive config = new Archive();
      config.files = new byte[4][][];
      config.files[3] = kits;
      KitArchive.primaryArchive = config;
      NodeLookup.archiveId = 2 * -1556497507;
      NodeLookup.cache.clear();
      // Kit slot 0 is equipment slot 8, the slot filled below.
      assertEquals(8, ClientDisconnect.kitSlot(0, -815593112));

      Map2 map = new Map2();
      map.equipmentIds = new int[12];
      // Values of 256 and up hold a kit id plus 256, so 256 is hair kit 0 and the 257 after
      // cycling is kit 1.
      map.equipmentIds[8] = 256;
      map.colorIndices = new int[5];
      Map2.cycleKitStatic(map, 0, true, 0);
      assertEquals(257, map.equipmentIds[8]);
      assertEquals(-1, map.getKitId(net.runelite.api.kit.KitType.HEAD));
      assertEquals(1, map.getKitId(net.runelite.api.kit.KitType.HAIR));

      map.setTransformedNpcId(-1);
      Cursor3 figure = map.buildAnimatedModel(null, 0, null, 0, 1682499015);
      assertEquals(1, figure.pointCount);
      // All colorIndices are 0, so model colour 7 takes slot 0's first pick, 11.
      assertEquals(11, figure.faceColors[0]);
   }
}
