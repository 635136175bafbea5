/*
 * Restarts a parse context: cursor at first bucket's successor, state one, nothing pending.
 */
package unnamed;

public interface StateReset {
   static void resetState(ParseContext context) {
      context.cursor = context.table.buckets[0].next;
      context.state = 1;
      context.pending = null;
   }
}
