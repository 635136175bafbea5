package unnamed;

import java.util.Comparator;

/**
 * A comparator that can hand ties on: pairs it does not order go to the next comparator of its
 * chain. A table's sort order is built by adding comparators to the end of the chain.
 */
public abstract class BaseComparator implements Comparator {
   Comparator next;

   /**
    * Appends the comparator at the end of the chain: it becomes the next one here when none is
    * set, else it is handed down a chain of BaseComparators. A chain ending in another kind of
    * comparator takes no more.
    */
   final void addComparator(Comparator comparator, int guard) {
      if (this.next == null) {
         this.next = comparator;
      } else if (this.next instanceof BaseComparator) {
         ((BaseComparator) this.next).addComparator(comparator, guard);
      }
   }

   /**
    * Orders a tie through the next comparator; with none, the pair counts as equal.
    */
   protected final int compareFallback(Object first, Object second, int guard) {
      // Pairs this comparator calls equal reach the next one only through this call.
      return this.next == null ? 0 : this.next.compare(first, second);
   }
}
