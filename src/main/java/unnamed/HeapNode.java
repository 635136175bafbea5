package unnamed;

/**
 * One slot of an IndexedHeapQueue: the element and the heap slot it stands in (held encoded,
 * value * 931138103; the queue reads it back * 52939655 and rewrites it on every move).
 */
public class HeapNode {
   final Object value;
   int heapIndex;

   HeapNode(Object value, int position) {
      this.value = value;
      // Stored encoded; every write to heapIndex must apply this same multiplier.
      this.heapIndex = position * 931138103;
   }
}
