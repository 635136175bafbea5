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
      LinkedNode head = table.buckets[(int) (key & (long) (table.size - 1))];
      for (LinkedNode node = head.next; node != head; node = node.next) {
         if (node.hash == key) {
            return node;
         }
      }
      return null;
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
