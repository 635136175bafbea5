package unnamed;

/** Walks of a NodeList under the name its callers use: first starts a walk at the head. */
final class NodeLists {
   private NodeLists() {
   }

   static LinkedNode first(NodeList list) {
      // The same as list.nextNode(), under the name its callers use.
      return list.nextNode();
   }
}
