/*
 * Holds LinkedNode objects in a circular doubly linked list whose sentinel, inherited from
 * LinkList, marks both ends. Nodes are added at either end or after any given node; a node still
 * linked elsewhere is first detached with unlinkAndReset. Reading goes through the whole-list
 * walks (count, array copies, iterators) or through a cursor walk: advanceFrom or a variant
 * returns the first node and sets cursor, then nextCursor, takeNext or pollNext hand out the rest
 * until the sentinel is reached. Through the Collection interface, add, size, isEmpty, clear and
 * the toArray methods work, while the other bulk and lookup operations throw RuntimeException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class NodeList extends LinkList
        implements Iterable, Collection {
    /**
     * Walk position shared by advanceFrom, nextCursor and their variants. It holds the node to
     * hand out next, or null once a walk has passed the end.
     */
    // cursor: the field of LinkList.
    // Circular list head; the list is empty while it links to itself.
    // sentinel: the field of LinkList.

    public Object[] copyNodesInto(Object[] target) {
        // Copies nodes head to tail into target from slot 0; target needs at least size() slots or
        // ArrayIndexOutOfBoundsException is thrown, and any slots past the last node keep their
        // old values.
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = this.sentinel.next; node != this.sentinel; node = following) {
            following = node.next;
            target[index++] = node;
        }

        return target;
    }

    public static void drainStatic(NodeList list) {
        if (list == null) list.unlinkAllB();

        list.unlinkAll();
    }

    public void resetList() {
        unlinkAll();
    }

    /**
     * Detaches the head node until the sentinel links to itself; the loop ends only if
     * unlinkAndReset removes the node. resetList, discardAll, clear, clearNodes, unlinkEach,
     * unlinkAllB and unlinkAllC give the same result.
     */
    public void unlinkAll() {
        while (sentinel.next != sentinel) {
            LinkedNode current = sentinel.next;
            current.unlinkAndReset();
        }
    }

    /**
     * Inserts just before the sentinel, i.e. at the tail; in an empty list sentinel.previous is
     * the sentinel, so the node becomes head and tail at once.
     */
    public void addLast(LinkedNode node) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    /**
     * Inserts right after the sentinel, at the head; linkHead and pushFront perform the same
     * steps.
     */
    public void addFirst(LinkedNode node) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public void discardAll() {
        unlinkAll();
    }

    public void clear() {
        unlinkAll();
    }

    public static void clearStaticA(NodeList list) {
        if (list == null) {
            list.resetList();
        }

        list.unlinkAll();
    }

    /**
     * Throws on every call; contains, remove, containsAll, retainAll, removeAll, addAll and the
     * other reject methods do the same.
     */
    public boolean rejectObject(Object unused) {
        throw new RuntimeException();
    }

    public boolean hasNoNodes() {
        return isListEmpty();
    }

    /**
     * The sentinel linking to itself is the only empty state; this method, hasNoNodes, isEmpty,
     * emptyNow, emptyCheck and emptyCheckB give the same answer.
     */
    public boolean isListEmpty() {
        return sentinel.next == sentinel;
    }

    public Iterator iterator() {
        return new LinkedListIterator(this);
    }

    public void linkHead(LinkedNode node) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public boolean contains(Object unused) {
        throw new RuntimeException();
    }

    /**
     * Returns a new LinkedNode array sized to the current count.
     */
    public Object[] toArray() {
        return nodesArray();
    }

    /**
     * Fills and returns the given array itself; a new array is never made, so a short target
     * throws ArrayIndexOutOfBoundsException.
     */
    public Object[] toArray(Object[] target) {
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = sentinel.next; node != sentinel; node = following) {
            following = node.next;
            target[index++] = node;
        }

        return target;
    }

    /**
     * Always reports true, since adding the node never fails.
     */
    boolean appendLink(LinkedNode node) {
        addLast(node);
        return true;
    }

    public boolean remove(Object unused) {
        throw new RuntimeException();
    }

    public boolean containsAll(Collection unused) {
        throw new RuntimeException();
    }

    public boolean retainAll(Collection unused) {
        throw new RuntimeException();
    }

    public boolean removeAll(Collection unused) {
        throw new RuntimeException();
    }

    public int identityHashD() {
        return super.hashCode();
    }

    public boolean identityEquals(Object other) {
        return super.equals(other);
    }

    /**
     * The argument is cast to LinkedNode, so any other type throws ClassCastException.
     */
    public boolean add(Object node) {
        return appendLink((LinkedNode) node);
    }

    /**
     * Starts or resumes a walk: null starts at the head. Example with nodes A, B:
     * advanceFrom(null) returns A and sets cursor to B; nextCursor then returns B and sets cursor
     * to the sentinel; the following call returns null and sets cursor to null.
     */
    LinkedNode advanceFrom(LinkedNode start) {
        LinkedNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }

        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    /**
     * Any RuntimeException from LinkList's hashCode is rethrown through ErrorReporter.wrap with a
     * fixed label.
     */
    public int hashCode() {
        try {
            return super.hashCode();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("qh.hashCode(").append(')').toString());
        }
    }

    public boolean identityEqualsB(Object other) {
        return super.equals(other);
    }

    /**
     * Walks the whole list, so the cost grows with its length; an empty list gives 0. size, sizeOf
     * and countNodesB to countNodesD count the same way.
     */
    int countNodes() {
        int count = 0;

        for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
            ++count;
        }

        return count;
    }

    public Iterator newCursor() {
        return new LinkedListIterator(this);
    }

    public Iterator newCursorB() {
        return new LinkedListIterator(this);
    }

    public static void clearStaticB(NodeList list) {
        if (list == null) {
            list.toArray();
        }

        while (list.sentinel.next != list.sentinel) {
            LinkedNode current = list.sentinel.next;
            current.unlinkAndReset();
        }
    }

    public int identityHashA() {
        return super.hashCode();
    }

    public static Iterator iteratorFor(NodeList list) {
        if (list == null) {
            list.toNodeArray();
        }

        return new LinkedListIterator(list);
    }

    public int identityHashB() {
        return super.hashCode();
    }

    /**
     * The sentinel must exist before any other method is called, since every walk and insertion
     * reads its links.
     */
    public NodeList() {
        sentinel = new LinkedNode();
        sentinel.next = sentinel;
        sentinel.previous = sentinel;
    }

    /**
     * Places node between prev and prev.next; prev may be any linked node or a list's sentinel,
     * which puts the node at that list's head. linkAfter, spliceAfter, placeAfter and insertAfterB
     * do the same.
     */
    public static void insertAfter(LinkedNode node, LinkedNode prev) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = prev;
        node.next = prev.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public static void linkAfter(LinkedNode node, LinkedNode prev) {
        if (node.previous != null) {
            node.unlinkAndReset();
        }
        node.previous = prev;
        node.next = prev.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public static void spliceAfter(LinkedNode node, LinkedNode prev) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = prev;
        node.next = prev.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public static void appendTo(NodeList list, LinkedNode node) {
        if (list == null) {
            list.discardAll();
            return;
        }

        // Same tail insertion as addLast, reached without an instance call.
        if (node.previous != null) {
            node.unlinkAndReset();
        }

        node.previous = list.sentinel.previous;
        node.next = list.sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    public static void placeAfter(LinkedNode node, LinkedNode prev) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = prev;
        node.next = prev.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public boolean isEmpty() {
        return isListEmpty();
    }

    public static boolean failAddAllStatic(NodeList list, Collection unused) {
        if (list == null) {
            list.nodesArray();
        }

        throw new RuntimeException();
    }

    public void unlinkEach() {
        while (sentinel.next != sentinel) {
            LinkedNode current = sentinel.next;
            current.unlinkAndReset();
        }
    }

    public void pushBack(LinkedNode node) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
    }

    public void pushFront(LinkedNode node) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = sentinel;
        node.next = sentinel.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    public static boolean failRetainStatic(NodeList list, Collection unused) {
        if (list == null) {
            list.identityHashB();
        }

        throw new RuntimeException();
    }

    public int size() {
        return countNodes();
    }

    /**
     * Starts a fresh walk at the head and returns the first node, or null for an empty list.
     */
    public LinkedNode nextNode() {
        return nextNodeStatic(this, null);
    }

    /**
     * Same steps as advanceFrom.
     */
    LinkedNode advanceCursor(LinkedNode start) {
        LinkedNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }

        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.next;
            return node;
        }
    }

    public boolean rejectObjectB(Object unused) {
        throw new RuntimeException();
    }

    /**
     * Continues a walk begun by advanceFrom or a variant; with cursor null, cursor.next throws
     * NullPointerException, so a walk must be started again after it returns null. takeNext and
     * pollNext are identical.
     */
    public LinkedNode nextCursor() {
        if (cursor == sentinel) {
            cursor = null;
            return null;
        } else {
            LinkedNode current = cursor;
            cursor = cursor.next;
            return current;
        }
    }

    public boolean addAll(Collection unused) {
        throw new RuntimeException();
    }

    public LinkedNode headNode() {
        return GameHelper.unwrap(this);
    }

    public static boolean identityEqualsStatic(NodeList list, Object other) {
        if (list == null) {
            list.equals(other);
        }

        // Calls LinkList's equals directly, bypassing this class's error-wrapping equals.
        return list.superEquals(other);
    }

    int countNodesB() {
        int count = 0;

        for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
            ++count;
        }

        return count;
    }

    boolean appendLinkB(LinkedNode node) {
        addLast(node);
        return true;
    }

    int countNodesC() {
        int count = 0;

        for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
            ++count;
        }

        return count;
    }

    public boolean emptyCheck() {
        return sentinel.next == sentinel;
    }

    public boolean emptyCheckB() {
        return sentinel.next == sentinel;
    }

    public LinkedNode takeNext() {
        if (cursor == sentinel) {
            cursor = null;
            return null;
        } else {
            LinkedNode current = cursor;
            cursor = cursor.next;
            return current;
        }
    }

    public static boolean addStatic(NodeList list, Object node) {
        if (list == null) {
            return list.add(node);
        } else {
            throw new RuntimeException();
        }
    }

    LinkedNode[] toNodeArray() {
        // The array is sized by a separate walk first, so the list must not change between the
        // count and the copy.
        LinkedNode[] nodes = new LinkedNode[countNodes()];
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = sentinel.next; node != sentinel; node = following) {
            following = node.next;
            nodes[index++] = node;
        }

        return nodes;
    }

    public int sizeOf() {
        return countNodes();
    }

    public boolean emptyNow() {
        return isListEmpty();
    }

    public boolean rejectObjectC(Object unused) {
        throw new RuntimeException();
    }

    public int identityHashC() {
        return super.hashCode();
    }

    public static LinkedNode nextAfter(NodeList list, LinkedNode start) {
        if (list == null) {
            list.toArray();
        }

        LinkedNode node;
        if (start == null) {
            node = list.sentinel.next;
        } else {
            node = start;
        }

        if (node == list.sentinel) {
            list.cursor = null;
            return null;
        } else {
            list.cursor = node.next;
            return node;
        }
    }

    /**
     * For a non-null list it only returns a new LinkedListIterator; the list is left unchanged.
     */
    public static Iterator iteratorAfterClear(NodeList list) {
        if (list == null) {
            list.clear();
        }

        return new LinkedListIterator(list);
    }

    public Object[] nodesSnapshot() {
        return nodesArray();
    }

    public void clearNodes() {
        unlinkAll();
    }

    public Object[] nodesSnapshotB() {
        return nodesArray();
    }

    /**
     * Exposes the sentinel so callers can pass it as prev to insertAfter for head insertion, or
     * compare against it to detect the end of a walk.
     */
    public LinkedNode sentinelNode() {
        return sentinel;
    }

    /**
     * Same copy as copyNodesInto, with the same size requirement on target; fillFromListB is
     * identical.
     */
    public Object[] fillFromList(Object[] target) {
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = sentinel.next; node != sentinel; node = following) {
            following = node.next;
            target[index++] = node;
        }

        return target;
    }

    public boolean rejectRemoveAll(Collection unused) {
        throw new RuntimeException();
    }

    public Object[] fillFromListB(Object[] target) {
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = sentinel.next; node != sentinel; node = following) {
            following = node.next;
            target[index++] = node;
        }

        return target;
    }

    public static void insertAfterB(LinkedNode node, LinkedNode prev) {
        if (node.previous != null) node.unlinkAndReset();

        node.previous = prev;
        node.next = prev.next;
        node.previous.next = node;
        node.next.previous = node;
    }

    boolean appendLinkC(LinkedNode node) {
        addLast(node);
        return true;
    }

    public void unlinkAllB() {
        while (sentinel.next != sentinel) {
            LinkedNode current = sentinel.next;
            current.unlinkAndReset();
        }
    }

    public boolean rejectObjectD(Object unused) {
        throw new RuntimeException();
    }

    public boolean rejectContainsAll(Collection unused) {
        throw new RuntimeException();
    }

    public boolean rejectRetainAll(Collection unused) {
        throw new RuntimeException();
    }

    public boolean rejectAddAll(Collection unused) {
        throw new RuntimeException();
    }

    int countNodesD() {
        int count = 0;

        for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
            ++count;
        }

        return count;
    }

    public boolean rejectRemoveAllB(Collection unused) {
        throw new RuntimeException();
    }

    public boolean rejectBatch(Collection unused) {
        throw new RuntimeException();
    }

    public boolean rejectCollection(Collection unused) {
        throw new RuntimeException();
    }

    /**
     * As with hashCode, a RuntimeException from LinkList's equals is rethrown through
     * ErrorReporter.wrap.
     */
    public boolean equals(Object other) {
        try {
            return super.equals(other);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("qh.equals(").append(')').toString());
        }
    }

    public boolean rejectBatchB(Collection unused) {
        throw new RuntimeException();
    }

    public void unlinkAllC() {
        unlinkAll();
    }

    /**
     * Same result as toNodeArray: an exact-size array in head-to-tail order.
     */
    LinkedNode[] nodesArray() {
        LinkedNode[] nodes = new LinkedNode[countNodes()];
        int index = 0;

        LinkedNode following;
        for (LinkedNode node = sentinel.next; node != sentinel; node = following) {
            following = node.next;
            nodes[index++] = node;
        }

        return nodes;
    }

    public static boolean failRetainStaticB(NodeList list, Collection unused) {
        if (list == null) {
            list.identityHashA();
        }

        throw new RuntimeException();
    }

    public static LinkedNode nextNodeStatic(NodeList list, LinkedNode cur) {
        if (list == null) {
            list.retreatFrom(cur);
        }

        // Same start-or-resume steps as advanceFrom, done on the given list.
        LinkedNode node;
        if (cur == null) {
            node = list.sentinel.next;
        } else {
            node = cur;
        }

        if (node == list.sentinel) {
            list.cursor = null;
            return null;
        } else {
            list.cursor = node.next;
            return node;
        }
    }

    public LinkedNode pollNext() {
        if (cursor == sentinel) {
            cursor = null;
            return null;
        } else {
            LinkedNode current = cursor;
            cursor = cursor.next;
            return current;
        }
    }

    public Object[] fillFromListC(Object[] target) {
        int index = 0;
        LinkedNode next = sentinel.next;

        while (true) {
            // Reading next.next before the sentinel test is harmless, because the sentinel always
            // has a next link.
            LinkedNode nextNext = next.next;
            if (next == sentinel) {
                return target;
            }

            target[index++] = next;
            next = nextNext;
        }
    }

    LinkedNode[] toNodeArrayB() {
        LinkedNode[] nodes = new LinkedNode[countNodes()];
        int index = 0;

        // Storing a node does not change its links, so following node.next directly gives the same
        // order as the other copies.
        for (LinkedNode node = sentinel.next; node != sentinel; node = node.next) {
            nodes[index++] = node;
        }

        return nodes;
    }

    public boolean addNode(Object node) {
        return appendLink((LinkedNode) node);
    }

    /**
     * Returns start but sets cursor to its predecessor. With A, B: retreatFrom(B) returns B,
     * cursor A; nextCursor then returns A and moves forward to B again. retreatFrom(A) sets cursor
     * to the sentinel, so the next nextCursor returns null.
     */
    LinkedNode retreatFrom(LinkedNode start) {
        LinkedNode node;
        if (start == null) {
            node = sentinel.next;
        } else {
            node = start;
        }

        if (node == sentinel) {
            cursor = null;
            return null;
        } else {
            cursor = node.previous;
            return node;
        }
    }

    public LinkedNode headNodeB() {
        return GameHelper.unwrap(this);
    }

    /**
     * Used by identityEqualsStatic to get LinkList's equals without the wrapper.
     */
    private boolean superEquals(Object other) {
        return super.equals(other);
    }
}
