/*
 * Iterates every node of a NodeTable whose buckets are circular lists with sentinel heads. index
 * is the next bucket to scan, and current is the next node in bucket index minus 1. next follows
 * that bucket until it reaches the bucket's sentinel, then scans forward for the next non-empty
 * bucket. hasNext makes the same test without moving.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ObjectIterator implements Iterator {
    public final NodeTable table;
    public int index;
    public LinkedNode current;

    public ObjectIterator(NodeTable table) {
        this.table = table;
    }

    @Override
    public boolean hasNext() {
        // A node remains in the current bucket as long as current has not come back round to that
        // bucket's sentinel.
        if (this.index > 0 && this.table.buckets[this.index - 1] != this.current) {
            return true;
        } else {
            for (int i = this.index; i < this.table.size; ++i) {
                LinkedNode bucket = this.table.buckets[i];
                // A bucket whose sentinel links to itself is empty.
                if (bucket != bucket.getNext()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public LinkedNode next() {
        if (this.index > 0 && this.table.buckets[this.index - 1] != this.current) {
            LinkedNode node = this.current;
            this.current = node.getNext();
            return node;
        } else {
            while (this.index < this.table.size) {
                // index advances before the test, so each bucket is scanned once and the bucket
                // just entered becomes index minus 1.
                LinkedNode bucket = this.table.buckets[this.index++];
                LinkedNode first = bucket.getNext();
                if (bucket != first) {
                    // The first node is returned and current moves to the node after it, ready for
                    // the in-bucket branch on the next call.
                    this.current = first.getNext();
                    return first;
                }
            }

            throw new NoSuchElementException();
        }
    }

    /**
     * Returns the curve's endIndex after decoding.
     */
    public static int getObjectFlags(SplineCurve curve) {
        return 1200055583 * curve.endIndex;
    }
}
