/*
 * Walks a circular list bounded by a sentinel node, from the node after the sentinel until the
 * walk comes back to it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class LinkedListIterator implements Iterator {
	public final LinkList list;
	public LinkedNode current;

	public LinkedListIterator(LinkList list) {
		this.list = list;
		this.current = list.sentinel.getNext();
	}

	@Override
	public LinkedNode next() {
		if (this.current == this.list.sentinel) {
			throw new NoSuchElementException();
		} else {
			LinkedNode cur = this.current;
			this.current = this.current.getNext();
			return cur;
		}
	}

	@Override
	public boolean hasNext() {
		return this.current != this.list.sentinel;
	}

	@Override
	public void remove() {
		// The node behind current is the one next() last returned; a sentinel there means next()
		// has not returned anything yet.
		LinkedNode previous = this.current.getPrevious();
		if (previous == this.list.sentinel) {
			throw new IllegalStateException();
		} else {
			previous.remove();
		}
	}
}
