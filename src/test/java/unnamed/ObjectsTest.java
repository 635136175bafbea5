/*
 * Tests decoding of an object definition, a map region, an object list and bit-field definitions
 * from hand-built byte arrays, a route search over a collision grid, and parsing of a song
 * document. The code under test reads its data from shared statics such as archives and lookup
 * values, so each test plants its data there before calling it. Later tests overwrite those
 * statics rather than relying on what earlier ones left. The helpers turn int values into bytes
 * and build an archive holding one file at a given group and index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ObjectsTest {
   /**
    * Narrows each int to a byte, so values 128 to 255 become negative bytes; byte tables can then
    * be written as unsigned numbers and chars.
    */
   static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         out[i] = (byte) values[i];
      }
      return out;
   }

   /**
    * Allocates slots only up to the given group and file, and every other slot is null.
    */
   static Archive archive(int group, int file, byte[] data) {
      Archive archive = new Archive();
      archive.files = new byte[group + 1][][];
      archive.files[group] = new byte[file + 1][];
      archive.files[group][file] = data;
      return archive;
   }

   @Test
   void objectDefinition2DecodesAndResolvesItsTransformThroughTheVarp() {
      // 8 name "Abc", 9 height 258, 17 head none / tail varp 3, count 1, ops 7 and 8; 0 end
      ObjectDefinition2 def = new ObjectDefinition2();
      // Opcode 9 reads the next two bytes big-endian: 1 * 256 + 2 gives the 258 checked below.
      def.decode(new Buffer(bytes(8, 'A', 'b', 'c', 0, 9, 1, 2, 17, 255, 255, 0, 3, 1, 0, 7, 0, 8, 0)), 0);
      assertEquals("Abc", def.name);
      assertEquals(258, def.getHeightValue());
      assertArrayEquals(new int[] {7, 8, -1}, def.ops);
      // With variable 3 at 1, slot 1 of the decoded array {7, 8, -1} gives 8, which is file 8 of
      // group 32 here, whose data sets only the name "X".
      ResourceRequest.archive = archive(32, 8, bytes(8, 'X', 0, 0));
      Lookup.values[3] = 1;
      assertEquals("X", def.resolveChild(0).name);
      // Out of range picks the fallback slot, which is -1: no transform.
      Lookup.values[3] = 5;
      assertEquals(null, def.resolveChild(0));
   }

   @Test
   void routeFinderGoesAroundWallsAndFallsBackToTheNearestTile() {
      // A 64 by 64 flag grid indexed as x + 64 * y.
      int[] flags = new int[4096];
      for (int y = 0; y < 5; y++) {
         // Builds a wall at x 3 from y 0 to 4, between the start (1, 0) and the target (5, 0).
         flags[3 + 64 * y] = CollisionMap.FLAG_BLOCK;
      }
      Clock finder = new Clock(new CollisionMap[] {new CollisionMap(flags)});
      RouteTarget target = new RouteTarget();
      target.x = 5;
      target.y = 0;
      target.width = 1;
      target.height = 1;
      int[] xs = new int[100];
      int[] ys = new int[100];
      SizeHolder cost = new SizeHolder();
      // The return value is the step count, and the tiles of the route are written into xs and ys
      // with the target tile last.
      int steps = ObjectList.computeValue(finder, 1, 0, 1, target, cost, false, xs, ys);
      // Up past the wall's end at y 4, across, and back down: 2 + 5 + 5 tiles.
      assertEquals(14, steps);
      assertEquals(14, cost.size);
      assertEquals(5, xs[steps - 1]);
      assertEquals(0, ys[steps - 1]);
      // No step of the route lands on a flagged tile.
      for (int i = 0; i < steps; i++) {
         assertEquals(0, flags[xs[i] + 64 * ys[i]]);
      }
      // Walled in completely: no route, unless the nearest reachable tile will do.
      for (int y = 0; y < 64; y++) {
         flags[3 + 64 * y] = CollisionMap.FLAG_BLOCK;
      }
      assertEquals(-1, ObjectList.computeValue(finder, 1, 0, 1, target, cost, false, xs, ys));
      // With the fallback allowed, the route is the single tile (2, 0), beside the wall and
      // nearest the target.
      steps = ObjectList.computeValue(finder, 1, 0, 1, target, cost, true, xs, ys);
      assertEquals(1, steps);
      assertEquals(2, xs[0]);
      assertEquals(0, ys[0]);
   }

   @Test
   void mapRegionIsReadyOnlyOnceEveryPlacedLocationHasItsModels() {
      // location 40: models [9]; placed at tile (1, 1) as type 10
      LocDefinition.archive = archive(6, 40, bytes(7, 1, 0, 9, 0));
      LocDefinition.modelArchive = new Archive();
      byte[] region = bytes(41, 66, 40, 0, 0);
      int before = client.loadingCount;
      assertFalse(TrigTables.decodeMapRegion(region, 0, 0, 0));
      // The missing model adds to the shared loading counter, which is read as a difference so
      // earlier tests do not matter.
      assertEquals(98959047, client.loadingCount - before);
      LocDefinition.modelArchive = archive(9, 0, bytes(1));
      assertTrue(TrigTables.decodeMapRegion(region, 0, 0, 0));
      // On the region edge (world tile 0) nothing is checked.
      LocDefinition.modelArchive = new Archive();
      assertTrue(TrigTables.decodeMapRegion(region, -1, 0, 0));
   }

   @Test
   void objectListReadsItsEntriesAndSortsThemBothWays() {
      // file 7, flag 1, two entries: item 3 x 2 at 500, item 1 x 9 at 40
      ObjectList list = new ObjectList(new Buffer(bytes(0, 7, 1, 0, 2,
            0, 3, 0, 0, 0, 2, 0, 0, 1, 244,
            0, 1, 0, 0, 0, 9, 0, 0, 0, 40)), false);
      // The header's file index and flag are copied into the entry.
      ObjectEntry first = (ObjectEntry) list.items.get(0);
      assertEquals(7, first.fileIndex);
      assertTrue(first.flagged);
      // Sorting by price ascending puts the price 40 entry first.
      list.sort(ObjectList.comparatorThree, true);
      assertEquals(40, ((ObjectEntry) list.items.get(0)).price);
      // With false, the larger item id 3 comes before 1.
      list.sort(ObjectList.comparatorOne, false);
      assertEquals(3, ((ObjectEntry) list.items.get(0)).itemId);
   }

   @Test
   void bitFieldDefinitionsAreLoadedOnceAndReadOutOfTheVariable() {
      // variable 7, bits 2 to 4
      Definition.archive = archive(14, 5, bytes(1, 0, 7, 2, 4, 0));
      // Shifting 0b1101100 right by 2 gives 0b11011, and keeping three bits leaves 0b011, which is
      // 3.
      Lookup.values[7] = 0b1101100;
      assertEquals(3, ObfuscatedPanel.lookupValue(5, 0));
      Definition.archive = new Archive();
      // The definition is kept after the first load, so an emptied archive still gives the same
      // answer.
      assertEquals(3, ObfuscatedPanel.lookupValue(5, 0));
      // An absent file still gives a definition (all zero): bit 0 of variable 0.
      Lookup.values[0] = 5;
      // 5 is 0b101, so bit 0 is 1.
      assertEquals(1, ObfuscatedPanel.lookupValue(6, 0));
   }

   @Test
   void songDocumentsFillTheLoaderOrFailWithoutAVersion() {
      ResourceLoader2 loader = new ResourceLoader2();
      loader.data = new Song();
      assertTrue(loader.parseString("{\"version\":1,\"title\":\"T\",\"ints\":{\"a\":4},\"strings\":{\"s\":\"v\"},\"floats\":[0.5]}", null, (byte) 0));
      // A successful parse leaves state 2, and the failed parse below leaves 6.
      assertEquals(2, loader.getState(0));
      assertEquals(4, loader.getIntParam("a"));
      // A key absent from the ints map reads as -1.
      assertEquals(-1, loader.getIntParam("b"));
      assertEquals("v", loader.getStringParam("s"));
      assertEquals("T", loader.getTitle((byte) 0));
      assertTrue(Arrays.equals(new float[] {0.5F}, loader.getFloatData()));
      // A document without a version field is rejected.
      assertFalse(loader.parseString("{\"title\":\"U\"}", null, (byte) 0));
      assertEquals(6, loader.getState(0));
   }
}
