package unnamed;

import java.util.Iterator;

/**
 * A circular queue of ListNodes around the sentinel head. first() and next() walk it from the
 * oldest node with a shared cursor; iterator() gives an independent walk.
 */
public class LinkedQueue implements Iterable, net.runelite.api.Deque {
   public final ListNode head = new ListNode();
   ListNode cursor;

   public LinkedQueue() {
      // A self-linked head means the queue is empty.
      this.head.next = this.head;
      this.head.prev = this.head;
   }

   /**
    * Appends the node at the tail, taking it out of any list it was in first.
    */
   public void add(ListNode node) {
      // A non-null prev marks a linked node; it is unlinked so it is never in two queues.
      if (node.prev != null) {
         node.unlink();
      }

      node.prev = this.head.prev;
      node.next = this.head;
      node.prev.next = node;
      node.next.prev = node;
   }

   /**
    * Returns the oldest node, or null when the queue is empty, and leaves the cursor after it.
    */
   public ListNode first() {
      ListNode node = this.head.next;
      if (node == this.head) {
         this.cursor = null;
         return null;
      }

      // One cursor is shared per queue, so two first()/next() walks at once disturb each other.
      // Use iterator() for a separate walk.
      this.cursor = node.next;
      return node;
   }

   /**
    * Returns the node at the cursor and moves past it, or null at the end of the queue.
    */
   public static ListNode next(LinkedQueue queue) {
      ListNode node = queue.cursor;
      // Reaching the head clears the cursor, so every later call returns null.
      if (node == null || node == queue.head) {
         queue.cursor = null;
         return null;
      }

      queue.cursor = node.next;
      return node;
   }

   @Override
   public Iterator iterator() {
      return new ChainIterator(this);
   }
}
