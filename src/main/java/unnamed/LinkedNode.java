/*
 * Node of an intrusive doubly linked list that carries a hash key. A node counts as linked exactly
 * when previous is non-null, which isInList, isLinked and isLinkedTo all test, and unlinking
 * clears both links.
 */
package unnamed;

import net.runelite.api.Node;

public class LinkedNode implements Node {

    public long hash;
    public LinkedNode next;
    public LinkedNode previous;

    @Override
    public long getHash() {
        return this.hash;
    }

    @Override
    public LinkedNode getPrevious() {
        return this.previous;
    }

    @Override
    public LinkedNode getNext() {
        return this.next;
    }

    public void onRemove() {
    }

    public void notifyRemoved() {
        this.onRemove();
    }

    /**
     * Joins the two neighbours to each other, then clears both links so a second call returns
     * early; it relies on next being set whenever previous is.
     */
    public void unlink() {
        if (this.previous == null) {
            return;
        }
        this.previous.next = this.next;
        this.next.previous = this.previous;
        this.next = null;
        this.previous = null;
    }

    /**
     * The onRemove hook runs before the link check, so an override is called even for a node that
     * is not linked.
     */
    public void unlinkAndReset() {
        this.notifyRemoved();

        if (this.previous == null) {
            return;
        }
        this.previous.next = this.next;
        this.next.previous = this.previous;
        this.next = null;
        this.previous = null;
    }

    public void remove() {
        this.unlinkAndReset();
    }

    public boolean isInList() {
        return this.previous != null;
    }

    public boolean isLinked() {
        return this.previous != null;
    }

    public void removeFromList() {
        if (this.previous == null) {
            return;
        }
        this.previous.next = this.next;
        this.next.previous = this.previous;
        this.next = null;
        this.previous = null;
    }

    public static boolean isLinkedTo(LinkedNode node) {
        return node.previous != null;
    }
}
