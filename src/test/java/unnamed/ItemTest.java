package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ItemTest {
   /** An archive whose group holds the given files by file id. */
   static Archive archive(int groups, int group, byte[]... files) {
      Archive archive = new Archive();
      archive.files = new byte[groups][][];
      archive.files[group] = files;
      return archive;
   }

   /** A model file: one vertex, one face of the given colour. */
   static byte[] model(int color) {
      return new byte[] {0, 1, 0, 1, 0, 2, 0, 3, 0, 1, 0, 0, 0, 0, 0, 0, (byte) (color >> 8), (byte) color};
   }

   @Test
   void itemDefinitionDecodesSlotsRecolorsAndStackModels() {
      byte[][] items = new byte[3][];
      items[0] = new byte[] {1, 0, 5, 2, 'c', 'o', 'i', 'n', 0, 11, 13, 3, 14, 5, 40, 1, 0, 7, 0, 9, 100, 0, 1, 0, 10, 0};
      items[1] = new byte[] {1, 0, 6, 0};
      Archive config = new Archive();
      config.files = new byte[11][][];
      config.files[ItemDefinition.GROUP] = items;
      KitArchive.primaryArchive = config;
      byte[][] models = new byte[7][];
      models[5] = model(7);
      models[6] = model(8);
      Archive modelArchive = new Archive();
      modelArchive.files = new byte[7][][];
      for (int id = 5; id <= 6; ++id) {
         modelArchive.files[id] = new byte[][] {models[id]};
      }
      ArchiveSlots.secondaryArchive = modelArchive;
      ItemDefinition.cache.clear();
      ItemDefinition.models.clear();

      ItemDefinition coins = MapConstants.getItemDefinition(0, (short) 800);
      assertEquals("coin", coins.name);
      assertTrue(coins.stackable);
      assertEquals(3, coins.primarySlot * 1880382793);
      assertEquals(5, coins.maskSlotA * -2102249853);
      assertEquals(-1, coins.maskSlotB * -1173982593);
      // One coin shows the item's own model, recoloured 7 -> 9; ten or more show item 1's model.
      assertEquals(9, ItemDefinition.modelFor(coins, 1, 0).faceColors[0]);
      assertEquals(8, ItemDefinition.modelFor(coins, 10, 0).faceColors[0]);
      assertThrows(IllegalStateException.class, () -> new ItemDefinition().decode(new Buffer(new byte[] {99})));
   }

   @Test
   void groundItemPostsQuantityChangeOnlyWhenPlaced() {
      GroundItem item = new GroundItem();
      item.quantity = 5 * 1104388433;
      assertEquals(5, item.getQuantity());
      item.onQuantityChanged(6); // unplaced: nothing posted, nothing thrown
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
      kits[0] = new byte[] {1, 0, 3, 0};            // hair kit, hidden
      kits[1] = new byte[] {1, 0, 2, 1, 0, 5, 0};   // hair kit, body model 5
      Archive config = new Archive();
      config.files = new byte[4][][];
      config.files[3] = kits;
      KitArchive.primaryArchive = config;
      NodeLookup.archiveId = 2 * -1556497507;
      NodeLookup.cache.clear();
      assertEquals(8, ClientDisconnect.kitSlot(0, -815593112));

      Map2 map = new Map2();
      map.equipmentIds = new int[12];
      map.equipmentIds[8] = 256;
      map.colorIndices = new int[5];
      Map2.cycleKitStatic(map, 0, true, 0);
      assertEquals(257, map.equipmentIds[8]);
      assertEquals(-1, map.getKitId(net.runelite.api.kit.KitType.HEAD));
      assertEquals(1, map.getKitId(net.runelite.api.kit.KitType.HAIR));

      map.setTransformedNpcId(-1);
      Cursor3 figure = map.buildAnimatedModel(null, 0, null, 0, 1682499015);
      assertEquals(1, figure.pointCount);
      assertEquals(11, figure.faceColors[0]);
   }
}
