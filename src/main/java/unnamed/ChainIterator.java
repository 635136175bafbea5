/*
 * Walks the LoginRequest nodes of a LinkedQueue whose head is a sentinel in a circular list: it
 * starts at the node after the head and stops on reaching the head again. remove unlinks the node
 * most recently returned. initDefaults builds a ShapeMasks table lazily, filling its eight slots
 * in order.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ChainIterator implements Iterator
{
    public ListNode node;
    public final LinkedQueue loginRequestQueue;

    /**
     * True for any nonzero flags value.
     */
    public static boolean hasFlagSet(FlagEntry entry) {
        return entry.flags != 0;
    }

    public ChainIterator(LinkedQueue queue) {
        loginRequestQueue = queue;
        node = loginRequestQueue.head.getNext();
    }

    @Override
    public LoginRequest next() {
        if (node != loginRequestQueue.head) {
            // Every node other than the head must be a LoginRequest, or the cast throws
            // ClassCastException.
            LoginRequest request = (LoginRequest) node;
            node = node.getNext();
            return request;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return node != loginRequestQueue.head;
    }

    @Override
    public void remove() {
        // The cursor has already moved past the returned node, so that node is the cursor's
        // predecessor. If that predecessor is the head, as it is before the first next, the call
        // throws.
        ListNode prevNode = node.getPrev();

        if (prevNode != loginRequestQueue.head) {
            prevNode.unlinkSelf();
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns at once if masks are already built. Otherwise it allocates an 8 by 4 table with
     * unallocated rows and calls one builder for each slot, 0 through 7.
     */
    public static void initDefaults(ShapeMasks masks) {
        if (null == masks) {
            masks.ensureMasks();
        }
        if (masks.masks != null) {
            return;
        }
        masks.masks = new byte[8][4][];
        masks.buildMasksSlot0(-414937417);
        masks.buildMasksSlot1((byte) -16);
        ShapeMasks.fillSlot2Static(masks, 2107993359);
        ShapeMasks.fillSlot3Static(masks, (byte) 10);
        masks.buildMasksSlot4(-1287638449);
        ShapeMasks.fillSlot5StaticAlt(masks, -102526953);
        ShapeMasks.fillSlot6Static(masks, 29836239);
        masks.buildMasksSlot7(1095188513);
    }
}
