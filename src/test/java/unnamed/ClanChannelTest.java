/*
 * Decodes a clan channel that channel() writes byte by byte into a Buffer. It checks the header
 * fields, the members, name lookups and sorted order. It also checks that adding and kicking
 * members post ClanMemberJoined and ClanMemberLeft to the host. A new client is built on this
 * test's host before each test, so those events land in host.events.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.runelite.api.events.ClanMemberJoined;
import net.runelite.api.events.ClanMemberLeft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A clan channel as ClanChannelData decodes it from the server, and member changes applied to it.
 */
class ClanChannelTest {
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void startClient() {
      new client(this.host);
   }

   /** The event the host was handed last. */
   Object last() {
      // Throws if the host has received no events yet.
      return this.host.events.get(this.host.events.size() - 1);
   }

   /** A channel of version 3 with member hashes and names: Zed, amy, Bo b. */
   static ClanChannelData channel() {
      Buffer b = new Buffer(200);
      // Flag byte 7 (bits 1, 2 and 4), then version 3, the hash, a second long, the name, a zero
      // byte, rank 5, join rank -1 and member count 3.
      b.writeByte(1 | 2 | 4, 0);
      b.writeByte(3, 0);
      b.writeLong(0x1234L);
      b.writeLong(99L);
      b.writeString("Clan Name", 0);
      b.writeByte(0, 0);
      b.writeByte(5, 0);
      b.writeByte(-1, 0);
      b.writeShort(3, 0);
      String[] names = {"Zed", "amy", "Bo b"};
      int[] worlds = {301, 0, 12};
      // Each member is a hash, a name, rank i*10, a world and a zero byte.
      for (int i = 0; i < 3; ++i) {
         b.writeLong(i);
         b.writeString(names[i], 0);
         b.writeByte(i * 10, 0);
         b.writeShort(worlds[i], 0);
         b.writeByte(0, 0);
      }
      // A trailing 77 shows that decoding stops right after the last member.
      b.writeByte(77, 0);
      b.offset = 0;
      ClanChannelData channel = new ClanChannelData(b);
      assertEquals(77, b.readUnsignedByte(0));
      return channel;
   }

   @Test
   void decodesHeaderAndMembersAndFindsByNormalizedName() {
      ClanChannelData c = channel();
      assertEquals("Clan Name", c.getName());
      assertEquals(0x1234L, c.hash);
      assertEquals(5, c.rank);
      assertEquals(-1, c.joinRank);
      assertEquals(3, c.getMemberCount());
      LocationKey zed = (LocationKey) c.getMembers().get(0);
      assertEquals("Zed", zed.getName());
      assertEquals(10, ((LocationKey) c.getMembers().get(1)).rank);
      // Sorted by name without regard to case: amy, Bo b, Zed.
      assertArrayEquals(new int[] {1, 2, 0}, c.getSortedMemberIndices());
      // Lookups trim spaces, ignore case and treat '_' as a space; a blank name finds nothing.
      assertSame(zed, c.findMember(" ZED "));
      assertSame(c.getMembers().get(2), c.findMember("bo_b"));
      assertNull(c.findMember("nobody"));
      assertNull(c.findMember("  "));
      // indexOfDisplayName ignores case but needs the whole name.
      assertEquals(1, c.indexOfDisplayName("AMY"));
      assertEquals(-1, c.indexOfDisplayName("am"));
   }

   @Test
   void joinAndLeaveUpdateLookupsAndPostEvents() {
      ClanChannelData c = channel();
      c.getSortedMemberIndices();
      LocationKey ann = new LocationKey();
      ann.label = new Label("Ann");
      ClanChannelData.addMember(c, ann, 0);
      assertSame(ann, c.findMember("ann"));
      assertTrue(last() instanceof ClanMemberJoined);

      // Kicking index 0 removes Zed, Ann stays findable, and the count is back to 3.
      c.kickMember(0, 0);
      assertTrue(last() instanceof ClanMemberLeft);
      assertNull(c.findMember("zed"));
      assertSame(ann, c.findMember("ANN"));
      assertEquals(3, c.getMemberCount());
      // An index past the member list throws.
      assertThrows(IndexOutOfBoundsException.class, () -> c.kickMember(9, 0));
   }
}
