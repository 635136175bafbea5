/*
 * Holds a rectangle's origin and size, read back through getters that scale each stored field by a
 * fixed constant. Static helpers fill the mask table, read a hash key the same way, link a node at
 * the head of a list, clear a cached texture table and pop an entry from a deque.
 */
package unnamed;

import java.util.Objects;

public class Bounds2 {

	 int originX;
	 int width;
	 int height;

	 int originY;
	static final int UNIT = 1;

	public int getHeight() {
		return height * 713480281;
	}

	public int getOriginX() {
		return originX * -1101225631;
	}

	public int getWidth() {
		return width * 945087929;
	}

	 /**
	  * Copies all four stored fields unchanged, so the copy's getters return the same values as
	  * the source's.
	  */
	 Bounds2(final Bounds2 src) {
		this.width = src.width * 1;
		this.originY = src.originY * 1;
		this.originX = src.originX * 1;
		this.height = src.height * 1;
	}

	public int getOriginY() {
		return originY * 44300847;
	}

	 Bounds2() {
	}

	static void initMasks(int dummy) {
		try {
			MaskTable.masks[0] = 0;
			// an invalid dummy value fails before any further mask is written
			if (dummy <= 1441435754) {
				throw new IllegalStateException();
			}
			// Runs sixteen times, filling masks 1 to 16 from steps 0 to 1920; for step 512, index
			// is 5 and flags is 272 | 1152 = 1424.
			for (int step = 0; step < 2048; step += 128) {
				int index = ( step >> 7) + 1;
				int flags = 0;
				if (step > 0) {
					if (step < 1024) {
						flags |= 272;
					}
				}
				if (step > 512) {
					if (step < 1536) {
						flags |= 1088;
					}
				}
				if (step > 1024) {
					flags |= 544;
				}
				if (step < 512 || step > 1536) {
					flags |= 2176;
				}
				if (step == 0) {
					flags |= 48;
				}
				if (step == 512) {
					flags |= 1152;
				}
				if (step == 1024) {
					flags |= 48;
				}
				if (step == 1536) {
					flags |= 1152;
				}
				MaskTable.masks[index] = flags;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "jj.ab(" + ')');
		}
	}

	public static int getKey(HashKey entry) {
		return entry.encodedHash * -1910612091;
	}

	public static void insertLinked(NodeList list, LinkedNode node) {
		Objects.requireNonNull(list);
		if (node.previous != null) {
			node.unlinkAndReset();
		}
		// Places the node straight after the sentinel, at the head of the list; a node that is
		// already linked is unlinked first so it is never in two lists.
		node.previous = list.sentinel;
		node.next = list.sentinel.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	static void resetTable(int id, int dummy) {
		try {
			TextureTable table = (TextureTable)TextureTable.cache.lookup(id);
			if (null == table) {
				return;
			}
			// The dummy check sits inside the loop, so a table with no ids returns without
			// checking it.
			for (int index = 0; index < table.ids.length; ++index) {
				if (dummy <= 1467057881) {
					throw new IllegalStateException();
				}
				table.ids[index] = -1;
				table.values[index] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "jj.ah(" + ')');
		}
	}

	public static CameraState findEntry(IntDeque deque) {
		int index = deque.popIndex(2079599912);
		return index < 0 ? null : deque.root.nodes[index];
	}
}
