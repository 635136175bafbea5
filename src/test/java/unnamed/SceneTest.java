package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ItemQuantityChanged;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The scene updates of stubs/host/scene.txt after its login answer, through the client's packet
 * handler, stepped cycle by cycle as the client's loop steps them (GameWorld.step), with the
 * sample cache's spot animation, sequence, frames and models.
 */
class SceneTest {
   /**
    * Events the client posts, in posting order; cleared after the login so each test sees only its
    * own.
    */
   final List<Object> events = new ArrayList<>();
   /** The packets of stubs/host/scene.txt by name, in file order. */
   final java.util.Map<String, List<Object[]>> packets = new java.util.HashMap<>();

   @BeforeAll
   static void loadTheSampleCache() {
      // definitions another test looked up without a cache would stay cached empty
      ConfigCache.cache.clear();
      AnimationSequence.sequenceCache.clear();
      new client(null);
      client.loadCache("cache");
   }

   @BeforeEach
   void login() throws Exception {
      // Counters go back to 0 so stepTo starts at cycle 1 in every test.
      WorldTest.freshClient(this.events);
      client.spawnQueue.clear();
      client.cycle = client.gameCycle = client.clientTick = 0;
      GameWorld.lastCycle = 0;
      for (Object[] packet : GameServerStandIn.parse(Files.readAllLines(Paths.get("stubs/host/scene.txt")))) {
         if (packet[0] == null) {
            continue; // a pause
         }
         // Packets of one name keep file order, so handle(name) replays all of them in sequence.
         this.packets.computeIfAbsent(((ServerPacket) packet[0]).name, name -> new ArrayList<>()).add(packet);
      }
      // The login answer must be handled before any scene update.
      handle("LOGIN_ANSWER");
      this.events.clear();
   }

   void handle(String name) {
      // A name absent from scene.txt gives null here and a NullPointerException.
      for (Object[] packet : this.packets.get(name)) {
         handle(packet);
      }
   }

   static void handle(Object[] packet) {
      WorldTest.handle(packet);
   }

   /** Runs the client's steps of cycles 1 to last (GameWorld.step), as its loop does once a cycle. */
   static void stepTo(int last) {
      // Starts one past the current cycle, so calls continue from each other: stepTo(1) then
      // stepTo(7) runs cycles 2 to 7, and a last at or below the current cycle steps nothing.
      for (int cycle = client.cycle * -1149647067 + 1; cycle <= last; ++cycle) {
         // All three counters carry the same cycle.
         client.cycle = client.gameCycle = client.clientTick = cycle * 440204461;
         GameWorld.step();
      }
   }

   <T> List<T> posted(Class<T> type) {
      return this.events.stream().filter(type::isInstance).map(type::cast).toList();
   }

   @Test
   void groundItemsAreAddedChangedAndTakenAway() {
      for (String name : new String[] {"SCENE_SHADE", "SCENE_TILE_OVERLAY", "SCENE_GLOBAL_OVERLAY", "SCENE_COLOR_SLOT"}) {
         handle(name);
      }
      // the zone's tiles start at scene tile 48: (2, 3) is 50, 51 and (4, 3) is 52, 51
      LinkList pile = MapState.scene.linkTiles[0][50][51];
      GroundItem item = (GroundItem) pile.first();
      assertEquals(9, item.quantity * -537901135);
      // the flags (guard -27 now reaches them; 44 threw)
      assertEquals(3, item.flags * 1199726375 & 31);
      assertNull(pile.next());
      // The second pile's tile is still empty after these four updates.
      assertNull(MapState.scene.linkTiles[0][52][51]);
      ItemQuantityChanged changed = posted(ItemQuantityChanged.class).get(0);
      // The change from 5 to 9 is posted as one quantity event.
      assertEquals(5, changed.getOldQuantity());
      assertEquals(9, changed.getNewQuantity());
   }

   @Test
   void locsAddedAndRemovedReachTheSceneOnTheNextStep() {
      List<Object[]> add = this.packets.get("SCENE_ACTOR_PLACEHOLDER_OPTIONS");
      handle(add.get(0));
      // Before a step the change exists only as a pending entry; the grid has no loc yet.
      PageCache change = LocLookup.lookup(MapState.scene, 0, 53, 53, 2, (byte) 0);
      // shape 10, rotation 1: each kept under its own name
      assertEquals(10, change.shape * 1219776691);
      assertEquals(1, change.rotation * 1418182061);
      assertNull(MapState.scene.grid.getSlotSimple(0, 53, 53));
      // One step applies the pending change.
      stepTo(1);
      TileSlotSimple loc = MapState.scene.grid.getSlotSimple(0, 53, 53);
      assertEquals(0, MathUtil2.packHash(loc.key * -2827712403474703L));
      // loc 0's model (a flat square from 0, 0 to 128, 128) turned a quarter
      Cursor3 model = (Cursor3) loc.primary;
      assertEquals(-128, model.zCoords[1]);
      // the loc animation: an animated object (sequence 0) in front of the loc's model
      handle("SCENE_PLACE_OVERLAY");
      Block animated = (Block) loc.primary;
      assertEquals(0, animated.sequenceId);
      assertSame(model, animated.previous);
      // it plays the sequence from the cycle it was made on: the loc's east edge (label 1, turned
      // to the south) is moved 10 in x by frame 0, 20 by frame 1 six cycles on
      assertEquals(10, animated.getModel().xCoords[1]);
      stepTo(7);
      assertEquals(20, animated.getModel().xCoords[1]);

      handle("SCENE_ACTOR_PLACEHOLDER");
      // The removal also waits for the next step (cycle 8).
      stepTo(8);
      assertNull(MapState.scene.grid.getSlotSimple(0, 53, 53));
   }

   @Test
   void graphicsObjectsPlayTheirSequenceFromTheirStartAndGoWhenFinished() {
      handle("SCENE_LOC_ENTITY");
      assertEquals(2, posted(GraphicsObjectCreated.class).size());
      List<GraphicsObjectImpl> objects = new ArrayList<>(MapState.scene.spawnQueue);
      assertEquals(51 * 128 + 64, objects.get(0).getX());
      // sequence 0: frames 0 and 1, 5 cycles each
      stepTo(6);
      // The second object is still on frame 0 at cycle 6, so it began later than the first.
      assertEquals(1, objects.get(0).getAnimationFrame());
      assertEquals(0, objects.get(1).getAnimationFrame());
      stepTo(11);
      // After cycle 11 the first has played both frames (10 cycles) and is dropped; the second
      // stays.
      assertEquals(List.of(objects.get(1)), MapState.scene.spawnQueue);
      stepTo(22);
      assertTrue(MapState.scene.spawnQueue.isEmpty());
   }

   @Test
   void projectileFliesFromItsTileToItsTargetAndIsDroppedAtItsEnd() {
      handle("SCENE_PENDING_SPAWN");
      PendingSpawn projectile = client.spawnQueue.get(0);
      // The first step fills in the projectile's from and to points.
      stepTo(1);
      // from tile 51, 51 of the scene (world 3219, 3219) towards world 3226, 3222 (58, 54)
      assertEquals(51 * 128 + 64, (int) projectile.from.x);
      assertEquals(58 * 128 + 64, (int) projectile.to.x);
      stepTo(15);
      // The tiles are 7 apart (51 to 58), so half-way is 7 * 128 / 2 = 448 units past the start.
      assertEquals(51 * 128 + 64 + 7 * 128 / 2, projectile.fineX);
      // it leaves upwards (arc 16) and is higher mid-way than at either end
      assertTrue(projectile.height < -40);
      stepTo(29);
      // Still queued through cycle 29; dropped on the step of cycle 30.
      assertEquals(1, client.spawnQueue.size());
      stepTo(30);
      assertTrue(client.spawnQueue.isEmpty());
   }

   @Test
   void animationBlockIsPostedAndItsFramesAdvanceEachCycle() {
      handle("PLAYER_INFO");
      Component2 figure = (Component2) MapState.scene.actorNodes.get(2);
      AnimationChanged changed = posted(AnimationChanged.class).get(0);
      assertSame(figure, changed.getActor());
      assertEquals(0, figure.animation.getSequenceId((byte) 0));
      // Two frames of 5 cycles: frame 0 through cycle 5, frame 1 from cycle 6, no sequence (-1) by
      // cycle 11.
      stepTo(5);
      assertEquals(0, figure.animation.getFrameIndex());
      stepTo(6);
      assertEquals(1, figure.animation.getFrameIndex());
      stepTo(11);
      assertEquals(-1, figure.animation.getSequenceId((byte) 0));
   }

   @Test
   void framesPoseTheGraphicsModelThroughTheProjectsFrameCode() {
      ConfigCache graphic = ConfigCache.lookup(0, 0);
      // the pyramid's tip (label 1) is moved 10 and then 20 in x by frames 0 and 1
      assertEquals(0, graphic.getBaseModel(0).xCoords[3]);
      assertEquals(10, graphic.getFrameModel(0, (byte) 0).xCoords[3]);
      assertEquals(20, graphic.getFrameModel(1, (byte) 0).xCoords[3]);
      // A vertex outside label 1 is left where the base model has it.
      assertEquals(0, graphic.getFrameModel(1, (byte) 0).xCoords[0]);
   }

   @Test
   void anOverlayEntryOf65535IsNoOverlayFrame() {
      // frame 0 of group 0, and an overlay list whose entry 65535 marks "no overlay frame"
      AnimationSequence seq = SequenceTest.decode(1, 0, 1, 0, 5, 0, 0, 0, 0, 12, 1, 255, 255, 0, 0, 0);
      assertEquals(10, seq.buildFrameModel(ConfigCache.lookup(0, 0).getBaseModel(0), 0).xCoords[3]);
   }

   @Test
   void cameraFollowsTheLocalPlayerAndTheFrameShowsTheScene() {
      handle("SCENE_SHADE");
      handle("SCENE_LOC_ENTITY");
      handle("PLAYER_INFO");
      stepTo(1);
      // The focus is the centre of the player's tile: 54 tiles from the base 3168, 54 * 128 + 64 =
      // 6976.
      assertEquals((3222 - 3168) * 128 + 64, client.cameraX * -986859555);
      assertEquals((3218 - 3168) * 128 + 64, client.cameraY * 1951668287);
      // the camera sits at its focus until the zoom distances are set
      assertEquals((3222 - 3168) * 128 + 64, WorldCamera.cameraX * 2116644007);

      // GameWorld.draw needs a pixel buffer and its size.
      Graphics2.pixels = new int[400 * 300];
      Graphics2.width = 400;
      Graphics2.height = 300;
      GameWorld.draw();
      List<Scene.Placed> placed = MapState.scene.scene.entities;
      assertTrue(placed.stream().anyMatch(entity -> entity.entity == MapState.scene.spawnQueue.get(0)));
      assertTrue(placed.stream().anyMatch(entity -> entity.entity == GameWorld.cursor));
      // the minimap (160 across at 232, 8) has the pile at 50, 51 as a red dot 16 pixels left of
      // and 4 above its centre (yaw 0: north is up), and player 2 as a white one 8 right and 8 up
      assertEquals(0xff0000, Graphics2.pixels[(8 + 80 - 4) * 400 + 232 + 80 - 16]);
      assertEquals(0xffffff, Graphics2.pixels[(8 + 80 - 8) * 400 + 232 + 80 + 8]);
   }

   @Test
   void eachGroundItemIsDrawnWithItsItemsModel() {
      handle("SCENE_SHADE");
      stepTo(1);
      Graphics2.pixels = new int[400 * 300];
      Graphics2.width = 400;
      Graphics2.height = 300;
      GameWorld.draw();
      // item 0's model (9, a pyramid 24 high) for the pile at 50, 51 and, further right, at 52, 51
      List<ModelRasterizer.Drawn> piles = ModelRasterizer.frame.stream().filter(drawn -> drawn.model.yCoords[3] == -24).toList();
      assertEquals(2, piles.size());
      assertTrue(piles.get(1).x[0] > piles.get(0).x[0]);
   }

   @Test
   void theAnimatedPlayerAndGraphicsObjectArePosedAtTheirFramesAndDrawnEachFrame() {
      handle("PLAYER_INFO");
      handle("SCENE_LOC_ENTITY");
      Graphics2.pixels = new int[400 * 300];
      Graphics2.width = 400;
      Graphics2.height = 300;
      List<List<ModelRasterizer.Drawn>> frames = new ArrayList<>();
      // Cycle 1 falls in frame 0 and cycle 6 in frame 1 of sequence 0.
      for (int cycle : new int[] {1, 6}) {
         stepTo(cycle);
         GameWorld.draw();
         // Each frame's list is copied, so what is kept does not depend on the next draw's list.
         frames.add(List.copyOf(ModelRasterizer.frame));
      }
      // each frame: player 2's model (kit 0's, a pyramid 128 high) and the first graphics
      // object's (the pyramid of spot animation 0); the cursor behind the camera is not drawn
      for (List<ModelRasterizer.Drawn> frame : frames) {
         assertEquals(2, frame.size());
         assertEquals(-128, frame.get(0).model.yCoords[3]);
         assertEquals(-64, frame.get(1).model.yCoords[3]);
      }
      // both tips (label 1) posed at the sequence's frame: 10 in x at frame 0, 20 at frame 1,
      // and so drawn at other screen points
      for (int i = 0; i < 2; ++i) {
         assertEquals(10, frames.get(0).get(i).model.xCoords[3]);
         assertEquals(20, frames.get(1).get(i).model.xCoords[3]);
         assertTrue(frames.get(1).get(i).x[3] > frames.get(0).get(i).x[3]);
         // Vertex 0 is not posed and lands on the same screen point both times, so only the pose
         // moved the tips.
         assertEquals(frames.get(0).get(i).x[0], frames.get(1).get(i).x[0]);
      }
   }

   @Test
   void aRegionRebuildKeepsThePlayersTileAndSceneUpdatesNameTheNewRegion() throws Exception {
      // With no region, loader or game state, the rebuild is taken as a new region.
      client.activeMapLoader = null;
      client.gameState = 0;
      CurrentRegionX.regionX = 0;
      client.packetWriter.clear();
      // stubs/host/region.txt through the stand-in: the region around chunk 405, 404 after the
      // login, then a ground item; the loop's connection and world steps until the item is in
      GameServerStandIn server = new GameServerStandIn(0, Files.readAllLines(Paths.get("stubs/host/region.txt")), new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
      Thread serving = new Thread(server);
      serving.start();
      assertTrue(MapState.clientInstance.connect("127.0.0.1", server.port()));
      // Up to 500 rounds of 10 ms; the assertions below report a timeout.
      for (int i = 0; i < 500 && MapState.scene.linkTiles[0][26][35] == null; ++i) {
         client.exchangePackets();
         GameWorld.step();
         Thread.sleep(10L);
      }
      client.packetWriter.releaseConnection();
      serving.join(5000L);
      // the base moved from 3168, 3168; the player still stands on world tile 3222, 3218
      assertEquals(3192, MapState.clientInstance.getBaseX());
      assertEquals(3184, MapState.clientInstance.getBaseY());
      // Fine units are 128 per tile, so >> 7 gives tiles: 3192 + 30 = 3222 and 3184 + 34 = 3218.
      assertEquals(3222, MapState.clientInstance.getBaseX() + (Game.localPlayer.fineX * 685317211 >> 7));
      assertEquals(3218, MapState.clientInstance.getBaseY() + (Game.localPlayer.fineY * 846066717 >> 7));
      // the item's tile (2, 3) of the player's zone: scene tile 26, 35, world tile 3218, 3219
      assertNotNull(MapState.scene.linkTiles[0][26][35]);
   }

   @Test
   void regionPacketLoadsItsMapSquaresFromTheCache() throws Exception {
      client.activeMapLoader = null;
      client.gameState = 0;
      CurrentRegionX.regionX = 0;
      CurrentRegionY.regionY = 0;
      // Emptied so the squares found below come from this load.
      client.mapDataCache.reset();
      handle("REBUILD_REGION");
      // The game state changes as soon as the packet is handled, before the load finishes.
      assertEquals(25, client.gameState * 594629097);
      // the load runs on its own thread; the loop's step makes it current once it is done
      for (long end = System.currentTimeMillis() + 2000; client.activeMapLoader != null && System.currentTimeMillis() < end;) {
         Thread.sleep(5);
         GameWorld.step();
      }
      assertEquals(402, CurrentRegionX.regionX * -1393230193);
      // Map square keys are x << 8 | y; square 50, 50 is loaded with 64 * 64 bytes, 49, 49 is not.
      assertEquals(64 * 64, client.mapDataCache.get(50 << 8 | 50).length);
      assertNull(client.mapDataCache.get(49 << 8 | 49));
      assertEquals(3168, MapState.clientInstance.getBaseX());
   }
}
