/*
 * Tests world map pieces: hit-testing an element against its aligned box or its label, restoring
 * region arrays from a snapshot, number formatting, script decoding and loading a map from an
 * archive. Elements are anonymous subclasses with fixed sizes. Scripts and map headers are built
 * byte by byte in a Buffer in the order the decoders read them, then handed over.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorldMapTest {
   /** An element of the given type anchored at (x, y) whose aligned box is span by sizeY. */
   static WorldMapElement element(int type, int x, int y, int span, int sizeY, CharFilterTwo label) {
      // Every getter returns the fixed span, sizeY, type or label, so containsPoint sees only
      // these values. The guard arguments are ignored.
      WorldMapElement element = new WorldMapElement(new CoordPacker(), new CoordPacker()) {
         CharFilterTwo getDefinition(int guard) { return label; }
         CharFilterTwo getDefinitionD() { return label; }
         int getSpan(byte guard) { return span; }
         int getSizeY(int guard) { return sizeY; }
         int getLayer() { return 0; }
         public int getSizeX() { return span; }
         public int getOffsetX() { return 0; }
         public int getOffsetY() { return 0; }
         public int getTypeValue(int guard) { return type; }
         int getHeightX() { return 0; }
         int getHeightY() { return 0; }
         int getWidthZ() { return 0; }
         CharFilterTwo getLayerDefinitionPlaceholder() { return label; }
         CharFilterTwo getIconDefinition() { return label; }
      };
      element.baseX = x * -633630759;
      element.baseY = y * 1958095679;
      return element;
   }

   @Test
   void elementTileTestFollowsTheTypeAlignment() {
      // This is the config for type 7001, the type the element below reports, so its alignment
      // modes decide the box.
      Config2 config = TargetSlot.getConfig(7001, 0);
      config.horizontal.mode = 2 * -513271363; // centred
      config.vertical.mode = 0;                // from the anchor down
      WorldMapElement element = element(7001, 100, 50, 10, 6, null);
      // Centring width 10 on x 100 covers 95 to 105. Placing height 6 from anchor y 50 covers 50
      // to 55.
      assertTrue(element.containsPoint(95, 50));
      assertTrue(element.containsPoint(105, 55));
      assertFalse(element.containsPoint(106, 50));
      assertFalse(element.containsPoint(100, 56));
   }

   @Test
   void elementWithoutTypeFallsBackToItsLabelBox() {
      CharFilterTwo label = new CharFilterTwo();
      label.width = 10 * -805250899;
      label.height = 6 * -1743364061;
      WorldMapElement element = element(-1, 100, 50, 0, 0, label);
      // With type -1 the label's 10 by 6 box is used instead. x still starts at 95, and y 56 falls
      // inside, unlike the typed case.
      assertTrue(element.containsPoint(95, 56));
      assertFalse(element.containsPoint(94, 50));
      // With neither a type nor a label, no point matches, not even the anchor.
      assertFalse(element(-1, 100, 50, 0, 0, null).containsPoint(100, 50));
   }

   @Test
   void regionSnapshotPutsTheLocalArraysBack() {
      int[][][] settings = new int[4][104][104];
      byte[][] terrain = new byte[1][];
      client.localTileSettings = settings;
      ComparatorChain.localTerrainData = terrain;
      // Nulling the client's fields after the capture shows that applyToClient puts back the very
      // same array instances.
      RegionSnapshot snapshot = RegionSnapshot.captureSnapshot(true);
      client.localTileSettings = null;
      ComparatorChain.localTerrainData = null;
      snapshot.applyToClient();
      assertSame(settings, client.localTileSettings);
      assertSame(terrain, ComparatorChain.localTerrainData);
   }

   @Test
   void formatNumberGroupsOnlyNonNegativeGroupedValues() {
      // Commas go in every three digits. A negative value is left ungrouped, as is any value when
      // grouping is off.
      assertEquals("1,234,567", MiscUtils.formatNumber(1234567, true, (byte) 0));
      assertEquals("-1234", MiscUtils.formatNumber(-1234, true, (byte) 0));
      assertEquals("1234", MiscUtils.formatNumber(1234, false, (byte) 2));
      // Guard byte 2 with grouping on throws, while the same guard with grouping off succeeds.
      assertThrows(RuntimeException.class, () -> MiscUtils.formatNumber(5, true, (byte) 2));
   }

   @Test
   void scriptDecodeReadsHeaderSwitchTablesAndOperands() {
      Buffer code = new Buffer(new byte[64]);
      // Each instruction is a short opcode followed by its operand, whose form follows the opcode:
      // a string for 3, a byte for 21 and an int for 7.
      code.writeByte(0, 0);                       // empty name
      code.writeShort(3, 0); code.writeString("hi", 0); // opcode 3, string operand
      code.writeShort(21, 0); code.writeByte(9, 0);          // opcode 21, byte operand
      code.writeShort(7, 0); code.writeInt(-5, 0);           // opcode 7, int operand
      int codeEnd = code.offset * 140499425;
      code.writeInt(3, 0);                                   // instruction count
      for (int i = 0; i < 4; i++) code.writeShort(i + 1, 0); // the four header counts
      code.writeByte(1, 0);                                  // one switch table
      // One switch table with a single case, key 40 mapping to 2.
      code.writeShort(1, 0); code.writeInt(40, 0); code.writeInt(2, 0);
      // The final short holds the size of the switch section alone. That is the offset minus the
      // code end minus the 12 bytes of the count and the four shorts, here 1 + 2 + 4 + 4 = 11.
      int switchLength = code.offset * 140499425 - codeEnd - 12;
      code.writeShort(switchLength, 0);
      // The data is trimmed to the bytes written, so the array ends with that final short.
      byte[] data = java.util.Arrays.copyOf(code.array, code.offset * 140499425);

      ClientScript script = GameHelper.decodeDefinition(data, 1706000418);
      // Operands sit at their instruction's index. The string "hi" is in slot 0 of stringOperands,
      // the byte and the int are in intOperands, and the string instruction's int slot holds 0.
      assertArrayEquals(new int[] {3, 21, 7}, script.instructions);
      assertEquals("hi", script.stringOperands[0]);
      assertArrayEquals(new int[] {0, 9, -5}, script.intOperands);
      // The 3 matches the third of the header counts written as 1, 2, 3, 4.
      assertEquals(3, script.getLocalIntCount());
      // Looking up key 40 in the first table gives a node whose value is 2.
      assertEquals(2, ((Node) Stack.find(script.switchTables[0], 40)).value);
   }

   /** An archive holding one map, "surface": its header (definition, background, terrain) and labels. */
   static Archive mapArchive(int background, int regions) {
      // The capacity covers the header fields plus, for each region, two shorts and 64 * 64
      // three-byte tile values.
      Buffer header = new Buffer(new byte[64 + regions * (4 + 64 * 64 * 3)]);
      header.writeString("Surface", 0); header.writeString("", 0);
      header.writeInt(0, 0); header.writeInt(0, 0); header.writeInt(0, 0); // origin, plane, base height
      header.writeByte(0, 0); header.writeByte(0, 0); header.writeByte(0, 0); header.writeByte(1, 0); // one layer:
      header.writeByte(0, 0); header.writeByte(0, 0); header.writeByte(1, 0); // kind 0, planes 0 to 0
      for (int i = 0; i < 4; i++) header.writeShort(50, 0);               // region (50, 50), world and map
      header.writeMedium(background, 0);
      header.writeShort(regions, 0);
      for (int r = 0; r < regions; r++) {
         header.writeShort(50, 0); header.writeShort(50, 0); // region (50, 50)
         // Each tile's value is its own index, so tile 4095 later reads back as 4095.
         for (int tile = 0; tile < 64 * 64; tile++) header.writeMedium(tile, 0);
      }
      Archive archive = new Archive();
      // Two groups, header and labels, each hold one file named "surface". The labels file is
      // empty.
      archive.groupNames = new String[] {MapArchiveGroup.HEADER.name, MapArchiveGroup.LABELS.name};
      archive.fileNames = new String[][] {{"surface"}, {"surface"}};
      archive.files = new byte[][][] {{java.util.Arrays.copyOf(header.array, header.offset * 140499425)}, {new byte[0]}};
      return archive;
   }

   @Test
   void loadMapBuildsTheRegionGridFromTheTerrainOrTheBackground() {
      WorldMapView view = new WorldMapView(new Slot[0], new java.util.HashMap(), new Archive(), new Archive());
      Archive archive = mapArchive(0x123456, 1);
      view.loadMap(archive, "surface", false, (byte) 1);
      assertTrue(view.isLoaded());
      assertEquals(1, view.regions.length);
      // One listed region gives a one-by-one grid, and tile 4095 carries the value written for it.
      assertEquals(4095, view.regions[0][0].terrain.tileColors[4095]);
      assertEquals(null, archive.files[0]); // the archive lets go of the map's files

      WorldMapView empty = new WorldMapView(new Slot[0], new java.util.HashMap(), new Archive(), new Archive());
      // With zero regions listed, region [0][0] is filled from the background value 0x123456
      // instead.
      empty.loadMap(mapArchive(0x123456, 0), "surface", false, (byte) 1);
      assertEquals(0x123456, empty.regions[0][0].terrain.tileColors[0]);

      WorldMapView missing = new WorldMapView(new Slot[0], new java.util.HashMap(), new Archive(), new Archive());
      // No file is named "elsewhere", so nothing is loaded.
      missing.loadMap(mapArchive(0, 0), "elsewhere", false, (byte) 1);
      assertFalse(missing.isLoaded());
   }
}
