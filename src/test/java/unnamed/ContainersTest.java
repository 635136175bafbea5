/*
 * Exercises the client's container types: a keyed node hash set, a linked list with its iterator
 * and removal hooks, a pool whose entries age by a decay amount, and a deque of component ids
 * built from a component tree. Component fields are stored multiplied by per-field constants, so
 * enc and component write each value so that the class reads it back as given, and tree builds one
 * fixed four-node hierarchy that the deque tests share. Each test builds fresh objects, so no
 * state passes between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class ContainersTest {
   /** The field value that reads back as value through readConst (value * readConst^-1 mod 2^32). */
   static int enc(int value, int readConst) {
      // Newton's iteration for the inverse mod 2^32: for an odd readConst the start value is
      // already right in its low three bits, and each step doubles the correct bits (3, 6, 12, 24,
      // 48), so five steps cover all 32; an even readConst has no inverse.
      int inverse = readConst;
      for (int i = 0; i < 5; ++i) {
         inverse *= 2 - readConst * inverse;
      }
      return value * inverse;
   }

   /**
    * Collects what remains of the iterator in order; the raw Iterator type lets one helper serve
    * every container.
    */
   static List<Object> drain(Iterator it) {
      List<Object> out = new ArrayList<>();
      while (it.hasNext()) {
         out.add(it.next());
      }
      return out;
   }

   // --- node hash table ---

   @Test
   void hashTablePutGetRemoveIterate() {
      NodeHashSet set = new NodeHashSet(8);
      LinkNode a = new LinkNode(), b = new LinkNode(), c = new LinkNode();
      set.placeNode(a, 13L);
      set.placeNode(b, 5L);
      set.placeNode(c, -1L);
      assertSame(a, set.findNode(13L));
      assertSame(b, set.lookup(5L));
      assertSame(c, set.byIndex(-1));
      assertNull(set.findNode(21L));
      // After a lookup with no match the cursor is null; the duplicate test shows that after a hit
      // it holds the next node with the same key.
      assertNull(set.cursor);

      // Unlinking the node by itself takes it out of the set, with no call on the set.
      a.unlink();
      assertNull(set.findNode(13L));
      assertEquals(List.of(b, c), drain(set.iterator()));
   }

   @Test
   void hashTableKeepsEarliestDuplicateMovesNodesAndClears() {
      NodeHashSet set = new NodeHashSet(4);
      NodeHashSet other = new NodeHashSet(4);
      LinkNode first = new LinkNode(), second = new LinkNode();
      set.placeNode(first, 6L);
      // Both nodes share key 6; findNode returns the one placed first and leaves the second in
      // cursor.
      set.placeNode(second, 6L);
      assertSame(first, set.findNode(6L));
      assertSame(second, set.cursor);

      // Placing a node in another set takes it out of this one, so key 6 now finds second.
      other.placeNode(first, 2L);
      assertSame(second, set.findNode(6L));
      assertSame(first, other.findNode(2L));

      Iterator shared = set.bucketIterator();
      shared.next();
      // bucketIterator hands out one shared iterator object rather than a new one per call.
      assertSame(shared, set.bucketIterator());
      assertTrue(shared.hasNext());

      set.clearBuckets();
      assertFalse(set.iterator().hasNext());
      assertNull(set.findNode(6L));
   }

   // --- linked list and its iterator ---

   @Test
   void linkedListIteratesAndRemovesInOrder() {
      LinkList list = new LinkList();
      LongNode a = new LongNode(1), b = new LongNode(2), c = new LongNode(3);
      list.add(a);
      list.add(b);
      list.add(c);
      // Adding a node that is already listed moves it to the tail instead of listing it twice.
      list.add(a);
      assertEquals(List.of(b, c, a), drain(list.iterator()));

      Iterator it = list.iterator();
      // remove before any next throws; after next it unlinks the node just returned.
      assertThrows(IllegalStateException.class, it::remove);
      it.next();
      it.remove();
      assertFalse(b.isLinked());
      assertEquals(List.of(c, a), drain(list.iterator()));
      // first and next walk the list with an internal cursor and return null past the tail.
      assertSame(c, list.first());
      assertSame(a, list.next());
      assertNull(list.next());

      Iterator done = list.iterator();
      drain(done);
      assertThrows(NoSuchElementException.class, done::next);
   }

   @Test
   void nodeRemovalRunsHookEvenWhenDetached() {
      int[] hooks = {0};
      LinkedNode node = new LinkedNode() {
         @Override
         public void onRemove() {
            hooks[0]++;
         }
      };
      LinkList list = new LinkList();
      list.add(node);
      // The second remove, on a node already detached, still runs onRemove, so the count reaches
      // 2.
      node.remove();
      node.remove();
      assertEquals(2, hooks[0]);
      assertFalse(list.iterator().hasNext());
   }

   @Test
   void poolAgingAppliesDecayOnce() {
      Pool pool = new Pool();
      PoolEntry a = new PoolEntry(), b = new PoolEntry();
      a.age = 10;
      b.age = 4;
      pool.entries.add(a);
      pool.entries.add(b);
      pool.totalAge = 14;
      pool.decay = 3;
      // Each entry loses the decay of 3 (10 to 7, 4 to 1) and decay drops to 0, so the second call
      // changes nothing.
      EntryAging.ageEntries(pool);
      EntryAging.ageEntries(pool);
      assertEquals(7, a.age);
      assertEquals(1, b.age);
      assertEquals(11, pool.totalAge);
      assertEquals(0, pool.decay);
   }

   // --- deque of component ids ---

   static CameraState component(int id, int parentId, int childStart, int childEnd) {
      CameraState node = new CameraState();
      // Each field has its own constant, so a value written with another field's constant would
      // read back as a different number.
      node.id = enc(id, -2066937045);
      node.parentId = enc(parentId, 1346538289);
      node.childStart = enc(childStart, -1498345315);
      node.childEnd = enc(childEnd, -145169885);
      return node;
   }

   /** Root (id -1) over A(0) and D(3); A holds B(1), B holds C(2). */
   static CameraState tree() {
      CameraState root = component(-1, -1, 0, -1);
      // Each node's array index equals its id: A and D name parent -1, B names A (0) and C names B
      // (1).
      root.nodes = new CameraState[] {component(0, -1, 1, 1), component(1, 0, 2, 2), component(2, 1, 1, 0), component(3, -1, 1, 0)};
      return root;
   }

   @Test
   void dequePushesPopsAndGrows() {
      IntDeque deque = new IntDeque();
      for (int i = 0; i < 33; ++i) {
         // Pushes made with byte 32 grow past 32 elements; the same 33 pushes made with byte 1
         // leave only 32 in the array.
         IntDeque.push(deque, i * 10, (byte) 32);
      }
      assertEquals(33, deque.size((byte) 0));
      IntDeque.push(deque, 7, (byte) 0);
      assertEquals(34, deque.size((byte) 0));

      IntDeque full = new IntDeque();
      for (int i = 0; i < 33; ++i) {
         IntDeque.push(full, i, (byte) 1);
      }
      assertEquals(32, full.toArray().length);

      // popIndex takes from the front in push order, 0 then 10, and toArray still reports 34
      // afterwards.
      assertEquals(0, deque.popIndex(2027210255));
      assertEquals(10, deque.popIndex(2027210255));
      assertEquals(34, deque.toArray().length);
   }

   @Test
   void dequeCollectsComponentsByMode() {
      CameraState root = tree();
      IntDeque deque = new IntDeque();
      // From parent -1, MODE_ALL and mode 2 list every descendant depth first (A, B, C, then D)
      // and MODE_SIBLINGS only the direct children; from parent 0 they give B and C, or only B; an
      // unknown parent 9 gives nothing.
      deque.initFromRoot(IntDeque.MODE_ALL, root, -1);
      assertArrayEquals(new int[] {0, 1, 2, 3}, deque.toArray());
      deque.initFromRoot(IntDeque.MODE_SIBLINGS, root, -1);
      assertArrayEquals(new int[] {0, 3}, deque.toArray());
      deque.initFromRoot(2, root, -1);
      assertArrayEquals(new int[] {0, 1, 2, 3}, deque.toArray());
      deque.initFromRoot(2, root, 0);
      assertArrayEquals(new int[] {1, 2}, deque.toArray());
      deque.initFromRoot(IntDeque.MODE_SIBLINGS, root, 0);
      assertArrayEquals(new int[] {1}, deque.toArray());
      deque.initFromRoot(2, root, 9);
      assertEquals(0, deque.toArray().length);
   }

   @Test
   void dequeReadsOutThenStops() {
      CameraState root = tree();
      IntDeque deque = new IntDeque();
      deque.initFromRoot(IntDeque.MODE_SIBLINGS, root, -1);
      // nextNode returns the tree node for each queued id in order, then null; an empty deque pops
      // -1, and a wrong check value throws.
      assertSame(root.nodes[0], deque.nextNode((byte) 0));
      assertSame(root.nodes[3], deque.nextNode((byte) 0));
      assertNull(deque.nextNode((byte) 0));
      assertEquals(-1, deque.popIndex(2027210255));
      assertThrows(RuntimeException.class, () -> deque.popIndex(0));
   }

   @Test
   void dequeRejectsBadModeOrRootAndFilters() {
      CameraState root = tree();
      IntDeque deque = new IntDeque();
      assertThrows(RuntimeException.class, () -> deque.initFromRoot(3, root, -1));
      // Mode 3 is refused, and so is a child node, which has no nodes array of its own, as root.
      assertThrows(RuntimeException.class, () -> deque.initFromRoot(0, root.nodes[0], -1));

      deque.initFromRoot(IntDeque.MODE_ALL, root, -1);
      root.nodes[0].properties.put(5, "x");
      root.nodes[1].properties.put(5, "y");
      // A separate String instance still matches "x", so filterByKey compares with equals; B's "y"
      // is dropped, while key 7 with a null value, held by no node, removes nothing.
      root.nodes[3].properties.put(5, new String("x"));
      deque.filterByKey(5, "x", null);
      assertArrayEquals(new int[] {0, 3}, deque.toArray());
      deque.filterByKey(7, null, null);
      assertArrayEquals(new int[] {0, 3}, deque.toArray());
   }
}
