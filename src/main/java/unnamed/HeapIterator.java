package unnamed;

/**
 * The heap-queue iterator under the name IndexedHeapQueue calls it by; NodeIterator2 does the work.
 */
class HeapIterator extends NodeIterator2 {
   HeapIterator(IndexedHeapQueue queue) {
      // All iteration state lives in NodeIterator2; nothing is added here.
      super(queue);
   }
}
