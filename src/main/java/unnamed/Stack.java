package unnamed;

/** The node hash table under the name the script, cache and scene code use: a NodeHashSet. */
public class Stack extends NodeHashSet {
   /** The node kept under key in a NodeTable (a world view's entities), or null. */
   static LinkedNode get(NodeTable table, long key) {
      return NodeTable.get(table, key);
   }

   /** Files node under key in a NodeTable, at the end of its bucket's chain (out of any list it was in). */
   static void put(NodeTable table, LinkedNode node, long key) {
      // Unlinking first keeps the node out of two chains at once.
      node.remove();
      // The mask needs table.size to be a power of two. Example: size 16 and key 37 give bucket 5.
      LinkedNode head = table.buckets[(int) (key & (long) (table.size - 1))];
      node.hash = key;
      // The bucket head closes a circular chain, so linking the node before the head puts it at
      // the chain's end.
      node.previous = head.previous;
      node.next = head;
      // These two writes finish the links; the node's own links must be set before them.
      node.previous.next = node;
      node.next.previous = node;
   }

   public Stack(int capacity) {
      super(capacity);
   }

   /** Files node under key (taking it out of any list it was in). */
   static void put(Stack table, LinkNode node, long key) {
      // Unlike the NodeTable form, the unlinking and bucket choice happen inside insertNode.
      insertNode(table, node, key);
   }

   /** The node filed under key, or null. */
   static LinkNode find(Stack table, long key) {
      return findNodeStatic(table, key);
   }

   /** The node kept under key in a NodeTable (a world view's entities), or null: get under the name ObjectCache uses. */
   static LinkedNode find(NodeTable table, long key) {
      return NodeTable.get(table, key);
   }

   /** The node kept under key in a NodeTable, or null: get under the name the chat index lookups use. */
   static LinkedNode findNode(NodeTable table, long key) {
      return NodeTable.get(table, key);
   }

   /** Unlinks every node: resetBuckets under the name ObjectCache uses. */
   void clear() {
      this.resetBuckets();
   }
}
