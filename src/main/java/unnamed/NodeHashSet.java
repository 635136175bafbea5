/*
 * Keeps LinkNode entries in a fixed array of buckets, each a circular doubly linked chain headed
 * by its own sentinel node. A long key picks its bucket as key & (capacity - 1), so with 16
 * buckets key 35 goes to bucket 3. Insertion appends at the bucket's tail, forward lookups return
 * the oldest node with a key, and findNodeReverse returns the newest. The lookups and the clearing
 * methods all leave the shared cursor field in a defined state. bucketIter is one iterator object
 * reset and handed out again by several methods, while iterator() builds a fresh one each call.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;

public class NodeHashSet
        implements Iterable, IndexedObjectSet {

    /**
     * Single iterator reused by bucketIterator, keysIterator, valuesIterator and entriesIterator;
     * each call resets it, so a second call restarts any walk still using the first.
     */
    final BucketIterator bucketIter;
    int capacity;
    LinkNode[] buckets;
    /**
     * After a forward hit it holds the node after the match, after a reverse hit the node before
     * it, and it is null after a miss or a clear.
     */
    LinkNode cursor;

    /**
     * Each bucket gets its own sentinel linked to itself, the empty state that every scan and
     * clearing loop stops on.
     */
    public NodeHashSet(int capacity) {
        this.capacity = capacity;
        this.buckets = new LinkNode[capacity];

        for (int index = 0; index < capacity; index++) {
            LinkNode head = this.buckets[index] = new LinkNode();
            head.next = head;
            head.previous = head;
        }

        this.bucketIter = new BucketIterator(this);
    }

    /**
     * Detaches every node from every bucket; flushBuckets, emptyBuckets and clearBuckets do the
     * same steps.
     */
    public void resetBuckets() {
        for (int index = 0; index < this.capacity; ++index) {
            LinkNode head = this.buckets[index];

            // Ends only once the sentinel links back to itself, so it depends on unlink taking the
            // node out of the chain; otherwise head.next never changes.
            while (true) {
                LinkNode node = head.next;
                if (head == node) {
                    break;
                }

                node.unlink();
            }
        }

        this.cursor = null;
    }

    /**
     * A fresh iterator per call, so walks made through it do not disturb bucketIter.
     */
    public Iterator iterator() {
        return new BucketIterator(this);
    }

    /**
     * Scans only the bucket chosen by the key mask, from oldest to newest, and stops at the first
     * node whose key matches.
     */
    public static LinkNode findNodeStatic(NodeHashSet set, long key) {
        LinkNode head = set.buckets[(int) (key & (long) (set.capacity - 1))];

        for (set.cursor = head.next; set.cursor != head; set.cursor = set.cursor.next) {
            if (set.cursor.key == key) {
                LinkNode result = set.cursor;
                // Leaves cursor on the node after the match, which is the bucket's sentinel when
                // the match was the last node.
                set.cursor = set.cursor.next;
                return result;
            }
        }

        set.cursor = null;
        return null;
    }

    public LinkNode lookup(long key) {
        return findNodeStatic(this, key);
    }

    /**
     * Returns the shared bucketIter after a reset rather than a new object.
     */
    public Iterator bucketIterator() {
        this.bucketIter.reset();
        return this.bucketIter;
    }

    /**
     * Multiplies encodedHash by a fixed constant in int arithmetic, so the product wraps on
     * overflow.
     */
    public static int hashOf(HashKey key) {
        return -1910612091 * key.encodedHash;
    }

    public static void insertNode(NodeHashSet set, LinkNode node, long key) {
        if (set == null) {
            set.clearBuckets();
        }

        // A non-null previous means the node is still linked somewhere, so it is detached first
        // rather than linked into two chains.
        if (node.previous != null) {
            node.unlink();
        }

        LinkNode sentinel = set.buckets[(int) (key & (long) (set.capacity - 1))];
        // Links the node in just before the sentinel, the bucket's tail; with an empty bucket
        // sentinel.previous is the sentinel, so the node becomes its only entry.
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
        // A second node stored under the same key is appended, not substituted, so findNode
        // returns the older one and findNodeReverse the newer.
        node.key = key;
    }

    public Iterator keysIterator() {
        this.bucketIter.reset();
        return this.bucketIter;
    }

    public Iterator valuesIterator() {
        this.bucketIter.reset();
        return this.bucketIter;
    }

    /**
     * Same scan as findNodeStatic, done on this set.
     */
    public LinkNode findNode(long key) {
        LinkNode head = this.buckets[(int) (key & (long) (this.capacity - 1))];

        for (this.cursor = head.next; this.cursor != head; this.cursor = this.cursor.next) {
            if (this.cursor.key == key) {
                LinkNode result = this.cursor;
                this.cursor = this.cursor.next;
                return result;
            }
        }

        this.cursor = null;
        return null;
    }

    public Iterator entriesIterator() {
        this.bucketIter.reset();
        return this.bucketIter;
    }

    /**
     * Same steps as insertNode: detach if linked, append at the tail of the key's bucket, then set
     * the key.
     */
    public void placeNode(LinkNode node, long key) {
        if (node.previous != null) {
            node.unlink();
        }

        LinkNode head = this.buckets[(int) (key & (long) (this.capacity - 1))];
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    public void flushBuckets() {
        for (int index = 0; index < this.capacity; ++index) {
            LinkNode head = this.buckets[index];

            while (true) {
                LinkNode node = head.next;
                if (head == node) {
                    break;
                }

                node.unlink();
            }
        }

        this.cursor = null;
    }

    public void emptyBuckets() {
        for (int index = 0; index < this.capacity; ++index) {
            LinkNode head = this.buckets[index];

            while (true) {
                LinkNode node = head.next;
                if (head == node) {
                    break;
                }

                node.unlink();
            }
        }

        this.cursor = null;
    }

    /**
     * Same steps as placeNode.
     */
    public void placeNodeB(LinkNode node, long key) {
        if (node.previous != null) {
            node.unlink();
        }

        LinkNode head = this.buckets[(int) (key & (long) (this.capacity - 1))];
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        node.next.previous = node;
        node.key = key;
    }

    /**
     * The int widens to a long with sign extension, so index -1 becomes key -1 and lands in the
     * last bucket, capacity - 1.
     */
    public LinkNode byIndex(int index) {
        return this.lookup((long) index);
    }

    public void clearBuckets() {
        for (int index = 0; index < this.capacity; ++index) {
            LinkNode head = this.buckets[index];

            while (true) {
                LinkNode node = head.next;
                if (head == node) {
                    break;
                }

                node.unlink();
            }
        }

        this.cursor = null;
    }

    /**
     * Walks the bucket from tail to head, so among nodes sharing a key it returns the one inserted
     * last.
     */
    public LinkNode findNodeReverse(long key) {
        LinkNode head = this.buckets[(int) (key & (long) (this.capacity - 1))];

        for (this.cursor = head.previous; this.cursor != head; this.cursor = this.cursor.previous) {
            if (this.cursor.key == key) {
                LinkNode result = this.cursor;
                this.cursor = this.cursor.previous;
                return result;
            }
        }

        this.cursor = null;
        return null;
    }

    /** The world view kept under id in this set; -1 names the top-level scene. */
    WorldView getWorldView(int id, int guard) {
        // The int id widens to a long key; an absent id gives null, and a node of another class
        // under that id throws ClassCastException at the cast.
        return id == -1 ? MapState.scene : (WorldView) this.lookup(id);
    }

    /**
     * The world entity whose view has the given id (the scene's entity node under that id); null
     * for the top-level scene (-1). Typed by the caller, so this set needs no entity class.
     */
    @SuppressWarnings("unchecked")
    <T> T getMovingEntity(int id, int guard) {
        // A null MapState.scene also yields null, before any table lookup is tried.
        return id == -1 || MapState.scene == null ? null : (T) NodeTable.get(MapState.scene.entities, id);
    }
}
