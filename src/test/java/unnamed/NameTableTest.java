/*
 * Tests EntryTable2, a capacity-bounded table of NamedEntry records found by name or by previous
 * name, and LinkedQueue holding LoginRequest records. Lookups ignore case, treat underscores as
 * spaces, and trim and collapse spaces. Each test starts a client around a recording host, so
 * additions post NameableAdded events. The table helper subclasses EntryTable2 with factories that
 * make plain entries and arrays. The tests cover adding, rejecting duplicates, removal that shifts
 * later entries down, fullness, previous-name moves and renames, sorting, and removal through the
 * queue's iterator.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The name entry table (EntryTable2) over NamedEntry records keyed by player-name labels, and the
 * pending-login queue.
 */
class NameTableTest {
   final InputTest.Host host = new InputTest.Host();

   @BeforeEach
   void startClient() {
      // Creating the client with this host gives the table somewhere to post NameableAdded events,
      // which the duplicate test counts.
      new client(this.host);
   }

   static CacheKey key(String name) {
      // Keys here carry only a name; the second argument is null.
      return new CacheKey(name, null);
   }

   static EntryTable2 table(int capacity) {
      // Each factory returns a fresh empty entry or array; the key and entry array factories
      // return arrays of length 0.
      return new EntryTable2(capacity) {
         NamedEntry createEntry(int unused) { return new NamedEntry(); }
         NamedEntry[] createArray(int size, byte mask) { return new NamedEntry[size]; }
         NamedEntry createSpare() { return new NamedEntry(); }
         NamedEntry createFirst() { return new NamedEntry(); }
         NamedEntry createLast() { return new NamedEntry(); }
         NamedEntry createNext() { return new NamedEntry(); }
         NamedEntry createSpareEntry() { return new NamedEntry(); }
         NamedEntry[] createKeyArray(int unused) { return new NamedEntry[0]; }
         NamedEntry[] createEntryArray(int unused) { return new NamedEntry[0]; }
      };
   }

   @Test
   void addsAndFindsByNameOrPreviousName() {
      EntryTable2 t = table(4);
      NamedEntry e = t.addEntry(key("Red_Fox 99"), key(" Old  Name "));
      assertSame(e, t.findByKey(key("red fox 99"), (byte) 0));
      assertSame(e, t.findEntry(key("old name")));
      // A previous name resolves only through findEntry, never through findByKey.
      assertNull(t.findByKey(key("old name"), (byte) 0));
      assertSame(e, t.findByName("RED FOX_99"));
      assertTrue(t.containsKey(key("OLD_NAME")));
      // A blank key matches nothing, even though spaces and underscores otherwise fold together.
      assertFalse(t.containsKey(key("   ")));
      assertNull(t.findByKey(key(" _ "), (byte) 0));
      assertEquals(1, t.getCount());
      assertArrayEquals(new Object[] {e}, t.getMembers());
      assertEquals("Red_Fox 99", e.getName());
   }

   @Test
   void rejectsDuplicateAndPostsAdds() {
      EntryTable2 t = table(4);
      t.addKey(key("Bob"));
      assertEquals(1, this.host.events.stream().filter(ev -> ev instanceof net.runelite.api.events.NameableAdded).count());
      // A name differing only in case is still a duplicate: addEntry throws IllegalStateException,
      // addKey a RuntimeException, and the count stays 1.
      assertThrows(IllegalStateException.class, () -> t.addEntry(key("bob"), null));
      assertThrows(RuntimeException.class, () -> t.addKey(key("BOB")));
      assertEquals(1, t.getCount());
   }

   @Test
   void removesClosingTheGap() {
      EntryTable2 t = table(4);
      NamedEntry a = t.addEntry(key("a"), null);
      NamedEntry b = t.addEntry(key("b"), key("bee"));
      NamedEntry c = t.addEntry(key("c"), null);
      // Removal matches without case and returns false once the name is gone; c then shifts from
      // index 2 to 1, and b's previous name bee stops resolving.
      assertTrue(t.removeByKey(key("B"), -400000000));
      assertFalse(t.removeByKey(key("b"), -400000000));
      assertSame(a, t.getEntry(0, (byte) 1));
      assertSame(c, t.getEntry(1, (byte) 1));
      assertThrows(RuntimeException.class, () -> t.getEntry(2, (byte) 1));
      assertNull(t.findEntry(key("bee")));
      assertEquals(2, t.getCount());
   }

   @Test
   void reportsFull() {
      EntryTable2 t = table(2);
      t.addEntry(key("a"), null);
      // With capacity 2, one entry leaves room and two fill the table; clear empties it, so
      // lookups return null.
      assertFalse(t.isFull(0));
      t.addEntry(key("b"), null);
      assertTrue(t.isFull(0));
      assertEquals(2, t.getSize());
      t.clear();
      assertFalse(t.isFull(0));
      assertNull(t.getByKey(key("a")));
   }

   @Test
   void previousNameMovesToNewestHolderAndRenamesRelink() {
      EntryTable2 t = table(4);
      NamedEntry a = t.addEntry(key("a"), key("x"));
      NamedEntry b = t.addEntry(key("b"), key("x"));
      // When a second entry claims previous name x, the first loses it: x resolves to b and a's
      // previous name is null.
      assertNull(a.getPrevName());
      assertSame(b, t.findEntry(key("x")));

      // Renaming a to a2 with previous name a relinks both lookups and leaves b's hold on x alone.
      t.relinkEntry(a, key("a2"), key("a"), (byte) 0);
      assertSame(a, t.findByKey(key("a2"), (byte) 0));
      assertSame(a, t.findEntry(key("a")));
      assertSame(b, t.findEntry(key("x")));

      t.addEntry(key("aa"), null);
      // Sorting by name gives a2, aa, b, so aa is second and b third.
      t.sortEntries((byte) 0);
      assertEquals("aa", t.getEntry(1, (byte) 1).getName());
      assertEquals("b", t.getEntry(2, (byte) 1).getName());
   }

   @Test
   void pendingLoginsQueueInOrderAndIteratorRemoves() {
      LinkedQueue queue = new LinkedQueue();
      LoginRequest a = new LoginRequest(key("Ann"), 302);
      LoginRequest b = new LoginRequest(key("Ben"), 9);
      queue.add(a);
      queue.add(b);
      assertEquals("Ann", a.getName());
      assertEquals(302, a.getWorld());
      // The timestamp is five seconds after creation, in whole seconds; the one-second slack
      // covers a clock tick between the two reads.
      long due = Minimap.currentTimeMillis((byte) 0) / 1000L + 5L;
      assertTrue(Math.abs(a.timestamp * -1158084829 - due) <= 1);

      Iterator it = queue.iterator();
      // Calling remove before next has nothing to remove, so it throws.
      assertThrows(IllegalStateException.class, it::remove);
      assertSame(a, it.next());
      it.remove();
      assertSame(b, queue.first());
      // With b the only element left, next after it returns null.
      assertNull(LinkedQueue.next(queue));
      assertSame(b, it.next());
      assertFalse(it.hasNext());
   }
}
