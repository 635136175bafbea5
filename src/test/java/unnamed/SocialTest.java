/*
 * Drives the client's friend, ignore, clan and friends chat handling. Each test starts a new
 * client and empties the static state it shares with other tests, then feeds server packets in the
 * text form GameServerStandIn.parse reads, either straight into client.handlePacket or, in one
 * test, over a live connection to a GameServerStandIn thread. Results are read back from
 * NodeLookup.friendManager, client.clanChannels, client.clanSettings, Base37Codec.activePanel, the
 * chat, the host's event list and the packets queued or printed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The social parts as the client joins them: the host's friend, ignore and clan member requests
 * run in the client's loop, and the server's ignore list, clan channel delta, clan settings,
 * friends chat and friend logins handed to their decoders by client.handlePacket.
 */
class SocialTest {
   /**
    * InputTest.Host records each event the client reports to it in its events list.
    */
   final InputTest.Host host = new InputTest.Host();
   client game;

   @BeforeEach
   void startClient() {
      // no world left by another test: a login answer makes it anew
      WorldTest.freshClient(new ArrayList<>());
      this.game = new client(this.host);
      // The writer, chat and friend manager are static and outlive a test, so each is emptied
      // before the next one.
      client.packetWriter.clear();
      // Queued packets are later checked with FriendManagerTest.assertPacket, so the writer is
      // given FriendManagerTest.KEY.
      client.packetWriter.cipher = new StreamCipher(FriendManagerTest.KEY);
      client.chatMessages.clear();
      NodeLookup.friendManager.reset(0);
   }

   /** Hands a packet, written as a line of the stand-in's packet files, to the client's dispatch. */
   static void handle(String line) {
      // parse gives an Object[] per line: the ServerPacket, then the body bytes.
      Object[] packet = GameServerStandIn.parse(List.of(line)).get(0);
      byte[] body = (byte[]) packet[1];
      Input buffer = new Input(1000);
      // The body is copied into a 1000-byte Input; a longer body makes arraycopy throw.
      System.arraycopy(body, 0, buffer.array, 0, body.length);
      // The body length, not the buffer's capacity, tells the handler where the packet ends.
      client.handlePacket((ServerPacket) packet[0], buffer, body.length);
   }

   static NamedEntry ignored(String name) {
      // The tests find entries across case, e.g. "carol" finds the name sent as "Carol".
      return NodeLookup.friendManager.ignores.findByKey(new CacheKey(name, null), (byte) 0);
   }

   @Test
   void hostRequestsRunInTheLoopAndReachTheServer() throws Exception {
      // The server prints each client packet it receives as a hex line here, and the test searches
      // that text.
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // the login answer names the local player, as the friend and ignore checks compare names with it
      GameServerStandIn server = new GameServerStandIn(0, List.of(
            "LOGIN_ANSWER b:0 b:0 s:301 s:1 \"Me\" u2:0 u14:3222 u14:3218 u18:0*2046",
            "UPDATE_FRIENDLIST b:0 \"Alice\" \"\" s:0 b:0 b:0 \"\"",
            "UPDATE_IGNORELIST b:0 \"Bob\" \"\"",
            "CLANCHANNEL_FULL b:0 b:2 i:0 i:0 i:0 i:0 \"Clan\" b:0 b:0 b:0 s:1 \"Dave\" b:0 s:1"), new PrintStream(printed, true));
      Thread serving = new Thread(server);
      serving.start();
      // Emptied so the wait below ends only once this server's CLANCHANNEL_FULL, its last scripted
      // packet, has filled slot 0.
      client.clanChannels[0] = null;
      assertTrue(this.game.connect("127.0.0.1", server.port()));
      ConnectionTest.cycleUntil(() -> client.clanChannels[0] != null);

      net.runelite.api.Client host = this.game;
      // one's own name and a listed name send nothing and tell why in the chat
      host.addFriend("me");
      host.addIgnore("ME");
      host.addFriend("alice");
      host.addFriend("Gina");
      host.removeFriend("Alice");
      host.setFriendRank("Gina", 3);
      host.addIgnore("Hank");
      host.removeIgnore("Bob");
      // The packet's body ends with Dave's name, the member at index 0 of the channel the server
      // filled.
      host.clanMemberAction(0, 0, true);
      // CLAN_MEMBER_ACTION is the last request made, so the checks below expect the earlier
      // packets to be printed by the time it is.
      ConnectionTest.cycleUntil(() -> printed.toString().contains("CLAN_MEMBER_ACTION"));
      String out = printed.toString();
      // Each body is the name's ASCII bytes then a 0 byte, with the name's case kept as given;
      // FRIEND_SETRANK adds the rank byte 03.
      assertTrue(out.contains("client packet FRIENDLIST_ADD (opcode 4): 47 69 6e 61 00"), out);
      assertTrue(out.contains("client packet FRIENDLIST_DEL (opcode 5): 41 6c 69 63 65 00"), out);
      assertTrue(out.contains("client packet FRIEND_SETRANK (opcode 6): 47 69 6e 61 00 03"), out);
      assertTrue(out.contains("client packet IGNORELIST_ADD (opcode 7): 48 61 6e 6b 00"), out);
      assertTrue(out.contains("client packet IGNORELIST_DEL (opcode 8): 42 6f 62 00"), out);
      assertTrue(out.contains("client packet CLAN_MEMBER_ACTION (opcode 2): 00 00 00 01 44 61 76 65 00"), out);
      assertEquals(List.of("alice notice0", "notice8", "notice7"), client.chatMessages.stream().map(message -> message.value).toList());
      String events = this.host.events.toString();
      // Removing Bob from the ignore list is also reported as a RemovedFriend event.
      assertTrue(events.contains("RemovedFriend(Alice)") && events.contains("RemovedFriend(Bob)"), events);
      // a removal leaves the list at once, an addition waits for the server's list
      FriendManager social = NodeLookup.friendManager;
      assertNull(social.friends.findByName("Alice"));
      assertNull(social.friends.findByName("Gina"));
      assertNull(social.ignores.findByName("Hank"));
      // Closing the client's connection ends the server's thread; join waits at most five seconds
      // for it.
      client.packetWriter.releaseConnection();
      serving.join(5000L);
   }

   @Test
   void friendLoginNoticeReachesTheChatOnceOldEnough() {
      handle("UPDATE_FRIENDLIST b:0 \"Ann\" \"\" s:0 b:0 b:0 \"\"");
      // Listing Ann again with a non-zero short where the first packet had 0 queues a LoginRequest
      // in pendingLogins.
      handle("UPDATE_FRIENDLIST b:0 \"Ann\" \"\" s:5 b:0 b:0 \"\" b:0 s:0 \"\"");
      LoginRequest notice = (LoginRequest) NodeLookup.friendManager.friends.pendingLogins.first();
      // A notice just queued is too recent, so this pass leaves the chat empty.
      NodeLookup.friendManager.processLoginNotices();
      assertTrue(client.chatMessages.isEmpty());

      // Moves the timestamp back by the amount shown, so the next pass finds the notice old
      // enough.
      notice.timestamp -= 11 * -1758175093;
      NodeLookup.friendManager.processLoginNotices();
      // The chat line is the name plus Session2.loggedInSuffix, and the notice leaves the queue.
      assertEquals("Ann" + Session2.loggedInSuffix, client.chatMessages.getFirst().value);
      assertNull(NodeLookup.friendManager.friends.pendingLogins.first());
   }

   @Test
   void ignoreListPacketAddsAndRenamesAndOnlyListedNamesSendTheirRemoval() {
      handle("UPDATE_IGNORELIST b:0 \"Bob\" \"\" b:0 \"Carol\" \"\"");
      assertEquals(2, NodeLookup.friendManager.ignores.getCount());
      NamedEntry carol = ignored("carol");
      // A record with flag 1 renames in place: the object found as carol is now found as cara, and
      // the repeated Bob adds nothing, so the count stays 2.
      handle("UPDATE_IGNORELIST b:1 \"Cara\" \"Carol\" b:0 \"Bob\" \"\"");
      assertEquals(2, NodeLookup.friendManager.ignores.getCount());
      assertSame(carol, ignored("cara"));
      assertNull(ignored("carol"));
      assertEquals("Carol", carol.getPrevName());
      // A name made of one space makes the handler throw.
      assertThrows(RuntimeException.class, () -> handle("UPDATE_IGNORELIST b:0 \" \" \"\""));

      // A name missing from the list queues nothing; "BOB" finds Bob across case, queues
      // IGNORELIST_DEL with the name as typed and removes the entry.
      FriendManager.removeIgnore(NodeLookup.friendManager, "Nobody", true, 0);
      assertTrue(FriendManagerTest.queued().isEmpty());
      FriendManager.removeIgnore(NodeLookup.friendManager, "BOB", true, 0);
      assertEquals(1, FriendManagerTest.queued().size());
      FriendManagerTest.assertPacket(FriendManagerTest.queued().get(0), 0, PacketType.IGNORELIST_DEL, "BOB");
      assertNull(ignored("bob"));
   }

   @Test
   void clanChannelDeltaAddsThenRemovesMembers() {
      handle("CLANCHANNEL_FULL b:1 b:2 i:0 i:0 i:0 i:0 \"Clan\" b:0 b:0 b:0 s:1 \"Dave\" b:0 s:1");
      // The delta's records add Erin with rank 4 and drop Dave, leaving one member; the host hears
      // the join, then the leave.
      handle("CLANCHANNEL_DELTA b:1 b:1 \"Erin\" b:4 s:2 b:3 i:0 b:0 b:255");
      ClanChannelData channel = client.clanChannels[1];
      assertEquals(1, channel.getMemberCount());
      LocationKey erin = (LocationKey) channel.findMember("erin");
      assertEquals(4, erin.rank);
      assertNull(channel.findMember("dave"));
      List<Object> events = this.host.events;
      assertEquals("[ClanMemberJoined(Clan, Erin), ClanMemberLeft(Clan, Dave)]", events.subList(events.size() - 2, events.size()).toString());
      // A delta whose record byte is 9 makes the handler throw.
      assertThrows(RuntimeException.class, () -> handle("CLANCHANNEL_DELTA b:1 b:9"));
   }

   @Test
   void clanSettingsFullThenDeltaAddRankDateAndRemoveAsTheHostReadsThem() {
      handle("CLANSETTINGS_FULL b:0 s:2 \"Dave\" b:1 s:100 \"Erin\" b:2 s:0");
      // The delta leaves Erin at rank 2 and adds Finn at rank 5, each with a join day the host
      // reads as a date, while Dave is gone.
      handle("CLANSETTINGS_DELTA b:0 b:1 b:255 \"Finn\" b:2 b:2 b:5 b:3 s:2 s:300 b:4 s:0");
      net.runelite.api.Client host = this.game;
      List<String> members = new ArrayList<>();
      for (net.runelite.api.clan.ClanMember member : host.getClanMembers(0)) {
         members.add(member.getName() + " " + member.getRank().getRank() + " " + member.getJoinDate());
      }
      assertEquals(List.of("Erin 2 2002-02-27", "Finn 5 2002-12-24"), members);
      assertThrows(RuntimeException.class, () -> handle("CLANSETTINGS_DELTA b:0 b:9"));
      // A FULL with only the slot byte empties the slot, so the host gets null rather than an
      // empty list.
      handle("CLANSETTINGS_FULL b:0");
      assertNull(host.getClanMembers(0));
   }

   @Test
   void deltasForASlotThatHoldsNothingAreSkipped() {
      // With both slots empty, the deltas must not create a channel or settings.
      client.clanChannels[2] = null;
      client.clanSettings[2] = null;
      handle("CLANCHANNEL_DELTA b:2 b:1 \"Erin\" b:4 s:2");
      handle("CLANSETTINGS_DELTA b:2 b:1 b:255 \"Finn\"");
      assertNull(client.clanChannels[2]);
      assertNull(client.clanSettings[2]);
   }

   @Test
   void friendsChatPacketFillsTheMembersAndAnEmptyOneLeaves() {
      // Frank's rank byte 7 reads as OWNER and his world short 0 as world 0; Alice's world is 5.
      // Lookup "frank" finds Frank across case.
      handle("FRIENDSCHAT \"Alice\" s:5 b:0 \"Frank\" s:0 b:7");
      EntryTable2 chat = Base37Codec.activePanel;
      assertEquals(2, chat.getCount());
      ChatMember frank = (ChatMember) chat.findByName("frank");
      assertEquals(net.runelite.api.FriendsChatRank.OWNER, frank.getRank());
      assertEquals(0, frank.getWorld());
      assertEquals(5, ((ChatMember) chat.findByName("Alice")).getWorld());
      // A FRIENDSCHAT with no body clears the active panel.
      handle("FRIENDSCHAT");
      assertNull(Base37Codec.activePanel);
   }
}
