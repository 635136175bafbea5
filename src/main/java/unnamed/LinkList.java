package unnamed;

import java.util.Iterator;

/**
 * A circular list of LinkedNodes around one sentinel node; the list is empty while the sentinel
 * links to itself. (NodeList is the full form of this list; this one carries only what its
 * callers use until the two are joined.)
 */
public class LinkList implements Iterable {
   LinkedNode sentinel;
   /** Walk position of first() and next(): the node to hand out next, or null after the end. */
   LinkedNode cursor;

   public LinkList() {
      // A self-linked sentinel means add and walk never meet a null link.
      this.sentinel = new LinkedNode();
      this.sentinel.next = this.sentinel;
      this.sentinel.previous = this.sentinel;
   }

   /**
    * Appends at the tail, just before the sentinel. A node already linked anywhere is taken out
    * first, so it never sits in two lists.
    */
   public void add(LinkedNode node) {
      // A non-null previous marks a linked node. It is unlinked first so its old neighbours no
      // longer point at it.
      if (node.previous != null) {
         node.unlinkAndReset();
      }

      // The node's own links are set first, then its neighbours are pointed at it.
      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Starts a walk: returns the head, or null for an empty list, and leaves the cursor after it.
    */
   public LinkedNode first() {
      LinkedNode node = this.sentinel.next;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      }

      // The cursor moves on before the caller acts, so the caller may unlink the returned node
      // without breaking the walk.
      this.cursor = node.next;
      return node;
   }

   /**
    * Hands out the node at the cursor and steps past it; null once the walk reaches the end.
    */
   public LinkedNode next() {
      LinkedNode node = this.cursor;
      // Reaching the sentinel clears the cursor, so every later next() also returns null.
      if (node == null || node == this.sentinel) {
         this.cursor = null;
         return null;
      }

      this.cursor = node.next;
      return node;
   }

   @Override
   public Iterator iterator() {
      return new LinkedListIterator(this);
   }
}
