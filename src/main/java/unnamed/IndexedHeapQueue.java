/*
 * Keeps a binary min-heap priority queue of HeapNode wrappers in an array, with a hash map from
 * each element to its node, so membership tests and removal of any element need no scan of the
 * heap. Offering appends a node at the end and sifts it up. Polling moves the last node to the
 * root and sifts it down. Removal fills the hole with the last node and sifts it in whichever
 * direction restores order. Each move updates the node's stored position to match its slot, and
 * removal relies on that to find the hole. Ordering uses the supplied Comparator, or the elements'
 * natural order when it is null, and many operations appear twice, once wrapping runtime failures
 * with a tag and once plainly.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The smallest element sits at slot 0. A node at slot p has its children at 2p+1 and 2p+2 and its
 * parent at (p-1)>>>1.
 */
public class IndexedHeapQueue extends AbstractQueue {

    // Counters and stored heap positions are kept multiplied by constants; every read multiplies them back.
    HeapNode[] heap;
    /**
     * Maps each queued element to the HeapNode holding it. Keys follow equals and hashCode, so two
     * equal elements can never be queued together.
     */
    Map index;
    /**
     * Stored form of the number of live nodes. Decoded, it is also the slot the next insertion
     * fills.
     */
    int elementCount;
    /**
     * Adjusted by a constant on every successful insertion and removal.
     */
    int modCount = 0;

    /**
     * A null comparator selects natural ordering. Every element must then implement Comparable, or
     * the first comparison throws ClassCastException.
     */
    final Comparator comparator;

    public static GlobalState globalState;

    /** The archive the animation frame sets' shared bases are read from (see IndexedArchive). */
    static Archive holder;

    /**
     * The capacity is only the starting array length, since insertion grows the array on demand. A
     * capacity of zero still works: the first offer grows the array to length 1.
     */
    public IndexedHeapQueue(int capacity, Comparator comparator) {

        this.heap = new HeapNode[capacity];
        this.index = new HashMap();
        this.comparator = comparator;
    }

    @Override
    public Object peek() {
        try {
            // Returns the root value without removing it, or null when the decoded count is zero.
            return 0 == 1382092093 * this.elementCount?null : this.heap[0].value;
        } catch (RuntimeException e) {
            // Rethrows whatever ExceptionWrapper.wrap builds from the failure and a tag naming
            // this operation.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.peek(").append(')').toString());
        }
    }

    @Override
    public boolean offer(Object element) {
        try {
            // The duplicate check runs before anything changes, so a rejected element leaves the
            // count, the array and the index untouched.
            if(this.index.containsKey(element)) {
                throw new IllegalArgumentException("");
            } else {
                this.modCount -= 1706904973;
                // The decoded count is the first free slot. When it equals the array length the
                // array is full and must grow before the write.
                int position = 1382092093 * this.elementCount;
                if(position >= this.heap.length) {
                    this.grow((byte) -41);
                }

                // Poll and remove subtract the negated constant, so each successful offer is
                // exactly undone by one removal.
                this.elementCount -= 1367068139;
                // A node entering an empty heap becomes the root directly, with no comparison.
                if(position == 0) {
                    this.heap[0] = new HeapNode(element, 0);
                    this.index.put(element, this.heap[0]);
                } else {
                    this.heap[position] = new HeapNode(element, position);
                    this.index.put(element, this.heap[position]);
                    // The new leaf may be smaller than its ancestors, so it is sifted up. The
                    // constant passed is the only guard value siftUpAt accepts.
                    siftUpAt(this, position, 1636425641);
                }

                return true;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.offer(").append(')').toString());
        }
    }

    /**
     * Sifts by keeping a hole: the node is held aside, each larger parent is shifted down one
     * level into the hole, and the node is written once at its final slot. For example, a node
     * entering at slot 5 compares with slot 2 and then with slot 0.
     */
    public static void siftUpAt(IndexedHeapQueue queue, int position, int guard) {
        if(queue == null) {
            queue.siftUp(position, position);
        } else {
            try {
                HeapNode node = queue.heap[position];
                int parentIndex;
                while(position > 0) {
                    // Every call in this class passes 1636425641, so these guard checks never fire
                    // from within the class.
                    if(guard != 1636425641) {
                        throw new IllegalStateException();
                    }

                    // For position 5 this gives (5-1)>>>1 = 2, and for position 6 it also gives 2.
                    parentIndex = position - 1 >>> 1;
                    HeapNode parent = queue.heap[parentIndex];
                    if(null != queue.comparator) {
                        if(guard != 1636425641) {
                            throw new IllegalStateException();
                        }

                        // Stopping at equality keeps a new element below an equal parent that was
                        // already queued.
                        if(queue.comparator.compare(node.value, parent.value) >= 0) {
                            if(guard != 1636425641) {
                                return;
                            }
                            break;
                        }
                    } else if(((Comparable) node.value).compareTo(parent.value) >= 0) {
                        if(guard != 1636425641) {
                            throw new IllegalStateException();
                        }
                        break;
                    }

                    // The parent moves into the hole, and its stored position must follow it so
                    // that a later remove finds it at the right slot.
                    queue.heap[position] = parent;
                    queue.heap[position].heapIndex = position * 931138103;
                    position = parentIndex;
                }

                // The held node fills the final hole, whether that is the start slot or a slot
                // higher up.
                queue.heap[position] = node;
                queue.heap[position].heapIndex = position * 931138103;
            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.at(").append(')').toString());
            }
        }
    }

    @Override
    public Object poll() {
        try {
            // Returns null on an empty queue instead of throwing.
            if(0 == this.elementCount * 1382092093) {
                return null;
            } else {
                this.modCount -= 1706904973;
                Object head = this.heap[0].value;
                // The head leaves the index first, so a following contains reports false even
                // while the heap is being repaired.
                this.index.remove(head);
                // This undoes one offer's adjustment, and the decoded count then points at the
                // last live slot.
                this.elementCount -= -1367068139;
                // If the head was the only node, clearing slot 0 is enough.
                if(1382092093 * this.elementCount == 0) {
                    this.heap[1382092093 * this.elementCount] = null;
                } else {
                    // The last node fills the root and its old slot is cleared before the sift.
                    // Sifting down computes its bounds from the already reduced count, so it never
                    // reaches the vacated slot.
                    this.heap[0] = this.heap[1382092093 * this.elementCount];
                    // Zero multiplied by any constant is zero, so the root's stored position can
                    // be written directly.
                    this.heap[0].heapIndex = 0;
                    this.heap[this.elementCount * 1382092093] = null;
                    this.siftDownAt(0, (byte) -95);
                }

                return head;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.poll(").append(')').toString());
        }
    }

    void grow(byte guard) {
        try {
            // Grows to twice the length plus one, so a length of 0 becomes 1 and 10 becomes 21.
            // Arrays.copyOf pads the new slots with null.
            int newLength = 1 + (this.heap.length << 1);
            this.heap = Arrays.copyOf(this.heap, newLength);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.ab(").append(')').toString());
        }
    }

    /**
     * Uses the same hole technique as sifting up, but moves the smaller child up until the node is
     * no larger than both children.
     */
    void siftDownAt(int position, byte guard) {
        try {
            HeapNode node = this.heap[position];
            // Only slots below half have a left child. With 6 live nodes half is 3, and slot 2 has
            // a left child at 5 but no right child at 6.
            int half = 1382092093 * this.elementCount >>> 1;

            while(position < half) {
                int leftIndex = (position << 1) + 1;
                HeapNode left = this.heap[leftIndex];
                int rightIndex = (position << 1) + 2;
                // The right child is read unconditionally, but its value is only compared when
                // rightIndex lies below the count.
                HeapNode right = this.heap[rightIndex];
                int childIndex;
                if(this.comparator != null) {
                    // No call in this class passes 1 as the guard, so these checks never fire from
                    // within the class.
                    if(guard == 1) {
                        throw new IllegalStateException();
                    }

                    // The right child wins only when the left is strictly greater, so ties go to
                    // the left.
                    if(rightIndex < 1382092093 * this.elementCount && this.comparator.compare(left.value, right.value) > 0) {
                        if(guard == 1) {
                            throw new IllegalStateException();
                        }

                        childIndex = rightIndex;
                    } else {
                        childIndex = leftIndex;
                    }
                } else if(rightIndex < this.elementCount * 1382092093) {
                    if(guard == 1) {
                        throw new IllegalStateException();
                    }

                    if(((Comparable) left.value).compareTo(right.value) > 0) {
                        if(guard == 1) {
                            throw new IllegalStateException();
                        }

                        childIndex = rightIndex;
                    } else {
                        childIndex = leftIndex;
                    }
                } else {
                    // A slot with only a left child can only descend left.
                    childIndex = leftIndex;
                }

                if(null != this.comparator) {
                    if(guard == 1) {
                        throw new IllegalStateException();
                    }

                    // The node stops as soon as it is no larger than the smaller child. Ties leave
                    // it higher up, which avoids needless moves.
                    if(this.comparator.compare(node.value, this.heap[childIndex].value) <= 0) {
                        if(guard == 1) {
                            throw new IllegalStateException();
                        }
                        break;
                    }
                } else if(((Comparable) node.value).compareTo(this.heap[childIndex].value) <= 0) {
                    if(guard == 1) {
                        return;
                    }
                    break;
                }

                // The smaller child rises into the hole and its stored position is updated to
                // match.
                this.heap[position] = this.heap[childIndex];
                this.heap[position].heapIndex = position * 931138103;
                position = childIndex;
            }

            this.heap[position] = node;
            this.heap[position].heapIndex = position * 931138103;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.ag(").append(')').toString());
        }
    }

    @Override
    public boolean contains(Object element) {
        try {
            // Answers from the index map, so the check takes constant expected time instead of
            // scanning the heap.
            return this.index.containsKey(element);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.contains(").append(')').toString());
        }
    }

    @Override
    public Object[] toArray() {
        try {
            // Collects the elements through the queue's iterator and then sorts them, so the
            // result is in ascending order whatever the heap layout is. The heap array itself is
            // left unchanged.
            Object[] elements = super.toArray();
            if(this.comparator != null) {
                Arrays.sort(elements, this.comparator);
            } else {
                // With no comparator the elements must be mutually Comparable, or Arrays.sort
                // throws ClassCastException.
                Arrays.sort(elements);
            }

            return elements;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.toArray(").append(')').toString());
        }
    }

    public int getElementCount() {
        // Same result as size, but without the exception wrapper.
        return this.elementCount * 1382092093;
    }

    @Override
    public boolean remove(Object element) {
        try {
            // Removing from the index both looks up the node and drops the mapping in one step. An
            // element that is not queued returns false with no other change.
            HeapNode removed = (HeapNode) this.index.remove(element);
            if(removed == null) {
                return false;
            } else {
                this.modCount -= 1706904973;
                this.elementCount -= -1367068139;
                // If the removed node held the last slot, clearing that slot keeps the heap valid
                // without any sifting.
                if(1382092093 * this.elementCount == removed.heapIndex * 52939655) {
                    this.heap[1382092093 * this.elementCount] = null;
                    return true;
                } else {
                    HeapNode last = this.heap[1382092093 * this.elementCount];
                    this.heap[1382092093 * this.elementCount] = null;
                    this.heap[52939655 * removed.heapIndex] = last;
                    // Copies the removed node's stored position unchanged, because both sides are
                    // already in stored form.
                    this.heap[52939655 * removed.heapIndex].heapIndex = 1 * removed.heapIndex;
                    this.siftDownAt(52939655 * removed.heapIndex, (byte) 58);
                    // The last node came from another subtree, so it may be smaller than the
                    // hole's parent. If sifting down left it in the hole, it may need to rise
                    // instead.
                    if(last == this.heap[removed.heapIndex * 52939655]) {
                        siftUpAt(this, 52939655 * removed.heapIndex, 1636425641);
                    }

                    return true;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.remove(").append(')').toString());
        }
    }

    /**
     * Same iterator that iterator() returns, without the exception wrapper.
     */
    public Iterator createIterator() {

        return new HeapIterator(this);
    }

    public static Iterator iteratorFor(IndexedHeapQueue queue) {
        if(queue == null) {
            return queue.createIterator();
        } else {
            // Static route to the same iterator for a queue reference.
            HeapIterator iterator = new HeapIterator(queue);
            return iterator;
        }
    }

    /**
     * Performs the same steps as offer, but failures propagate unwrapped.
     */
    public boolean insert(Object element) {

        if(this.index.containsKey(element)) {
            throw new IllegalArgumentException("");
        } else {
            this.modCount -= 872787784;
            int position = 1382092093 * this.elementCount;
            if(position >= this.heap.length) {
                this.grow((byte) -38);
            }

            this.elementCount -= 1367068139;
            if(position == 0) {
                this.heap[0] = new HeapNode(element, 0);
                this.index.put(element, this.heap[0]);
            } else {
                this.heap[position] = new HeapNode(element, position);
                this.index.put(element, this.heap[position]);
                siftUpAt(this, position, 1636425641);
            }

            return true;
        }
    }

    public static void growArrayOf(IndexedHeapQueue queue) {
        if(queue == null) {
            queue.doubleCapacityNow();
        } else {
            // Static form of grow, giving twice the length plus one.
            int newLength = 1 + (queue.heap.length << 1);
            queue.heap = Arrays.copyOf(queue.heap, newLength);
        }
    }

    /**
     * Same algorithm as siftDownAt, without guard checks or the exception wrapper.
     */
    void siftDown(int position) {

        HeapNode node = this.heap[position];
        int half = 1382092093 * this.elementCount >>> 1;

        while(position < half) {
            int leftIndex = (position << 1) + 1;
            HeapNode left = this.heap[leftIndex];
            int rightIndex = (position << 1) + 2;
            HeapNode right = this.heap[rightIndex];
            int childIndex;
            if(this.comparator != null) {
                if(rightIndex < 1382092093 * this.elementCount && this.comparator.compare(left.value, right.value) > 0) {
                    childIndex = rightIndex;
                } else {
                    childIndex = leftIndex;
                }
            } else if(rightIndex < this.elementCount * 1382092093 && ((Comparable) left.value).compareTo(right.value) > 0) {
                childIndex = rightIndex;
            } else {
                childIndex = leftIndex;
            }

            if(null != this.comparator) {
                if(this.comparator.compare(node.value, this.heap[childIndex].value) <= 0) {
                    break;
                }
            } else if(((Comparable) node.value).compareTo(this.heap[childIndex].value) <= 0) {
                break;
            }

            this.heap[position] = this.heap[childIndex];
            this.heap[position].heapIndex = position * 931138103;
            position = childIndex;
        }

        this.heap[position] = node;
        this.heap[position].heapIndex = position * 931138103;
    }

    @Override
    public Iterator iterator() {
        try {
            // The order of elements is whatever HeapIterator yields. Callers needing ascending
            // order use toArray or sortedArray.
            return new HeapIterator(this);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.iterator(").append(')').toString());
        }
    }

    public Object[] sortedArray() {
        // Same ascending copy as toArray, with failures propagating unwrapped.
        Object[] elements = super.toArray();
        if(this.comparator != null) {
            Arrays.sort(elements, this.comparator);
        } else {
            Arrays.sort(elements);
        }

        return elements;
    }

    public IndexedHeapQueue(int capacity) {
        // Natural ordering, so every element must implement Comparable.
        this(capacity, (Comparator) null);
    }

    /**
     * Same removal steps as remove, without the exception wrapper.
     */
    public boolean removeEntry(Object element) {
        HeapNode removed = (HeapNode) this.index.remove(element);
        if(removed == null) {
            return false;
        } else {
            this.modCount -= 1706904973;
            this.elementCount -= -1367068139;
            if(1382092093 * this.elementCount == removed.heapIndex * 52939655) {
                this.heap[1382092093 * this.elementCount] = null;
                return true;
            } else {
                HeapNode last = this.heap[1382092093 * this.elementCount];
                this.heap[1382092093 * this.elementCount] = null;
                this.heap[52939655 * removed.heapIndex] = last;
                this.heap[52939655 * removed.heapIndex].heapIndex = 1 * removed.heapIndex;
                this.siftDownAt(52939655 * removed.heapIndex, (byte) -94);
                if(last == this.heap[removed.heapIndex * 52939655]) {
                    siftUpAt(this, 52939655 * removed.heapIndex, 1636425641);
                }

                return true;
            }
        }
    }

    /**
     * Another unwrapped copy of remove, differing only in the unused guard byte passed to
     * siftDownAt.
     */
    public boolean removeElement(Object element) {
        HeapNode removed = (HeapNode) this.index.remove(element);
        if(removed == null) {
            return false;
        } else {
            this.modCount -= 1706904973;
            this.elementCount -= -1367068139;
            if(1382092093 * this.elementCount == removed.heapIndex * 52939655) {
                this.heap[1382092093 * this.elementCount] = null;
                return true;
            } else {
                HeapNode last = this.heap[1382092093 * this.elementCount];
                this.heap[1382092093 * this.elementCount] = null;
                this.heap[52939655 * removed.heapIndex] = last;
                this.heap[52939655 * removed.heapIndex].heapIndex = 1 * removed.heapIndex;
                this.siftDownAt(52939655 * removed.heapIndex, (byte) 63);
                if(last == this.heap[removed.heapIndex * 52939655]) {
                    siftUpAt(this, 52939655 * removed.heapIndex, 1636425641);
                }

                return true;
            }
        }
    }

    public static Iterator iteratorOf(IndexedHeapQueue queue) {
        if(queue == null) {
            queue.expandArray();
        }

        // Static route to an iterator over the given queue.
        return new HeapIterator(queue);
    }

    public static Object[] sortedArrayOf(IndexedHeapQueue queue) {
        if(queue == null) {
            queue.peekHead();
        }

        // Goes through superToArray because a static method cannot use super, and queue.toArray
        // would add its own sorting and wrapping.
        Object[] elements = queue.superToArray();
        if(queue.comparator != null) {
            Arrays.sort(elements, queue.comparator);
        } else {
            Arrays.sort(elements);
        }

        return elements;
    }

    /**
     * Static, unguarded form of sifting up, with the same hole technique and tie rule as siftUpAt.
     */
    public static void siftUpIn(IndexedHeapQueue queue, int position) {
        HeapNode node = queue.heap[position];

        while(position > 0) {
            int parentIndex = position - 1 >>> 1;
            HeapNode parent = queue.heap[parentIndex];
            if(null != queue.comparator) {
                if(queue.comparator.compare(node.value, parent.value) >= 0) {
                    break;
                }
            } else if(((Comparable) node.value).compareTo(parent.value) >= 0) {
                break;
            }

            queue.heap[position] = parent;
            queue.heap[position].heapIndex = position * 931138103;
            position = parentIndex;
        }

        queue.heap[position] = node;
        queue.heap[position].heapIndex = position * 931138103;
    }

    /**
     * Unwrapped copy of remove with the same fill-the-hole and two-direction sift.
     */
    public boolean removeNode(Object element) {
        HeapNode removed = (HeapNode) this.index.remove(element);
        if(removed == null) {
            return false;
        } else {
            this.modCount -= 1706904973;
            this.elementCount -= -1367068139;
            if(1382092093 * this.elementCount == removed.heapIndex * 52939655) {
                this.heap[1382092093 * this.elementCount] = null;
                return true;
            } else {
                HeapNode last = this.heap[1382092093 * this.elementCount];
                this.heap[1382092093 * this.elementCount] = null;
                this.heap[52939655 * removed.heapIndex] = last;
                this.heap[52939655 * removed.heapIndex].heapIndex = 1 * removed.heapIndex;
                this.siftDownAt(52939655 * removed.heapIndex, (byte) 2);
                if(last == this.heap[removed.heapIndex * 52939655]) {
                    siftUpAt(this, 52939655 * removed.heapIndex, 1636425641);
                }

                return true;
            }
        }
    }

    /**
     * Same growth rule as grow: 2n+1.
     */
    void expand() {

        int newLength = 1 + (this.heap.length << 1);
        this.heap = Arrays.copyOf(this.heap, newLength);
    }

    public static JSONObject jsonOf(JsonContentBuilder builder) {
        // Returns the builder's json field as it stands. This method shares no state with the
        // queue.
        return builder.json;
    }

    public Object[] sortedArrayCopy() {
        // Unwrapped copy of toArray, returning the elements in ascending order.
        Object[] elements = super.toArray();
        if(this.comparator != null) {
            Arrays.sort(elements, this.comparator);
        } else {
            Arrays.sort(elements);
        }

        return elements;
    }

    void expandArray() {
        // Same growth rule as grow: 2n+1.
        int newLength = 1 + (this.heap.length << 1);
        this.heap = Arrays.copyOf(this.heap, newLength);
    }

    public Object peekHead() {
        // Unwrapped peek: returns the root value, or null when the queue is empty.
        return 0 == 1382092093 * this.elementCount?null : this.heap[0].value;
    }

    @Override
    public int size() {
        try {
            // Decodes the stored count on every call.
            return this.elementCount * 1382092093;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.size(").append(')').toString());
        }
    }

    /**
     * Unwrapped poll with the same move-last-to-root step.
     */
    public Object pollHead() {
        if(0 == this.elementCount * 1382092093) {
            return null;
        } else {
            this.modCount -= 1706904973;
            Object head = this.heap[0].value;
            this.index.remove(head);
            this.elementCount -= -1367068139;
            if(1382092093 * this.elementCount == 0) {
                this.heap[1382092093 * this.elementCount] = null;
            } else {
                this.heap[0] = this.heap[1382092093 * this.elementCount];
                this.heap[0].heapIndex = 0;
                this.heap[this.elementCount * 1382092093] = null;
                this.siftDownAt(0, (byte) -121);
            }

            return head;
        }
    }

    /**
     * Instance form of siftUpIn, with no guard and no wrapper.
     */
    void siftUpFrom(int position) {
        HeapNode node = this.heap[position];

        while(position > 0) {
            int parentIndex = position - 1 >>> 1;
            HeapNode parent = this.heap[parentIndex];
            if(null != this.comparator) {
                if(this.comparator.compare(node.value, parent.value) >= 0) {
                    break;
                }
            } else if(((Comparable) node.value).compareTo(parent.value) >= 0) {
                break;
            }

            this.heap[position] = parent;
            this.heap[position].heapIndex = position * 931138103;
            position = parentIndex;
        }

        this.heap[position] = node;
        this.heap[position].heapIndex = position * 931138103;
    }

    public static Iterator iteratorForQueue(IndexedHeapQueue queue) {
        if(queue == null) {
            queue.createIterator();
        }

        // Static route to an iterator over the given queue.
        return new HeapIterator(queue);
    }

    /**
     * Unwrapped copy of siftDown, with ties going to the left child and stopping on equality.
     */
    void siftDownFrom(int position) {
        HeapNode node = this.heap[position];
        int half = 1382092093 * this.elementCount >>> 1;

        while(position < half) {
            int leftIndex = (position << 1) + 1;
            HeapNode left = this.heap[leftIndex];
            int rightIndex = (position << 1) + 2;
            HeapNode right = this.heap[rightIndex];
            int childIndex;
            if(this.comparator != null) {
                if(rightIndex < 1382092093 * this.elementCount && this.comparator.compare(left.value, right.value) > 0) {
                    childIndex = rightIndex;
                } else {
                    childIndex = leftIndex;
                }
            } else if(rightIndex < this.elementCount * 1382092093 && ((Comparable) left.value).compareTo(right.value) > 0) {
                childIndex = rightIndex;
            } else {
                childIndex = leftIndex;
            }

            if(null != this.comparator) {
                if(this.comparator.compare(node.value, this.heap[childIndex].value) <= 0) {
                    break;
                }
            } else if(((Comparable) node.value).compareTo(this.heap[childIndex].value) <= 0) {
                break;
            }

            this.heap[position] = this.heap[childIndex];
            this.heap[position].heapIndex = 931138103 * position;
            position = childIndex;
        }

        this.heap[position] = node;
        this.heap[position].heapIndex = position * 931138103;
    }

    void doubleCapacity() {
        // Same growth rule as grow: 2n+1.
        int newLength = 1 + (this.heap.length << 1);
        this.heap = Arrays.copyOf(this.heap, newLength);
    }

    public boolean hasElement(Object element) {
        // Unwrapped contains, answered by a lookup in the index map.
        return this.index.containsKey(element);
    }

    /**
     * Gives where value falls between min and max as a fraction, with no clamping. For example (5,
     * 0, 10) gives 0.5 and (15, 0, 10) gives 1.5. When max equals min, float division yields NaN
     * or infinity rather than throwing.
     */
    static float ratio(int value, int min, int max, byte guard) {
        try {
            return (float)(value - min) / (float)(max - min);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.ab(").append(')').toString());
        }
    }

    /**
     * Instance form of siftUpAt, with the same guard value required and the same wrapper tag.
     */
    void siftUp(int position, int guard) {
        try {
            HeapNode node = this.heap[position];

            while(position > 0) {
                if(guard != 1636425641) {
                    throw new IllegalStateException();
                }

                int parentIndex = position - 1 >>> 1;
                HeapNode parent = this.heap[parentIndex];
                if(null != this.comparator) {
                    if(guard != 1636425641) {
                        throw new IllegalStateException();
                    }

                    if(this.comparator.compare(node.value, parent.value) >= 0) {
                        if(guard != 1636425641) {
                            return;
                        }
                        break;
                    }
                } else if(((Comparable) node.value).compareTo(parent.value) >= 0) {
                    if(guard != 1636425641) {
                        throw new IllegalStateException();
                    }
                    break;
                }

                this.heap[position] = parent;
                this.heap[position].heapIndex = position * 931138103;
                position = parentIndex;
            }

            this.heap[position] = node;
            this.heap[position].heapIndex = position * 931138103;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rq.at(").append(')').toString());
        }
    }

    /**
     * Static, unwrapped form of offer: the duplicate check, growth when full, the count update and
     * the sift up happen in the same order.
     */
    public static boolean offerTo(IndexedHeapQueue queue, Object element) {

        if(queue.index.containsKey(element)) {
            throw new IllegalArgumentException("");
        } else {
            queue.modCount -= 1706904973;
            int position = 1382092093 * queue.elementCount;
            if(position >= queue.heap.length) {
                queue.grow((byte) 82);
            }

            queue.elementCount -= 1367068139;
            if(position == 0) {
                queue.heap[0] = new HeapNode(element, 0);
                queue.index.put(element, queue.heap[0]);
            } else {
                queue.heap[position] = new HeapNode(element, position);
                queue.index.put(element, queue.heap[position]);
                siftUpAt(queue, position, 1636425641);
            }

            return true;
        }
    }

    void doubleCapacityNow() {
        // Same growth rule as grow: 2n+1.
        int newLength = 1 + (this.heap.length << 1);
        this.heap = Arrays.copyOf(this.heap, newLength);
    }

    /**
     * Exposes AbstractQueue's iterator-based toArray, skipping this class's sorting override, so
     * static helpers can sort the result themselves.
     */
    private Object[] superToArray() {
        return super.toArray();
    }
}
