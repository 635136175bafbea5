/*
 * Tests camera placement, map loading and sprite copying against the client's static state, which
 * reset puts back before each test. Map data comes from gatedSquare, which blocks on a latch. A
 * test can therefore hold a loader thread mid-fetch, check the pending state, and then release it
 * by counting the latch down.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewHelpersTest {
   /**
    * A one-element array lets reset and the tests swap in a new latch while gatedSquare always
    * reads the current one. Its count starts at zero, so it begins open.
    */
   static final java.util.concurrent.CountDownLatch[] gate = {new java.util.concurrent.CountDownLatch(0)};

   /** Map squares {x, y} handed out only once the test opens the gate. */
   static byte[] gatedSquare(int x, int y) {
      try {
         // Blocks the calling loader thread until the current latch reaches zero. On interrupt it
         // restores the flag and returns the square anyway.
         gate[0].await();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
      return new byte[] {(byte) x, (byte) y};
   }

   static int inv(int k) {
      // Multiplicative inverse of k modulo 2^32 as an int, so multiplying by inv(k) undoes a
      // multiplication by k in 32-bit arithmetic. An even k has no inverse, and modInverse throws
      // ArithmeticException.
      return BigInteger.valueOf(k).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
   }

   @BeforeEach
   void reset() throws Exception {
      // Opens the previous latch first, so a loader still blocked from an earlier test can run on
      // before it is cancelled and joined.
      gate[0].countDown();
      if (client.activeMapLoader != null) {
         client.activeMapLoader.cancel();
         // Waits at most one second, so a stuck loader does not hang the suite.
         client.activeMapLoader.thread.join(1000);
      }
      client.activeMapLoader = null;
      client.mapLoadPending = false;
      client.pendingRegionData = null;
      client.gameState = 0;
      // A fresh closed latch, so any load this test starts blocks until the test counts it down.
      gate[0] = new java.util.concurrent.CountDownLatch(1);
      client.mapDataSource = ViewHelpersTest::gatedSquare;
      client.mapDataCache.reset();
      // MapState and MapResources are given the same new view, so both see one scene.
      MapState.scene = new WorldView();
      MapResources.shared.scene = MapState.scene;
      CurrentRegionX.regionX = 0;
      CurrentRegionY.regionY = 0;
      // The zoom range that the camera tests interpolate into, 100 to 300.
      client.zoomMin = 100;
      client.zoomMax = 300;
      client.orbitCamera = false;
      client.syncMode = 0;
   }

   // ---- ViewMode.updateCamera: camera placed behind the target by zoom, pitch and yaw

   @Test
   void cameraSitsZoomDistanceBehindTheTargetAndRotatesByPitch() {
      // zoom 384 is 50 of 0..100, halfway between 100 and 300
      ViewMode.updateCamera(1000, 500, 2000, 0, 0, 256, 384, (byte) 0);
      assertEquals(1000, WorldCamera.cameraX * inv(-1481278697));
      assertEquals(500, WorldHeight.cameraY * inv(1555522339));
      // Pitch 0 puts the whole 200-unit offset on depth, so 2000 - 200 = 1800 and the height stays
      // 500.
      assertEquals(1800, WorldDepth.cameraZ * inv(-1113174255));
      // a quarter-turn pitch moves the offset from depth to height; zoomScale 512 doubles it
      ViewMode.updateCamera(1000, 500, 2000, 512, 0, 512, 384, (byte) 0);
      // The doubled offset of 400 now goes to height, so 500 - 400 = 100, and the depth stays at
      // 2000.
      assertEquals(100, WorldHeight.cameraY * inv(1555522339));
      assertEquals(2000, WorldDepth.cameraZ * inv(-1113174255));
      assertEquals(512, WorldPitch.cameraPitch * inv(874952807));
   }

   @Test
   void cameraZoomIsClampedAndOrbitModeWritesTheOrbitFields() {
      client.orbitCamera = true;
      // Zoom 5000 lies past the top and clamps to the 300 maximum, so with yaw 0 the orbit depth
      // is -300.
      ViewMode.updateCamera(0, 0, 0, 0, 0, 256, 5000, (byte) 0);
      assertEquals(-300, MathUtil.orbitZ * inv(1282633687));
      // Zoom 0 clamps to the 100 minimum, which gives the 100 offset asserted below.
      ViewMode.updateCamera(0, 0, 0, 0, 1024, 256, 0, (byte) 0);
      // half-turn yaw flips the depth offset
      assertEquals(100, MathUtil.orbitZ * inv(1282633687));
      assertEquals(1024, MapState.orbitYaw * inv(908058285));
   }

   @Test
   void syncedCameraRequestsTheMapAroundAFarTarget() throws Exception {
      // Each value is chosen so that the field times the number passed to inv equals 1, 2 and 50.
      client.syncMode = inv(-945043031);
      client.syncStage = 2 * inv(-164453967);
      client.cycle = 50 * inv(-1149647067);
      Actor player = new Actor();
      player.fineX = 0;
      player.fineY = 0;
      player.level = 0;
      Players.localPlayer = player;
      // Scene offset 3200, 3200 plus the target's tile 10, 20 (given as multiples of 128) gives
      // 3210, 3220. The asserted regions are each of these shifted right by 3.
      MapState.scene.offsetX = 3200 * inv(1409092661);
      MapState.scene.offsetY = 3200 * inv(267347979);
      TargetTracker.targetX = (10 << 7) * inv(1437517671);
      TargetState.targetY = (20 << 7) * inv(553410473);
      ViewMode.updateCamera(0, 0, 0, 0, 0, 256, 384, (byte) 0);
      MapLoader loader = client.activeMapLoader;
      assertEquals(3210 >> 3, loader.regionX);
      assertEquals(3220 >> 3, loader.regionY);
   }

   // ---- FormattedException: scene update kinds, the map-load step, cached sprites

   @Test
   void loadMapFetchesTheAreaAndMakesItCurrent() throws Exception {
      // Region 50, 60 yields base 352, 432, which equals (50 - 6) * 8 and (60 - 6) * 8.
      FormattedException.loadMap(50, 60, false, 0);
      MapLoader loader = client.activeMapLoader;
      assertEquals(352, loader.baseX);
      assertEquals(432, loader.baseY);
      // Starting a load sets game state 25 while the loader thread waits at the closed latch.
      assertEquals(25, client.gameState * 594629097);
      // Releases the loader so it can finish, with the join bounding the wait to two seconds.
      gate[0].countDown();
      loader.thread.join(2000);
      assertTrue(loader.finished);
      GameWorld.applyMapLoad();
      // a reload of the current region is skipped, any other load replaces it
      assertNull(client.activeMapLoader);
      FormattedException.loadMap(50, 60, true, 0);
      assertNull(client.activeMapLoader);
      // A new closed latch, so the next load stays active long enough to be asserted.
      gate[0] = new java.util.concurrent.CountDownLatch(1);
      FormattedException.loadMap(51, 60, true, 0);
      assertEquals(51, client.activeMapLoader.regionX);
   }

   @Test
   void loadMapCancelsARunningLoadAndDefersWhileLoggedIn() throws Exception {
      FormattedException.loadMap(50, 60, false, 0);
      MapLoader first = client.activeMapLoader;
      // Game state 30, a cached entry and a pending load id set up the case where a new load
      // arrives during a running one.
      client.gameState = 30 * inv(594629097);
      client.mapDataCache.put(1, new byte[0]);
      MapState.current.pendingLoadId = 7;
      if (!client.$assertionsOff) {
         // with assertions on, overlapping loads are a fault
         assertThrows(AssertionError.class, () -> FormattedException.loadMap(80, 60, false, 0));
         return;
      }
      // Without assertions, the new load cancels the first and marks itself pending. It also
      // clears the cache and moves id 7 from pending to active, while leaving the game state at
      // 30.
      FormattedException.loadMap(80, 60, false, 0);
      assertTrue(first.cancelled);
      assertTrue(client.mapLoadPending);
      assertNull(client.mapDataCache.get(1));
      assertEquals(7, MapState.current.activeLoadId * 1633830575);
      assertEquals(30, client.gameState * 594629097);
      gate[0].countDown();
      first.thread.join(2000);
      // The cancelled loader, once released, ends without marking itself finished.
      assertFalse(first.finished);
   }

   @Test
   void cachedSpritesAreHandedOutAsCopies() {
      CachedSprite sprite = new CachedSprite();
      sprite.pixels = new int[] {1, 2, 3};
      client.spriteCache.put(sprite, 42);
      // The sprite is served from spriteCache under key 42.
      CachedSprite copy = FormattedException.getCachedSprite(new Archive(), 42, 0, (byte) 0);
      assertArrayEquals(sprite.pixels, copy.pixels);
      // Writing to the copy leaves the cached sprite's pixels untouched, so the copy has its own
      // array.
      copy.pixels[0] = 9;
      assertEquals(1, sprite.pixels[0]);
   }
}
