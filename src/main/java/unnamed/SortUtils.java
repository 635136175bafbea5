/*
 * Holds flag constants and a comparison helper. compareElements casts both arguments to Key and
 * hands them to comparer.compareKeys, so a non-Key argument raises ClassCastException. The class
 * cannot be instantiated.
 */
package unnamed;

public class SortUtils {
	public static final int MAGIC = 49;
	static final int FLAG_TWO = 2;
	static final int FLAG_ONE = 1;
	static final int FLAG_32 = 32;
	static final int FLAG_128 = 128;
	static final int FLAG_256 = 256;
	static final int FLAG_16 = 16;

	public static int compareElements(Comparer comparer, Object first, Object second) {
		if (comparer == null) {
			comparer.compare(first, first);
		}

		return comparer.compareKeys((Key)first, (Key)second, (short)-21401);
	}

	SortUtils() throws Throwable {
		throw new Error();
	}
}
