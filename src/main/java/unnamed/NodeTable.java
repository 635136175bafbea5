package unnamed;

/**
 * A fixed-size hash table of LinkedNode chains: each bucket is a circular list whose head node is
 * its own sentinel, empty while it links to itself.
 */
public class NodeTable {
   final int size;
   final LinkedNode[] buckets;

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
