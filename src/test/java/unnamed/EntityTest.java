package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class EntityTest {
   /** The decoded read position of a buffer (stored as position * 715532833). */
   static int position(Buffer buffer) {
      return buffer.offset * 140499425;
   }

   @Nested
   class SyncEntries {
      @Test
      void coordinateEntryReadsXThenYAndSetsThatMembersJoinDay() {
         CoordinateSyncEntry entry = new CoordinateSyncEntry(new OptionGroup());
         // The four bytes are two big-endian unsigned shorts: x = 2, then y = 0x8134, so
         // joinDays[2] should become 0x8134.
         entry.readValue(new Buffer(new byte[] {0, 2, (byte) 0x81, 0x34}), 0);
         StreamWriter settings = new StreamWriter();
         // Three slots, so index 2 (the x read above) is in range.
         settings.joinDays = new int[3];

         entry.writeValue(settings, 0);

         // Both shorts are unsigned: 0x8134 stays positive.
         assertArrayEquals(new int[] {0, 0, 0x8134}, settings.joinDays);
      }

      @Test
      void flagEntryReadsIntThenSkipsTheStringOnlyWhenNoMarker() {
         // A big-endian int 0x102, a byte 7, then the 255 marker: 4 + 1 + 1 bytes read, so the
         // position ends at 6.
         byte[] withMarker = {0, 0, 1, 2, 7, (byte) 255, 'x', 0};
         FlagSyncEntry entry = new FlagSyncEntry(null);
         Buffer buffer = new Buffer(withMarker);
         entry.readFlags(buffer, 1086721568);
         // flags is kept encoded, so multiplying by 1264877865 gives the plain value.
         assertEquals(0x102, entry.flags * 1264877865);
         // The 255 marker ends the entry: the bytes after it are left unread.
         assertEquals(6, position(buffer));

         // An int 5, a byte 7, then "ab" and its 0 terminator: 4 + 1 + 3 = 8 bytes read, and the
         // trailing 9 is left.
         byte[] withString = {0, 0, 0, 5, 7, 'a', 'b', 0, 9};
         buffer = new Buffer(withString);
         entry.readFlags(buffer, 1086721568);
         assertEquals(5, entry.flags * 1264877865);
         // Any other byte is the first character of a string, read to its terminator.
         assertEquals(8, position(buffer));
      }
   }

   @Nested
   class MovingEntities {
      /** A position at fine x, y (128 per tile). */
      TilePosition at(int x, int y) {
         TilePosition position = new TilePosition();
         TilePosition.setPosition(position, x, y, (byte) 0);
         return position;
      }

      int queued(MovingEntity entity) {
         // pathStep is kept encoded; the decoded value is the number of queued tiles.
         return entity.pathStep * -42403791;
      }

      @Test
      void tweensToAQueuedTileOverTheCyclesAfterItWasQueued() {
         MovingEntity entity = new MovingEntity(1, new WorldView());
         // The queue starts empty here, as the count of 1 after a single setPath shows.
         entity.resetPath(at(5 * 128, 5 * 128));
         // client.cycle is kept encoded (read with * -1149647067).
         client.cycle = 10 * 440204461;
         entity.setPath(at(8 * 128, 5 * 128), (byte) 0);
         assertEquals(1, queued(entity));

         // The move starts one cycle back and ends 3 cycles after the cycle it was queued on.
         entity.advanceTrail(10);
         assertEquals(5 * 128 + 96, entity.location.getX(0));
         assertEquals(1, queued(entity));

         // At the end cycle the entity stands on the target and the tile leaves the queue.
         entity.advanceTrail(13);
         assertEquals(8 * 128, entity.location.getX(0));
         assertEquals(0, queued(entity));
      }

      @Test
      void queueKeepsTheNineNewestAndAFarTileIsPlacedDirectly() {
         MovingEntity entity = new MovingEntity(1, new WorldView());
         entity.resetPath(at(0, 0));
         // Twelve tiles are queued but only nine are kept.
         for (int tile = 1; tile <= 12; tile++) {
            entity.setPath(at(tile * 128, 0), (byte) 0);
         }
         assertEquals(9, queued(entity));
         // trail[0] holds the newest tile (12) and trail[8] the oldest kept (4), so tiles 1 to 3
         // were dropped.
         assertEquals(12 * 128, entity.trail[0].cursor.getX(0));
         assertEquals(4 * 128, entity.trail[8].cursor.getX(0));

         // Tile 104 is outside the 104-tile scene: the entity is put there and the queue emptied.
         entity.setPath(at(104 * 128, 0), (byte) 0);
         assertEquals(0, queued(entity));
         assertEquals(104 * 128, entity.location.getX(0));
      }
   }

   @Nested
   class ModelGroups {
      /** A group read from a buffer: one translation matrix per entry, each with a position. */
      ModelGroup group(float[]... translations) {
         // A 4-byte leading int, then for each entry 16 matrix floats and 3 position floats: 19
         // floats of 4 bytes each.
         ByteBuffer data = ByteBuffer.allocate(4 + translations.length * 19 * 4);
         data.putInt(1);
         for (float[] t : translations) {
            // Identity with the translation in elements 12 to 14, where m12, m13 and m14 and the
            // origin points are read from.
            float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, t[0], t[1], t[2], 1};
            for (float v : m) {
               data.putFloat(v);
            }
            data.putFloat(5).putFloat(6).putFloat(7);
         }
         return new ModelGroup(translations.length, new Buffer(data.array()), false);
      }

      @Test
      void readsMatricesAndDerivesOriginsFromTheirTranslation() {
         ModelGroup group = group(new float[] {1, 2, 3}, new float[] {4, 5, 6});
         assertArrayEquals(new float[] {4, 5, 6}, group.originPoints[1]);
         assertArrayEquals(new float[] {5, 6, 7}, group.positions[0]);
      }

      @Test
      void cachedModelChainsThroughTheParentsAndIsKept() {
         ModelGroup child = group(new float[] {1, 2, 3});
         child.parent = group(new float[] {10, 20, 30});
         child.parent.parent = group(new float[] {100, 200, 300});

         Matrix cached = child.getCachedModel(0, -2063642544);
         // The translations add up through the chain: 1 + 10 + 100, 2 + 20 + 200, 3 + 30 + 300.
         assertArrayEquals(new float[] {111, 222, 333}, new float[] {cached.m12, cached.m13, cached.m14});

         // Later changes to a parent do not reach the cached product.
         child.parent.models[0].m12 = 0;
         assertEquals(111, child.getCachedModel(0, 0).m12);
      }
   }
}
