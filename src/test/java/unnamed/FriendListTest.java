/*
 * Builds friend-list packets byte by byte with record, then feeds them through
 * FriendList.readFriendList or client.handlePacket. It checks the resulting entries, the pending
 * login notices and the posted events. Later tests build FriendRecords by hand and check their
 * natural order and the comparator chains a list sorts by. Each test starts a client, because list
 * code reaches client statics such as currentWorld.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The friend list as the server's friend records fill it (FriendList.readFriendList), and the
 * friend ordering: FriendRecord's own order and the comparator chain a table sorts by.
 */
class FriendListTest {
   @BeforeEach
   void startClient() {
      // The Callbacks proxy returns null from every method, which lets a client be constructed
      // without a real host. currentWorld is stored through a multiplier, and 301 is the world the
      // ordering tests treat as current.
      new client((Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[] {Callbacks.class}, (proxy, method, args) -> null));
      client.currentWorld = 301 * 923992907;
   }

   static CacheKey key(String name) {
      return new CacheKey(name, null);
   }

   /** One friend record as the server sends it. */
   static void record(Buffer b, boolean renamed, String name, String previous, int world, int rank, int flags) {
      // The field order must match the reader: renamed flag, name, previous name, world, rank,
      // flags. Only an online record (world > 0) carries the extra string, byte and short, and
      // every record ends with one more string.
      b.writeByte(renamed ? 1 : 0, 0);
      b.writeString(name, 0);
      b.writeString(previous, 0);
      b.writeShort(world, 0);
      b.writeByte(rank, 0);
      b.writeByte(flags, 0);
      if (world > 0) {
         b.writeString("", 0);
         b.writeByte(0, 0);
         b.writeShort(0, 0);
      }
      b.writeString("", 0);
   }

   static void read(FriendList list, Buffer b) {
      // The write offset, decoded through the buffer's multiplier, marks where the data ends;
      // rewinding to 0 lets readFriendList read from the start up to that end.
      int end = b.offset * 140499425;
      b.offset = 0;
      FriendList.readFriendList(list, b, end);
   }

   static FriendRecord find(FriendList list, String name) {
      return (FriendRecord) list.findByKey(key(name), (byte) 0);
   }

   @Test
   void friendRecordsWithNoPreviousNameEachPostOneAddAndNoRename() {
      java.util.List<Object> events = new java.util.ArrayList<>();
      // The handler keeps the argument of every post call and returns null for all methods; the &&
      // runs events.add only when the method is post.
      new client((Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[] {Callbacks.class}, (proxy, method, args) -> method.getName().equals("post") && events.add(args[0]) ? null : null));
      NodeLookup.friendManager = new FriendManager(new Session4());
      Input b = new Input(200);
      record(b, false, "Alice", "", 0, 0, 0);
      record(b, false, "Bob", "", 0, 0, 0);
      int length = b.offset * 140499425;
      b.offset = 0;
      client.handlePacket(ServerPacket.UPDATE_FRIENDLIST, b, length);
      assertEquals(java.util.List.of("NameableAdded(Alice, previously null)", "NameableAdded(Bob, previously null)"), events.stream().map(String::valueOf).toList());
      assertNotNull(NodeLookup.friendManager.friends.findByKey(key("alice"), (byte) 0));
   }

   @Test
   void readAddsFriendsSortsAndQueuesWorldChanges() {
      FriendList list = new FriendList(null);
      Buffer b = new Buffer(200);
      record(b, false, "Ann", "", 0, 0, 0);
      // Bob is online at world 5 with rank 3 and flags 2, and the checks below show those flags
      // set primary but not secondary.
      record(b, false, "Bob", "", 5, 3, 2);
      read(list, b);
      assertEquals(2, list.getCount());
      FriendRecord bob = find(list, "bob");
      assertEquals(5, bob.getWorld());
      assertTrue(bob.primary);
      assertFalse(bob.secondary);
      assertEquals(3, bob.getIndex());
      // Online before offline after the closing sort; new names queue no login notice.
      assertSame(bob, list.getEntry(0, (byte) 1));
      assertNull(list.pendingLogins.first());

      b = new Buffer(200);
      // Ann moves from offline to world 7 on this second read, which queues a LoginRequest holding
      // her name and world.
      record(b, false, "Ann", "", 7, 0, 0);
      read(list, b);
      LoginRequest notice = (LoginRequest) list.pendingLogins.first();
      assertEquals("Ann", notice.getName());
      assertEquals(7, notice.getWorld());
      // key("ANN") finds the record added as "Ann", so lookups ignore case.
      assertTrue(list.hasFriend(key("ANN"), true, (byte) 16));
      assertFalse(list.isOnline(key("nobody"), false));
   }

   @Test
   void loginThenLogoutCancelsAndRenameKeepsTheRecord() {
      FriendList list = new FriendList(null);
      Buffer b = new Buffer(200);
      record(b, false, "Old", "", 0, 0, 0);
      read(list, b);
      FriendRecord old = find(list, "old");

      b = new Buffer(200);
      // The same name comes online and then goes offline within one packet, so the login queued by
      // the first record is cancelled by the second.
      record(b, false, "Old", "", 9, 0, 0);
      record(b, false, "Old", "", 0, 0, 0);
      read(list, b);
      assertNull(list.pendingLogins.first());

      b = new Buffer(200);
      // A renamed record whose previous name is Old rekeys the existing record instead of creating
      // a new one. Afterwards findByKey no longer answers to the old name, but findEntry still
      // does.
      record(b, true, "New", "Old", 0, 0, 0);
      read(list, b);
      assertSame(old, find(list, "new"));
      assertNull(find(list, "old"));
      assertSame(old, list.findEntry(key("old")));
      assertEquals(1, list.getCount());
   }

   @Test
   void fullListDropsNewNamesButKeepsReading() {
      FriendList list = new FriendList(null);
      // Four hundred entries fill the list, which isFull confirms before any packet is read.
      for (int i = 0; i < 400; ++i) {
         list.addEntry(key("f" + i), null);
      }
      assertTrue(list.isFull(0));

      Buffer b = new Buffer(200);
      record(b, false, "Late", "", 4, 0, 0);
      record(b, false, "f7", "", 4, 0, 0);
      // Late is dropped because the list is full, yet the following record for f7, already listed,
      // is still read and updated to world 4.
      read(list, b);
      assertEquals(400, list.size(0));
      assertNull(find(list, "late"));
      assertEquals(4, find(list, "f7").getWorld());

      Buffer bad = new Buffer(200);
      record(bad, false, " _ ", "", 0, 0, 0);
      // A record whose name is " _ " makes the read throw IllegalStateException rather than being
      // skipped.
      assertThrows(IllegalStateException.class, () -> read(list, bad));
   }

   static FriendRecord friend(int world, boolean primary, boolean secondary, int serial) {
      FriendRecord r = new FriendRecord();
      // Fields are assigned in the encoded form the class keeps, using the same multipliers the
      // tests above read them with.
      r.world = world * -487551925;
      r.primary = primary;
      r.secondary = secondary;
      r.rank = serial * -2050848683;
      return r;
   }

   @Test
   void friendOrderCurrentWorldOnlineFlagsThenSerial() {
      // The order is: the current world (301) first regardless of flags, then online before
      // offline, then primary before secondary, then secondary before neither.
      assertTrue(friend(301, false, false, 9).compareTo(friend(5, true, true, 0)) < 0);
      assertTrue(friend(5, false, false, 9).compareTo(friend(0, true, true, 0)) < 0);
      assertTrue(friend(5, true, false, 9).compareTo(friend(5, false, true, 0)) < 0);
      assertTrue(friend(5, false, true, 9).compareTo(friend(5, false, false, 0)) < 0);
      // Online friends by ascending serial, offline ones by descending serial.
      assertTrue(friend(5, false, false, 2).compareTo(friend(5, false, false, 7)) < 0);
      assertTrue(friend(0, false, false, 2).compareTo(friend(0, false, false, 7)) > 0);
      // Comparing against a PlayerRecord throws ClassCastException, so both sides must be
      // FriendRecords.
      assertThrows(ClassCastException.class, () -> friend(0, false, false, 0).compareNames(new PlayerRecord()));
   }

   @Test
   void comparatorChainOrdersGroupsThenHandsOnTies() {
      FriendList list = new FriendList(null);
      FriendRecord a = (FriendRecord) list.addEntry(key("a"), null);
      FriendRecord b = (FriendRecord) list.addEntry(key("b"), null);
      FriendRecord c = (FriendRecord) list.addEntry(key("c"), null);
      FriendRecord d = (FriendRecord) list.addEntry(key("d"), null);
      a.world = 0;
      d.world = 0;
      b.world = 301 * -487551925;
      b.rank = 1 * -2050848683;
      c.world = 301 * -487551925;
      c.rank = 5 * -2050848683;
      EntryTable2.setComparator(list, new TupleComparator(true), (byte) 0);
      list.setComparatorIfUnset(new RenderableComparator(false));
      list.sortEntries((byte) 0);
      assertArrayEquals(new Object[] {c, b, a, d}, list.getMembers());
      assertTrue(new RenderableComparator(true).compare(b, c) < 0);
      assertTrue(new TupleComparator(false).compare(b, a) > 0);
   }

   @Test
   void worldThenNameChainAndReversedNameOrder() {
      FriendList list = new FriendList(null);
      String[] names = {"dan", "Cy", "bo", "Al"};
      int[] worlds = {5, 9, 5, 0};
      FriendRecord[] r = new FriendRecord[4];
      for (int i = 0; i < 4; ++i) {
         r[i] = (FriendRecord) list.addEntry(key(names[i]), null);
         r[i].world = worlds[i] * -487551925;
      }
      // The world comparator puts the world-9 record first, the two world-5 records next and the
      // world-0 record last. SortComparator(true) then orders the tied pair as bo before dan.
      EntryTable2.setComparator(list, new IntKeyComparator(false), (byte) 0);
      list.setComparatorIfUnset(new SortComparator(true));
      list.sortEntries((byte) 0);
      assertArrayEquals(new Object[] {r[1], r[2], r[0], r[3]}, list.getMembers());
      // With false, the name order is reversed, so Al compares after bo.
      assertTrue(new SortComparator(false).compare(r[3], r[2]) > 0);
   }
}
