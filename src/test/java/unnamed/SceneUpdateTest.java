package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Scene updates decoded by ActionUtil.handleSceneOp from the incoming packet buffer. */
class SceneUpdateTest {
   /** A guard value below the handler's limit, so no branch aborts. */
   static final int PASS = -161437365;

   /**
    * The client's own incoming buffer, which handleSceneOp reads from.
    */
   Input buffer;

   @BeforeEach
   void setUp() {
      // A fresh 104 by 104 scene with base 0, 0, so local tiles are scene tiles.
      MapState.scene = new WorldView(-1, 104, 104, 0, null);
      MapRegionX.baseX = 0;
      MapRegionY.baseY = 0;
      this.buffer = client.packetWriter.inputBuffer;
      this.buffer.offset = 0;
   }

   /** Loads a location-remove update: packed tile (sent negated), then shape << 2 | rotation. */
   void sendRemove(int localX, int localY, int shape, int rotation) {
      // Tile 3, 5 packs to 0x35 (53) and is sent as -53.
      this.buffer.array[0] = (byte) -(localX << 4 | localY);
      // Shape 10, rotation 1 packs to 10 << 2 | 1 = 41.
      this.buffer.array[1] = (byte) (shape << 2 | rotation);
   }

   @Test
   void locationRemoveQueuesAnEmptyChangeOnTheTileAndLayer() {
      sendRemove(3, 5, 10, 1);
      ActionUtil.handleSceneOp(PanelType.ACTOR_PLACEHOLDER, PASS);

      // client.plane starts at -1, so the scene's plane (0) is used; shape 10 stands in layer 2.
      PageCache entry = (PageCache) MapState.scene.entries.headNode();
      assertEquals(0, entry.level * -1246535827);
      assertEquals(3, entry.x * -1120115229);
      assertEquals(5, entry.y * -415042087);
      assertEquals(2, entry.type * -2084342841);
      assertEquals(-1, entry.id * 1545330595);
      assertNull(MapState.scene.entries.nextCursor());
   }

   @Test
   void tileOutsideTheSceneIsDroppedAfterItsFieldsAreRead() {
      // baseX 100 (stored * the inverse of 75800003): local x 4 lands on tile 104, past the scene.
      MapRegionX.baseX = (int) (100L * 3054975723L);
      sendRemove(4, 0, 0, 0);
      ActionUtil.handleSceneOp(PanelType.ACTOR_PLACEHOLDER, PASS);

      assertNull(MapState.scene.entries.headNode());
      // Both bytes are consumed even though the update is dropped, so the next one reads from the
      // right place.
      assertEquals(2, this.buffer.offset * 140499425);
   }
}
