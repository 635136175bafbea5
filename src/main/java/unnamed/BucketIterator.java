package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every node of a NodeHashSet, bucket by bucket. Each bucket is a circular list whose head
 * node is its own sentinel. index is the next bucket to scan, and current is the next node inside
 * bucket index - 1.
 */
class BucketIterator implements Iterator {
   final NodeHashSet set;
   int index;
   LinkNode current;

   BucketIterator(NodeHashSet set) {
      this.set = set;
      this.reset();
   }

   /**
    * Starts the walk over from the first bucket.
    */
   void reset() {
      this.index = 0;
      this.current = null;
   }

   @Override
   public boolean hasNext() {
      // Nodes are left in the bucket last entered. current is back at that bucket's head once the
      // bucket is used up.
      if (this.index > 0 && this.set.buckets[this.index - 1] != this.current) {
         return true;
      }

      for (int i = this.index; i < this.set.capacity; ++i) {
         LinkNode head = this.set.buckets[i];
         // An empty bucket is a head whose next is itself.
         if (head != head.next) {
            return true;
         }
      }

      return false;
   }

   @Override
   public LinkNode next() {
      if (this.index > 0 && this.set.buckets[this.index - 1] != this.current) {
         LinkNode node = this.current;
         this.current = node.next;
         return node;
      }

      while (this.index < this.set.capacity) {
         LinkNode head = this.set.buckets[this.index++];
         LinkNode first = head.next;
         if (head != first) {
            // current moves past first, so the next call returns the node after it, or finds the
            // head and moves on.
            this.current = first.next;
            return first;
         }
      }

      // Reached only after the last bucket, the same state in which hasNext returns false.
      throw new NoSuchElementException();
   }
}
