package unnamed;

/**
 * Walks every node of a NodeTable, bucket by bucket. cursor is the next node to look at, state
 * the next bucket to move to once cursor comes back to its bucket's head, and pending the node
 * handed out last.
 */
public class ParseContext {
   final NodeTable table;
   LinkedNode cursor;
   int state;
   LinkedNode pending;

   ParseContext(NodeTable table) {
      this.table = table;
      this.reset();
   }

   void reset() {
      StateReset.resetState(this);
   }

   /**
    * Starts the walk over and returns the first node, or null for an empty table.
    */
   LinkedNode first() {
      this.reset();
      return this.next();
   }

   /**
    * Returns the next node, or null once every bucket has been walked.
    */
   LinkedNode next() {
      // state - 1 is the bucket cursor is in; the chain goes on until cursor comes back to that
      // bucket's head.
      if (this.state > 0 && this.table.buckets[this.state - 1] != this.cursor) {
         LinkedNode node = this.cursor;
         // cursor moves on before the node is handed out, so the caller may unlink that node
         // without breaking the walk.
         this.cursor = node.next;
         this.pending = node;
         return node;
      }

      // Skips empty buckets; state advances past the bucket used, so the fast path above sees it
      // as state - 1.
      while (this.state < this.table.size) {
         LinkedNode head = this.table.buckets[this.state++];
         LinkedNode node = head.next;
         if (node != head) {
            this.cursor = node.next;
            this.pending = node;
            return node;
         }
      }

      return null;
   }
}
