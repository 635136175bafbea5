package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;

/**
 * The client's connection on loopback against the game server stand-in: the connect step, a
 * server packet read, ciphered and handed to its decoder, and a queued client packet flushed.
 */
class ConnectionTest {
   /** Runs the client's connection cycle until done holds (at most 5 s). */
   static void cycleUntil(BooleanSupplier done) throws InterruptedException {
      // Polls every 10 ms for at most 500 rounds, so the wait stays near 5 s; the assert
      // afterwards turns a timeout into a failure instead of a silent pass.
      for (int i = 0; i < 500 && !done.getAsBoolean(); ++i) {
         client.exchangePackets();
         Thread.sleep(10L);
      }
      assertTrue(done.getAsBoolean());
   }

   @Test
   void serverPacketReachesItsDecoderAndQueuedPacketReachesServer() throws Exception {
      // A proxy that answers null to every call gives the client a Callbacks object with no
      // handler behind it.
      client game = new client((Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[] {Callbacks.class}, (proxy, method, args) -> null));
      // The packet queue and friend list are static, so they are emptied first to keep packets or
      // friends from other tests out of the checks.
      client.packetWriter.clear();
      NodeLookup.friendManager.reset(0);
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      GameServerStandIn server = new GameServerStandIn(0, List.of("UPDATE_FRIENDLIST b:0 \"Alice\" \"\" s:0 b:0 b:0 \"\""), new PrintStream(printed, true));
      Thread serving = new Thread(server);
      serving.start();

      assertTrue(game.connect("127.0.0.1", server.port()));
      // The server sent "Alice" but the lookup key is "alice", so the friend must be stored under
      // the lower-case name.
      cycleUntil(() -> NodeLookup.friendManager.friends.findByKey(new CacheKey("alice", null), (byte) 0) != null);

      MiscUtils.sendTimedPacket(game, 25);
      // 25 is 0x19, so the payload is the four big-endian bytes 00 00 00 19.
      cycleUntil(() -> printed.toString().contains("client packet TIMED_PACKET (opcode 9): 00 00 00 19"));
      // a typed command that fails is reported; the next one is still sent on the same connection
      client.typeCommand("::zbuf");
      client.typeCommand("::hello");
      // The payload is the bytes of "hello" followed by a zero terminator.
      cycleUntil(() -> printed.toString().contains("client packet clientCommand (opcode 11): 68 65 6c 6c 6f 00"));
      // The bytes of "zbuf" must never reach the server, because that command failed locally.
      assertFalse(printed.toString().contains("7a 62 75 66"));
      client.packetWriter.releaseConnection();
      // Releasing the connection lets the server thread finish; join waits at most 5 s for it.
      serving.join(5000L);

      // the link lost: a local command still answers, and its packet waits in the queue with the chat line's
      client.chatMessages.clear();
      ByteOption.cache = new ClientPreferences();
      client.typeCommand("::toggleroof");
      client.typeCommand("hi");
      // One cycle with no connection: typed input is consumed, but nothing can be flushed.
      client.exchangePackets();
      assertTrue(client.typedCommands.isEmpty());
      assertEquals(1, client.chatMessages.size());
      // Both the command's packet and the chat line's packet stay queued because nothing sends
      // them.
      assertEquals(2, client.packetWriter.packetQueue.size());
   }
}
