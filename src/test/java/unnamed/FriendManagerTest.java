package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The friend and ignore requests (FriendManager): what passes the checks is queued on the packet
 * writer as an add or delete packet carrying the name; refused requests queue nothing and leave a
 * notice in the chat.
 */
class FriendManagerTest {
   static final int[] KEY = {1, 2, 3, 4};
   FriendManager manager;

   @BeforeEach
   void startClient() {
      new client(new InputTest.Host());
      client.packetWriter.clear();
      // Keying the cipher with KEY lets assertPacket replay the same keystream.
      client.packetWriter.cipher = new StreamCipher(KEY);
      client.chatMessages.clear();
      Component2 me = new Component2(1);
      me.username = new CacheKey("Me", new Session4());
      Players.localPlayer = me;
      this.manager = new FriendManager(new Session4());
   }

   /** The queued packets, oldest first. */
   static java.util.List<Checks> queued() {
      java.util.List<Checks> packets = new java.util.ArrayList<>();
      for (LinkedNode node = client.packetWriter.packetQueue.sentinel.next; node != client.packetWriter.packetQueue.sentinel; node = node.next) {
         packets.add((Checks) node);
      }
      return packets;
   }

   /** The opcode the n-th packet carries (0-based) once the keystream is taken off, and its name. */
   static void assertPacket(Checks packet, int n, PacketType type, String name) {
      StreamCipher cipher = new StreamCipher(KEY);
      int offset = 0;
      // The n-th packet uses the (n+1)-th keystream int, so n + 1 values are drawn.
      for (int i = 0; i <= n; ++i) {
         offset = cipher.nextInt(0);
      }
      // The first byte is the low byte of opcode plus keystream int.
      assertEquals(type.opcode + offset & 255, packet.buffer.array[0] & 255);
      // The length byte counts the name plus the terminator the string is written with.
      assertEquals(name.length() + 1, packet.buffer.array[1] & 255);
      assertEquals(name, new String(packet.buffer.array, 2, name.length(), java.nio.charset.StandardCharsets.ISO_8859_1));
   }

   @Test
   void addFriendRefusesAListedNameAndAFullListUnlessTheAccountTypeLiftsTheLimit() {
      Buffer b = new Buffer(100);
      FriendListTest.record(b, false, "Ann", "", 0, 0, 0);
      FriendListTest.read(this.manager.friends, b);
      // The check ignores case, so "ANN" matches the listed "Ann" and is refused with the exists
      // notice.
      this.manager.addFriend("ANN");
      assertTrue(queued().isEmpty());
      assertEquals("ANN" + Session2.friendExistsSuffix, client.chatMessages.getFirst().value);

      // Ann plus 199 more makes 200 entries, which is full for account type 0. The encoded account
      // type 1 lets the same request through.
      for (int i = 1; i < 200; ++i) {
         this.manager.friends.addEntry(FriendListTest.key("f" + i), null);
      }
      client.accountType = 0;
      this.manager.addFriend("Zed");
      assertTrue(queued().isEmpty());
      assertEquals(Session2.genericNotice, client.chatMessages.getFirst().value);
      client.accountType = 1 * 1796199091;
      this.manager.addFriend("Zed");
      client.accountType = 0;
      assertPacket(queued().get(0), 0, PacketType.FRIENDLIST_ADD, "Zed");
   }

   @Test
   void refusedRequestsQueueNothing() {
      // Requests naming the local player's own name are refused, each with a chat notice.
      this.manager.addFriend("Me");
      this.manager.addIgnore("Me", 0);
      // Removing names that are on neither list queues nothing and adds no notice.
      this.manager.deleteFriend("Ann");
      this.manager.unignore("Bob", true);
      assertTrue(queued().isEmpty());
      // The two self requests each leave their notice; removing absent names says nothing.
      assertEquals(2, client.chatMessages.size());
   }
}
