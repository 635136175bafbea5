/*
 * Tests map-area definitions, image-based collision flags and ranged load tasks. The area helper
 * writes a definition record into a Buffer and reads it back through ConfigEntry, whose layers map
 * positions between map tiles and world tiles. A second test covers the flag byte, chunk layers,
 * an unknown layer kind and the guard argument. CollisionMap takes its flags from PNG pixels and
 * gives 0 when the data is missing or not an image. CurveLoadTask runs only its slice of a job
 * array.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class MapDataTest {
   /** An area: origin plane 1 (50, 60), flag byte, offset 7, then the given layer bytes. */
   static ConfigEntry area(int flag, int layerCount, int... layerBytes) {
      Buffer out = new Buffer(200);
      out.writeString("Town", 0);
      out.writeString("A town", 0);
      // Origin packs plane from bit 28, x in bits 14 to 27 and y in the low 14 bits: here plane 1,
      // x 50, y 60.
      out.writeInt(1 << 28 | 50 << 14 | 60, 0);
      // Read back as the area's plane, 2; the next int, 30, is its height value.
      out.writeInt(2, 0);
      out.writeInt(30, 0);
      out.writeByte(9, 0);
      out.writeByte(flag, 0);
      out.writeByte(7, 0);
      out.writeByte(layerCount, 0);
      for (int b : layerBytes) {
         out.writeByte(b, 0);
      }
      ConfigEntry entry = new ConfigEntry();
      // The id passed here, 4, is what getIdOf returns.
      entry.readDefinition(new Buffer(out.array), 4);
      return entry;
   }

   /** Kind 0: planes 0-1, world region (50, 50) shown at map region (2, 3). */
   static final int[] ONE_REGION = {0, 0, 2, 0, 50, 0, 50, 0, 2, 0, 3};

   @Test
   void areaDefinitionReadsItsFieldsAndMapsPositionsThroughItsLayers() {
      ConfigEntry entry = area(1, 1, ONE_REGION);
      assertEquals("Town", entry.getName((byte)0));
      assertEquals("A town", entry.getDescription());
      assertEquals(4, ConfigEntry.getIdOf(entry, (byte)0));
      assertEquals(2, entry.getPlane());
      assertEquals(30, entry.getHeightValue(0));
      assertEquals(7, entry.getOffsetX(0));
      assertTrue(entry.isFlagged(0));
      assertEquals(50, entry.getOriginX(0));
      assertEquals(60, entry.getOriginY((byte)0));
      assertEquals(1, ConfigEntry.getOriginZStatic(entry, 0));
      assertEquals(2, entry.getMinRegionX((byte)0));
      assertEquals(3, entry.getMaxRegionY((byte)0));
      // map tile (130, 200) is region (2, 3); it shows world tile (3202, 3208)
      assertTrue(entry.surfaceContainsPosition(130, 200));
      // Map x 200 lies in region 3, outside the layer's single region.
      assertFalse(entry.surfaceContainsPosition(200, 200));
      Colors world = entry.findOriginAt(130, 200, (byte)1);
      // Region (2, 3) shows world region (50, 50), so x is 50*64 + (130 - 2*64) = 3202 and y is
      // 50*64 + (200 - 3*64) = 3208.
      assertEquals(3202, world.x * -560139499);
      assertEquals(3208, world.y * 119460563);
      assertTrue(entry.anyLayerContains(1, 3202, 3208));
      // The layer covers planes 0 and 1 only, so plane 2 misses.
      assertFalse(entry.anyLayerContains(2, 3202, 3208));
      assertArrayEquals(new int[]{130, 200}, entry.getLayerDataAt(1, 3202, 3208));
      // World x 3300 is in region 51, not the layer's 50.
      assertNull(entry.getLayerDataAt(1, 3300, 3208));
   }

   @Test
   void areaReadRulesFlagByteLayerKindsAndGuards() {
      // only a flag byte of 1 sets the flag; no layers: nothing contains any point
      ConfigEntry flat = area(2, 0);
      assertFalse(flat.isFlagged(0));
      assertFalse(flat.anyLayerContains(0, 0, 0));
      // kind 3: a 2x1 block of chunks, chunk (1, 2) of world region (50, 50) at chunk (0, 0) of
      // map region (2, 3)
      ConfigEntry chunks = area(0, 1, 3, 0, 1, 0, 50, 0, 50, 1, 2, 0, 2, 0, 3, 0, 0, 2, 1);
      // World (3223, 3216) is 15 tiles into the block's x range, which starts at 3208, and on the
      // first row from 3216, so it maps to (128 + 15, 192 + 0); x 3224 is one past the two chunks.
      assertArrayEquals(new int[]{143, 192}, chunks.getLayerDataAt(0, 3223, 3216));
      assertNull(chunks.getLayerDataAt(0, 3224, 3216));
      // an unknown kind aborts the read
      assertThrows(RuntimeException.class, () -> area(0, 1, 9));
      // a non-positive guard throws once the cheap bounds pass
      assertThrows(RuntimeException.class, () -> area(0, 1, ONE_REGION).containsPosition(130, 200, (byte)0));
   }

   @Test
   void collisionMapReadsFlagsFromImagePixelsAndIsEmptyWithoutData() throws Exception {
      BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
      image.setRGB(3, 2, 0x010203);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(image, "png", png);
      // The flag at (x, y) is the RGB of that pixel, and only (3, 2) was set.
      CollisionMap map = CollisionMap.fromBytes(png.toByteArray());
      assertEquals(0x010203, map.getFlag(3, 2));
      // The plane argument leaves the answer unchanged here: plane 5 gives the same flag.
      assertEquals(0x010203, map.getFlagWithPlane(3, 2, 5));
      assertEquals(0, map.getFlag(2, 3));
      // Null bytes and bytes that are not an image both give a map whose flags are all 0.
      assertEquals(0, CollisionMap.fromBytes(null).getFlag(3, 2));
      assertEquals(0, CollisionMap.fromBytes(new byte[]{1, 2, 3}).getFlag(3, 2));
   }

   @Test
   void curveLoadTaskRunsItsJobRangeOnly() {
      List<Integer> ran = new ArrayList<>();
      LoadJob[] jobs = new LoadJob[5];
      for (int i = 0; i < jobs.length; ++i) {
         int n = i;
         // Each job records its own index, copied into n because the loop variable is not
         // effectively final.
         jobs[i] = () -> ran.add(n);
      }
      // Bounds 1 and 4 run jobs 1, 2 and 3 because the end is exclusive; equal bounds then run
      // nothing.
      new CurveLoadTask(null, 1, 4, jobs).call();
      assertEquals(List.of(1, 2, 3), ran);
      new CurveLoadTask(null, 4, 4, jobs).call();
      assertEquals(3, ran.size());
   }
}
