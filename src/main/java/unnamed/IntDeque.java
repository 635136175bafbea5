/*
 * Holds a growable queue of ints that index into the nodes array of a root CameraState; a tree
 * walk fills it and reads drain it front to back. An init method resets the queue and root and
 * checks the root. It then either queues the id of every non-null node or walks child ranges
 * through addSubtree, which queues each matching child's id before its descendants. Read methods
 * advance readIndex and return -1 once it reaches the count, and nextNode and currentNode turn the
 * next entry into a node through root.nodes. The filter methods rebuild the queue in place,
 * keeping only entries whose node property matches. count and readIndex are only ever used through
 * products with fixed constants, so new code must read and bump them with the same constants.
 */
package unnamed;

import java.util.Arrays;

public class IntDeque {
	/**
	 * Mode that queues only the direct children of the start node; any mode other than this and
	 * MODE_ALL makes the walk recurse into descendants.
	 */
	static final int MODE_SIBLINGS = 1;
	/**
	 * Queue storage; entries below the count are live, and each is used as an index into
	 * root.nodes by nextNode, currentNode and the filters.
	 */
	int[] values;
	/**
	 * Exclusive upper bound on modes, so the init methods accept only 0, 1 and 2 and throw for
	 * anything else.
	 */
	static final int MODE_LIMIT = 3;
	int count;
	static final int MODE_ALL = 0;
	/**
	 * Second buffer that the filters swap with values, so the old entries can be reread while the
	 * kept ones are pushed into the other array.
	 */
	int[] spareValues;
	/**
	 * Read cursor over the queue; only the init methods and the constructor set it back to zero,
	 * so the filters leave it where it was.
	 */
	int readIndex;
	/**
	 * Tree whose nodes array the queued ints index; each init method replaces it before
	 * validating.
	 */
	CameraState root;

	/**
	 * Appends value at the slot given by the updated count minus one; the doubling branch runs
	 * only when code is 32, and every call in this class passes 32.
	 */
	public static void push(IntDeque deque, int value, byte code) {
		if (deque == null) {
			deque.pushAlt(value, code);
			return;
		}
		try {
			// Example: with a 32-slot array holding 32 entries this test fails, the array is
			// copied to 64 slots and the value lands in slot 32.
			if (deque.values.length != deque.count * -1167933739) {
				deque.values[(deque.count += 1346538109) * -1167933739 - 1] = value;
			} else if (code == 32) {
				int[] current = deque.values;
				deque.values = Arrays.copyOf(current, 2 * current.length);
				deque.values[(deque.count += 1346538109) * -1167933739 - 1] = value;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.at(" + ')');
		}
	}

	public CameraState nextNode(byte b) {
		try {
			// 1964620511 is above popIndex's threshold of 1787121832, so an empty queue yields -1
			// here and the method returns null instead of throwing.
			int index = this.popIndex(1964620511);
			CameraState node;
			if (index >= 0) {
				if (b >= 1)
					throw new IllegalStateException();
				node = root.nodes[index];
			} else
				node = null;
			return node;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.ah(" + ')');
		}
	}

	/**
	 * Both buffers start at 32 slots, and the queue has no root until an init method runs.
	 */
	public IntDeque() {
		readIndex = 0;
		count = 0;
		root = null;
		values = new int[32];
		spareValues = new int[32];
	}

	/**
	 * Same append as push, but a full array is always doubled before the write.
	 */
	public static void pushValue(IntDeque deque, int value) {
		if (deque.values.length != -1167933739 * deque.count) {
			deque.values[(deque.count += 1346538109) * -1167933739 - 1] = value;
		} else {
			int[] current = deque.values;
			deque.values = Arrays.copyOf(current, 2 * current.length);
			deque.values[(deque.count += 1346538109) * -1167933739 - 1] = value;
		}
	}

	/**
	 * Returns the entry at the cursor and advances it, or -1 once every pushed entry has been
	 * read; the instance read methods below use the same logic.
	 */
	public static int pollValue(IntDeque deque) {
		if (-283136443 * deque.readIndex >= deque.count * -1167933739) {
			return -1;
		}
		return deque.values[(deque.readIndex += 763049101) * -283136443 - 1];
	}

	public int readNextValue() {
		if (-283136443 * readIndex >= -1167933739 * count) {
			return -1;
		}
		return values[(readIndex += 763049101) * -283136443 - 1];
	}

	/**
	 * Scans root.nodes from parent.childStart to parent.childEnd, or the whole array when parent
	 * is the root, and queues the id of each entry whose parentId matches parent.id. With recurse
	 * set, a child whose own range is non-empty is walked right after its id is queued, so each
	 * node comes before its descendants. None of the calls shown passes a code of 1, so the guard
	 * throws do not fire.
	 */
	final void addSubtree(CameraState parent, boolean recurse, byte code) {
		try {
			int start = root == parent ? 0 : parent.childStart * -1498345315;
			int end;
			if (root == parent) {
				if (code == 1)
					throw new IllegalStateException();
				end = parent.nodes.length - 1;
			} else
				end = parent.childEnd * -145169885;
			for (int idx = start; idx <= end; idx++) {
				if (code == 1)
					throw new IllegalStateException();
				CameraState child = root.nodes[idx];
				if (child != null) {
					if (code == 1)
						throw new IllegalStateException();
					// The parentId and id products are compared rather than the raw fields, so
					// both sides must keep these multipliers.
					if (child.parentId * 1346538289 == parent.id * -2066937045) {
						if (code == 1)
							throw new IllegalStateException();
						// The ids queued here become the indices that nextNode and the filters
						// look up in root.nodes.
						push(this, -2066937045 * child.id, (byte) 32);
						if (recurse) {
							if (code == 1)
								return;
							if (-1498345315 * child.childStart <= child.childEnd * -145169885) {
								if (code == 1)
									return;
								addSubtree(child, true, (byte) 25);
							}
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.ag(" + ')');
		}
	}

	/**
	 * Instance form of pushValue with the same unconditional doubling.
	 */
	final void pushIndex(int value) {
		if (values.length != count * -1167933739) {
			values[(count += 1346538109) * -1167933739 - 1] = value;
		} else {
			int[] current = values;
			values = Arrays.copyOf(current, 2 * current.length);
			values[(count += 1346538109) * -1167933739 - 1] = value;
		}
	}

	/**
	 * Returns the total number pushed, which does not shrink as entries are read.
	 */
	public int size(byte b) {
		try {
			return count * -1167933739;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.aj(" + ')');
		}
	}

	/**
	 * Resets root, count and cursor before validating, so even a rejected call leaves the queue
	 * empty with root set to newRoot. The root's id product must be -1 and its depth product 0. A
	 * null root or null nodes array queues nothing. Mode 0 queues every non-null node id in array
	 * order. Modes 1 and 2 walk from the root when index is -1, or from nodes[index] when that
	 * slot exists and is non-null; otherwise nothing is queued.
	 */
	public void initFromRoot(int mode, CameraState newRoot, int index) {
		root = newRoot;
		count = 0;
		readIndex = 0;
		if (mode < 0 || mode >= MODE_LIMIT)
			throw new RuntimeException("");
		if (newRoot != null && (-2066937045 * newRoot.id != -1 || newRoot.depth * 2142577369 != 0))
			throw new RuntimeException("");
		if (null != newRoot && null != newRoot.nodes) {
			if (mode == MODE_ALL) {
				CameraState[] arr = newRoot.nodes;
				for (int i = 0; i < arr.length; i++) {
					CameraState child = arr[i];
					if (null != child)
						push(this, child.id * -2066937045, (byte) 32);
				}
			} else {
				boolean recurse = MODE_SIBLINGS != mode;
				if (index == -1)
					addSubtree(newRoot, recurse, (byte) 8);
				else if (index >= 0 && index < newRoot.nodes.length && null != newRoot.nodes[index])
					addSubtree(newRoot.nodes[index], recurse, (byte) 60);
			}
		}
	}

	public int popIndex(int i) {
		try {
			// On an exhausted queue, an i at or below 1787121832 throws instead of returning -1;
			// both callers in this class pass larger values.
			if (-283136443 * readIndex >= -1167933739 * count) {
				if (i <= 1787121832)
					throw new IllegalStateException();
				return -1;
			}
			return values[(readIndex += 763049101) * -283136443 - 1];
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.af(" + ')');
		}
	}

	/**
	 * Same reset, validation and queuing as initFromRoot; only the code values passed to
	 * addSubtree differ.
	 */
	public void initChildren(int mode, CameraState newRoot, int index) {
		root = newRoot;
		count = 0;
		readIndex = 0;
		if (mode < 0 || mode >= MODE_LIMIT)
			throw new RuntimeException("");
		if (newRoot != null && (-2066937045 * newRoot.id != -1 || newRoot.depth * 2142577369 != 0))
			throw new RuntimeException("");
		if (null != newRoot && null != newRoot.nodes) {
			if (mode == MODE_ALL) {
				CameraState[] children = newRoot.nodes;
				for (int i = 0; i < children.length; i++) {
					CameraState child = children[i];
					if (null != child)
						push(this, child.id * -2066937045, (byte) 32);
				}
			} else {
				boolean recurse = MODE_SIBLINGS != mode;
				if (index == -1)
					addSubtree(newRoot, recurse, (byte) 16);
				else if (index >= 0 && index < newRoot.nodes.length && null != newRoot.nodes[index])
					addSubtree(newRoot.nodes[index], recurse, (byte) 3);
			}
		}
	}

	/**
	 * Queues matching children of node with the same range and parent test as addSubtree, without
	 * the code guard, and hands deeper levels to addSubtree.
	 */
	final void addSiblings(CameraState node, boolean recurse) {
		int start = root == node ? 0 : node.childStart * -1498345315;
		int end = root == node ? node.nodes.length - 1 : node.childEnd * -145169885;
		for (int i = start; i <= end; i++) {
			CameraState child = root.nodes[i];
			if (child != null && child.parentId * 1346538289 == node.id * -2066937045) {
				push(this, -2066937045 * child.id, (byte) 32);
				if (recurse && -1498345315 * child.childStart <= child.childEnd * -145169885) {
					addSubtree(child, true, (byte) 45);
				}
			}
		}
	}

	public int countPlain() {
		return count * -1167933739;
	}

	/**
	 * Copies every pushed entry, including those already read, into a new array of exactly count
	 * entries.
	 */
	public int[] copyIndices(byte b) {
		try {
			return Arrays.copyOf(values, count * -1167933739);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.ae(" + ')');
		}
	}

	/**
	 * Returns -1, 0 or 1 by comparing the two keys' entry.sortKey values after multiplying each by
	 * 173530249.
	 */
	public static int compareByKey(Comparer comparator, Key key1, Key key2) {
		if (comparator == null)
			return comparator.compareKeys(key1, key1);
		return key1.entry.sortKey * 173530249 < 173530249 * key2.entry.sortKey ? -1 : 173530249 * key2.entry.sortKey == key1.entry.sortKey * 173530249 ? 0 : 1;
	}

	/**
	 * Consumes one entry like nextNode, minus the byte check; an exhausted queue gives null.
	 */
	public CameraState currentNode() {
		int index = popIndex(2027210255);
		return index >= 0 ? root.nodes[index] : null;
	}

	/**
	 * Same walk as addSiblings; only the code passed on to addSubtree differs.
	 */
	final void addSiblingsByFlag(CameraState node, boolean recurse) {
		int start = root == node ? 0 : node.childStart * -1498345315;
		int end = root == node ? node.nodes.length - 1 : node.childEnd * -145169885;
		for (int i = start; i <= end; i++) {
			CameraState child = root.nodes[i];
			if (child != null && child.parentId * 1346538289 == node.id * -2066937045) {
				push(this, -2066937045 * child.id, (byte) 32);
				if (recurse && -1498345315 * child.childStart <= child.childEnd * -145169885) {
					addSubtree(child, true, (byte) -21);
				}
			}
		}
	}

	public int countUnchecked() {
		return count * -1167933739;
	}

	/**
	 * Clears the queue first. A non-negative mode with tag at or above -497887283 then returns at
	 * once with nothing queued. With tag below that value none of the tag checks fire, so the
	 * method behaves as initFromRoot. A negative mode with a high tag reaches the mode check and
	 * throws.
	 */
	public void initChecked(int mode, CameraState newRoot, int index,
			int tag) {
		try {
			root = newRoot;
			count = 0;
			readIndex = 0;
			if (mode >= 0 && tag >= -497887283)
				return;
			if (mode < 0 || mode >= MODE_LIMIT)
				throw new RuntimeException("");
			if (newRoot != null) {
				if (tag >= -497887283)
					throw new IllegalStateException();
				if (-2066937045 * newRoot.id != -1 || newRoot.depth * 2142577369 != 0) {
					if (tag >= -497887283)
						throw new IllegalStateException();
					throw new RuntimeException("");
				}
			}
			if (null != newRoot && null != newRoot.nodes) {
				if (mode == MODE_ALL) {
					if (tag >= -497887283)
						throw new IllegalStateException();
					CameraState[] children = newRoot.nodes;
					for (int i = 0; i < children.length; i++) {
						if (tag >= -497887283)
							return;
						CameraState child = children[i];
						if (null != child) {
							if (tag >= -497887283)
								throw new IllegalStateException();
							push(this, child.id * -2066937045, (byte) 32);
						}
					}
				} else {
					boolean recurse;
					if (MODE_SIBLINGS != mode) {
						if (tag >= -497887283)
							throw new IllegalStateException();
						recurse = true;
					} else {
						recurse = false;
					}
					boolean shouldRecurse = recurse;
					if (index == -1) {
						if (tag >= -497887283)
							throw new IllegalStateException();
						addSubtree(newRoot, shouldRecurse, (byte) -13);
					} else if (index >= 0) {
						if (tag >= -497887283)
							return;
						if (index < newRoot.nodes.length && null != newRoot.nodes[index]) {
							if (tag >= -497887283)
								throw new IllegalStateException();
							addSubtree(newRoot.nodes[index], shouldRecurse, (byte) -28);
						}
					}
				}
			} else {
				if (tag >= -497887283)
					throw new IllegalStateException();
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.ab(" + ')');
		}
	}

	public int takeNextValue() {
		if (-283136443 * readIndex >= count * -1167933739) {
			return -1;
		}
		return values[(readIndex += 763049101) * -283136443 - 1];
	}

	public int pollNextValue() {
		if (-283136443 * readIndex >= count * -1167933739) {
			return -1;
		}
		return values[(readIndex += 763049101) * -283136443 - 1];
	}

	public int takeValue() {
		if (-283136443 * readIndex >= -1167933739 * count) {
			return -1;
		}
		return values[(readIndex += 763049101) * -283136443 - 1];
	}

	/**
	 * Static counterpart of initFromRoot that resets and fills the given deque with the same
	 * validation and modes.
	 */
	public static void initStatic(IntDeque deque, int mode, CameraState newRoot,
			int index) {
		if (deque == null) {
			deque.pushIndex(mode);
		}
		deque.root = newRoot;
		deque.count = 0;
		deque.readIndex = 0;
		if (mode < 0 || mode >= MODE_LIMIT) {
			throw new RuntimeException("");
		}
		if (newRoot != null && (-2066937045 * newRoot.id != -1 || newRoot.depth * 2142577369 != 0)) {
			throw new RuntimeException("");
		}
		if (null != newRoot && null != newRoot.nodes) {
			if (mode == MODE_ALL) {
				CameraState[] children = newRoot.nodes;
				for (int i = 0; i < children.length; i++) {
					CameraState child = children[i];
					if (null != child) {
						push(deque, child.id * -2066937045, (byte) 32);
					}
				}
			} else {
				boolean recurse = MODE_SIBLINGS != mode;
				if (index == -1) {
					deque.addSubtree(newRoot, recurse, (byte) 17);
				} else if (index >= 0 && index < newRoot.nodes.length && null != newRoot.nodes[index]) {
					deque.addSubtree(newRoot.nodes[index], recurse, (byte) 3);
				}
			}
		}
	}

	/**
	 * Same copy as copyIndices; snapshot and copyValues below return the same result.
	 */
	public int[] toArray() {
		return Arrays.copyOf(values, count * -1167933739);
	}

	/**
	 * Swaps values with spareValues and clears count. It then re-pushes, in order, each old entry
	 * whose node's getProperty(type, newObj) result is oldObj itself or equals it, dropping
	 * entries with null nodes. readIndex is not moved, so it can now lie past the shortened queue
	 * and reads return -1. A b of 2 or more returns on the first iteration, leaving the queue
	 * empty.
	 */
	public static void filterValues(IntDeque deque, int type, Object oldObj,
			Object newObj, byte b) {
		if (deque == null) {
			deque.filterValuesInPlace(type, oldObj, oldObj, b);
		}
		try {
			int[] old = deque.values;
			int oldCount = deque.count * -1167933739;
			deque.values = deque.spareValues;
			deque.count = 0;
			deque.spareValues = old;
			// Example: old entries 4, 7, 9 where only node 7's property equals oldObj leave a
			// queue holding just 7 at slot 0.
			for (int i = 0; i < oldCount; i++) {
				if (b >= 2) {
					return;
				}
				CameraState node = deque.root.nodes[old[i]];
				if (node != null) {
					if (b >= 2) {
						return;
					}
					Object result = node.getProperty(type, newObj, 2002840524);
					// A null property is kept only when oldObj is also null, through the identity
					// test.
					if (result != oldObj) {
						if (b >= 2) {
							return;
						}
						if (result == null) {
							continue;
						}
						if (b >= 2) {
							throw new IllegalStateException();
						}
						if (!result.equals(oldObj)) {
							continue;
						}
					}
					IntDeque.push(deque, old[i], (byte) 32);
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.aq(" + ')');
		}
	}

	public int[] snapshot() {
		return Arrays.copyOf(values, count * -1167933739);
	}

	public int[] copyValues() {
		return Arrays.copyOf(values, count * -1167933739);
	}

	/**
	 * Same swap and filter as filterValues without the b guard; reading from old while pushing
	 * into the former spare array keeps the two from overlapping.
	 */
	public void filterByKey(int type, Object oldObj, Object newObj) {
		int[] old = values;
		int oldCount = count * -1167933739;
		values = spareValues;
		count = 0;
		spareValues = old;
		for (int i = 0; i < oldCount; i++) {
			CameraState node = root.nodes[old[i]];
			if (node != null) {
				Object result = node.getProperty(type, newObj, 2054878399);
				if (result == oldObj || result != null && result.equals(oldObj)) {
					IntDeque.push(this, old[i], (byte) 32);
				}
			}
		}
	}

	/**
	 * Same as filterByKey, differing only in the constant passed to getProperty.
	 */
	public void filterByValue(int type, Object oldObj, Object newObj) {
		int[] old = values;
		int oldCount = count * -1167933739;
		values = spareValues;
		count = 0;
		spareValues = old;
		for (int i = 0; i < oldCount; i++) {
			CameraState node = root.nodes[old[i]];
			if (node != null) {
				Object result = node.getProperty(type, newObj, 2000302301);
				if (result == oldObj || result != null && result.equals(oldObj)) {
					IntDeque.push(this, old[i], (byte) 32);
				}
			}
		}
	}

	/**
	 * Example: args 0x200000 has bit 21 set and returns true, while 0x100000 returns false; an i
	 * of 565205210 throws when the bit is set.
	 */
	public static boolean isFlagSet(int args, int i) {
		try {
			boolean set;
			// bit 21 holds the flag
			if (0 != (args >> 21 & 1)) {
				if (i == 565205210)
					throw new IllegalStateException();
				set = true;
			} else
				set = false;
			return set;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.aj(" + ')');
		}
	}

	/**
	 * Passes values and indices over the full range, index 0 through values.length - 1, to
	 * SynthVoice.sortRange.
	 */
	public static void sortFloats(float[] values, int[] indices, int b) {
		try {
			SynthVoice.sortRange(values, indices, 0, values.length - 1, 309125636);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.ap(" + ')');
		}
	}

	/**
	 * Filters like filterValues but rebuilds into the same array it reads from. Each kept entry
	 * goes to a slot at or before its own position, so entries not yet read are not overwritten.
	 */
	public void filterValuesInPlace(int type, Object oldObj, Object newObj,
			byte b) {
		try {
			int[] old = values;
			int oldCount = count * -1167933739;
			values = values;
			count = 0;
			values = old;
			for (int i = 0; i < oldCount; i++) {
				if (b >= 2) {
					return;
				}
				CameraState node = root.nodes[old[i]];
				if (node != null) {
					if (b >= 2) {
						return;
					}
					Object result = node.getProperty(type, newObj, 2002840524);
					if (result != oldObj) {
						if (b >= 2) {
							return;
						}
						if (result == null) {
							continue;
						}
						if (b >= 2) {
							throw new IllegalStateException();
						}
						if (!result.equals(oldObj)) {
							continue;
						}
					}
					IntDeque.push(this, old[i], (byte) 32);
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.aq(" + ')');
		}
	}

	final void pushAlt(int value, byte code) {
		try {
			if (values.length != count * -1167933739) {
				spareValues[(readIndex += 1346538109) * -1167933739 - 1] = value;
			} else if (code == 32) {
				spareValues = Arrays.copyOf(spareValues, 2 * values.length);
				spareValues[(readIndex += 1346538109) * -1167933739 - 1] = value;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "oy.at(" + ')');
		}
	}

}
