package unnamed;

/**
 * The chat messages by id (table, keyed by message id) and in the order they came (queue: each
 * message's next2 is the one after it, the sentinel closing the ring).
 */
public class ChatIndex {
   static final NodeTable table = new NodeTable(1024);
   static final ChatIndex queue = new ChatIndex();

   final ListNode2 sentinel = new ListNode2();

   ChatIndex() {
      // An empty ring points the sentinel at itself, so a walk along next2 from it ends at once.
      this.sentinel.next2 = this.sentinel;
      this.sentinel.prev = this.sentinel;
   }
}
