package unnamed;

/**
 * A fixed-size hash table of LinkedNode chains: each bucket is a circular list whose head node is
 * its own sentinel, empty while it links to itself.
 */
public class NodeTable {
   final int size;
   final LinkedNode[] buckets;

   /** The first node kept under key, or null when there is none. */
   static LinkedNode get(NodeTable table, long key) {
      // Uses the key's low bits, so size must be a power of two; size 16 uses key & 15.
      LinkedNode head = table.buckets[(int) (key & (long) (table.size - 1))];
      // Starts after the sentinel head and stops on coming back to it.
      for (LinkedNode node = head.next; node != head; node = node.next) {
         if (node.hash == key) {
            return node;
         }
      }
      return null;
   }

   /** The first node kept under key, or null. */
   LinkedNode get(long key) {
      return get(this, key);
   }

   /** Files node under key, out of any table it was in; node.unlink() takes it out again. */
   void put(LinkedNode node, long key) {
      Stack.put(this, node, key);
   }

   /** Takes the node kept under key out of the table. */
   void remove(long key) {
      LinkedNode node = get(this, key);
      if (node != null) {
         node.unlink();
      }
   }

   /** Takes every node out of the table. */
   void clear() {
      for (LinkedNode head : this.buckets) {
         // Unlinking head.next brings the following node up; the loop ends once the head links to
         // itself.
         while (head.next != head) {
            head.next.unlink();
         }
      }
   }

   public NodeTable(int size) {
      this.size = size;
      this.buckets = new LinkedNode[size];

      for (int index = 0; index < size; ++index) {
         LinkedNode head = this.buckets[index] = new LinkedNode();
         head.next = head;
         head.previous = head;
      }
   }
}
