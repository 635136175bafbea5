/*
 * Walks an EntryStore's entries by position. At each slot it returns the stored Node2, or asks the
 * owner to create an entry when the slot is empty. The position lives in the index field: each
 * step method changes it first and then derives the slot from it. The has-methods compare a
 * derived value against the owner's count. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

class EntryIterator implements Iterator {

	/**
	 * Store whose entries list and count bound the walk; it is set only by the constructor.
	 */
	final EntryStore owner;
	/**
	 * Position state, starting at zero and multiplied by a constant before it is compared or used
	 * as a slot.
	 */
	int index;
	static final int LIMIT_A = 24;
	static final int STEP = 2;
	public static final int SIZE = 8;
	static final int LIMIT_B = 21;

	EntryIterator(EntryStore owner) {
		this.owner = owner;
	}

	public void rejectRemove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		try {
			return 1376411013 * this.index < this.owner.count(479803723);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "va.hasNext(" + ')');
		}
	}

	public Object nextEntry() {
		// The field is changed before it is read, so the slot is the newly derived value minus
		// one; an empty slot is filled through createEntry.
		int thisIndex = (this.index -= 1803742387) * 1376411013 - 1;
		Node2 node = (Node2) this.owner.entries.get(thisIndex);
		return node != null ? node : this.owner.createEntry(thisIndex, (byte) -90);
	}

	public Object nextEntryAlt() {
		int nextIndex = (this.index -= 1586174828) * 2130966039 - 1;
		Node2 node = (Node2) this.owner.entries.get(nextIndex);
		return node != null ? node : this.owner.createEntry(nextIndex, (byte) -52);
	}

	public boolean hasMoreEntries() {
		return this.index * 1376411013 < this.owner.count(-711560082);
	}

	public boolean hasMoreEntriesAlt() {
		return 1376411013 * this.index < this.owner.count(1544196142);
	}

	public boolean hasMoreEntriesLong() {
		return this.index * -260717581 < this.owner.count(-1528896612);
	}

	@Override
	public Object next() {
		try {
			// Same step as nextEntry; any runtime failure is rethrown wrapped with this method's
			// label.
			int base = (this.index -= 1803742387) * 1376411013 - 1;
			Node2 node = (Node2) this.owner.entries.get(base);
			return node != null ? node : this.owner.createEntry(base, (byte) -114);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "va.next(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			// Always throws; the exception passes through the same wrapper the other overrides
			// use.
			throw new UnsupportedOperationException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "va.remove(" + ')');
		}
	}

	public void rejectRemoveAlt() {
		throw new UnsupportedOperationException();
	}
}
