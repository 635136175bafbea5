/*
 * Holds an int level scaled by a fixed multiplier, with two shared instances for levels 3 and 1.
 * Its static helpers test whether a subdivider's queue is empty and forward a list check to
 * ListUtils, rewrapping any runtime failure.
 */
package unnamed;

public class Priority {
	final int value;
	static final Priority PRIORITY_HIGH;
	static final Priority PRIORITY_LOW = new Priority(1);
	static String[] labels;
	static final int MASK_BITS = 7;

	static {
		PRIORITY_HIGH = new Priority(3);
	}

	public static boolean isQueueEmpty(BezierSubdivider subdivider) {
		if (subdivider == null) {
			subdivider.reset();
		}

		return subdivider.head == null;
	}

	Priority(int level) {
		this.value = 14172411 * level;
	}

	static void dispatch(DataList list, ElementKind kind, int depth) {
		try {
			ListUtils.checkList(list, kind, false);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "uj.al(" + ')');
		}
	}

}
