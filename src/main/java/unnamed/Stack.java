package unnamed;

/** The node hash table under the name the script, cache and scene code use: a NodeHashSet. */
public class Stack extends NodeHashSet {
   public Stack(int capacity) {
      super(capacity);
   }

   /** Files node under key (taking it out of any list it was in). */
   static void put(Stack table, LinkNode node, long key) {
      insertNode(table, node, key);
   }

   /** The node filed under key, or null. */
   static LinkNode find(Stack table, long key) {
      return findNodeStatic(table, key);
   }
}
