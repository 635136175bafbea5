package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The world as the client's packet handler and loop build it: the login answer, the player sync
 * and the world entities of stubs/host/world.txt, stepped cycle by cycle.
 */
class WorldTest {
   /** What the client handed its host: each event posted and each world view despawned. */
   final List<Object> events = new ArrayList<>();
   /** The packets of stubs/host/world.txt: {ServerPacket, body}. */
   List<Object[]> packets;

   @BeforeEach
   void loginWithFreshWorld() throws Exception {
      freshClient(this.events);
      // A relative path, so the tests must run from the project root.
      this.packets = GameServerStandIn.parse(Files.readAllLines(Paths.get("stubs/host/world.txt")));
      // Packet 0 logs in; its events are then cleared so counts start from zero.
      handle(this.packets.get(0));
      this.events.clear();
   }

   /** A new client whose host keeps what it is handed in events, with no world views yet. */
   static void freshClient(List<Object> events) {
      new client((Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[] {Callbacks.class}, (proxy, method, args) -> {
         // Proxy passes null args to methods without parameters; every other method is answered
         // with null.
         if (args != null && method.getName().matches("post|postDeferred|despawnWorldView")) {
            events.add(args[0]);
         }
         return null;
      }));
      // Preferences set by an earlier test in the same JVM are kept.
      if (ByteOption.cache == null) {
         ByteOption.cache = new ClientPreferences();
      }
      client.topLevelWorldView.lastObject = null;
      client.topLevelWorldView.clear((byte) 0);
      MapState.scene = null;
      // a synced camera left by another test would load the map, a click's focus hold the camera
      client.syncMode = 0;
      client.cameraTargetHeld = false;
   }

   /** Hands a packet's body to the client's handler as readPacket does, in the connection's buffer. */
   static void handle(Object[] packet) {
      byte[] body = (byte[]) packet[1];
      Input buffer = client.packetWriter.inputBuffer;
      System.arraycopy(body, 0, buffer.array, 0, body.length);
      buffer.offset = 0;
      client.inbound.length = body.length * -1466321111;
      client.handlePacket((ServerPacket) packet[0], buffer, body.length);
   }

   static void handle(String line) {
      handle(GameServerStandIn.parse(List.of(line)).get(0));
   }

   long count(Class<?> type) {
      return this.events.stream().filter(type::isInstance).count();
   }

   /**
    * The actor in the scene at that slot, or null when there is none.
    */
   static Actor figure(int slot) {
      return (Actor) MapState.scene.actorNodes.get(slot);
   }

   @Test
   void loggedInPlayersAndEntitiesSpawnMoveAndGo() {
      assertEquals(2, client.staffLevel * -164453967);
      assertEquals(301, client.currentWorld * 192099);
      assertSame(Game.localPlayer, figure(1));
      assertSame(MapState.scene, client.worldViews.lookup(-1));
      assertEquals(3168, MapState.clientInstance.getBaseX());
      // Tile 3222 less base 3168 is 54; 54 * 128 + 64 = 6976, the tile centre.
      assertEquals((3222 - 3168) * 128 + 64, Game.localPlayer.fineX * 685317211);

      for (Object[] packet : this.packets.subList(1, this.packets.size())) {
         handle(packet);
      }
      assertEquals(2, count(net.runelite.api.events.PlayerSpawned.class));
      assertEquals(1, count(net.runelite.api.events.PlayerDespawned.class));
      assertNull(figure(3));
      // the removed entity's view went to the host and out of the table; the other's stays
      assertEquals(1, count(WorldView.class));
      // One despawned view whose ids sum to 2 means view 2 went and view 1 stayed.
      assertEquals(2, this.events.stream().filter(WorldView.class::isInstance).mapToInt(view -> ((WorldView) view).getId()).sum());
      assertNull(client.worldViews.lookup(2));
      assertNotNull(client.worldViews.lookup(1));

      for (int cycle = 1; cycle <= 60; ++cycle) {
         client.cycle = cycle * 440204461;
         GameWorld.step();
      }
      // one tile east of where player 2 was added, two tiles east of where entity 1 spawned
      assertEquals((3225 - 3168) * 128 + 64, figure(2).fineX * 685317211);
      MovingEntity entity = (MovingEntity) NodeTable.get(MapState.scene.entities, 1);
      // Tile 62, centred: 62 * 128 + 64 = 8000.
      assertEquals(62 * 128 + 64, entity.location.getX(0));
   }

   @Test
   void playerInfoOfTheWrongLengthIsRefused() {
      Object[] packet = this.packets.get(1);
      byte[] body = (byte[]) packet[1];
      Input buffer = new Input(body.length + 8);
      System.arraycopy(body, 0, buffer.array, 0, body.length);
      // A length one past the body must be refused.
      assertThrows(RuntimeException.class, () -> client.handlePacket(ServerPacket.PLAYER_INFO, buffer, body.length + 1));
   }

   @Test
   void aPlayerWhoLeftIsInactiveAndGetsANewFigureOnReturning() {
      handle(this.packets.get(1));
      Actor first = figure(3);
      handle(this.packets.get(2));
      this.events.clear();
      // slot 3 left: pass 1 holds only slot 2, pass 2 slot 1, pass 3 slots 4 on, and pass 4
      // slot 3, added again at 3221, 3221
      handle("PLAYER_INFO u1:0 u2:0 u5:0 u1:0 u2:0 u5:0 u1:0 u2:3 u11:2043 u2:0 u1:1 u2:0 u1:0 u13:3221 u13:3221 u1:0 u1:0");
      assertNotNull(figure(3));
      assertNotSame(first, figure(3));
      assertEquals((3221 - 3168) * 128 + 64, figure(3).fineX * 685317211);
      assertEquals(1, count(net.runelite.api.events.PlayerSpawned.class));
   }

   @Test
   void drawDistanceSetAfterLoginReachesTheScene(@TempDir java.nio.file.Path settings) {
      // JUnit deletes this folder afterwards, so whatever the command stores there is discarded.
      SplineExtrapolator.directory = settings.toFile();
      client.packetWriter.cipher = new StreamCipher(new int[4]);
      GroundItem.handleDebugCommand("setdrawdistance 20", 0);
      client.packetWriter.clear();
      assertEquals(20, MapState.scene.particleLevel);
   }
}
