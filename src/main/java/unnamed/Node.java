package unnamed;

/** A hash-table node carrying one int, e.g. a script switch case's jump target. */
public class Node extends LinkNode {
   /**
    * Not final, so whoever holds the node can change its value in place.
    */
   int value;

   Node(int value) {
      this.value = value;
   }
}
