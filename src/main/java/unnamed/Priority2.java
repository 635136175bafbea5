/*
 * Fixed set of four priority constants, each keeping an index and a count multiplied by constants;
 * the size getters multiply count by a second constant.
 */
package unnamed;

public class Priority2 implements Measurable {
    public static final int MAX_SIZE = 17;

    static final Priority2 DEFAULT = new Priority2(1, 1);

    static final Priority2 NONE = new Priority2(0, 2);

    static final Priority2 MEDIUM;

    static final int DEFAULT_CAPACITY = 100;

    // Both values are stored multiplied by encoding constants
    final int index;

    final int count;

    static final Priority2 HIGH;

    static {
        // MEDIUM and HIGH are set here, after DEFAULT and NONE, so all four exist once class
        // initialization ends.
        MEDIUM = new Priority2(2, 3);
        HIGH = new Priority2(3, 10);
    }

    @Override
    public int getSize() {
        // getSize, getScaledSize, getCount and getHashCode all return this same product;
        // getScaledSize ignores its argument.
        return this.count * 527176909;
    }

    @Override
    public int getScaledSize(int i) {
        try {
            return this.count * 527176909;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uo.ab(" + ')');
        }
    }

    /**
     * Builds a new array on every call, so callers may change it; order is DEFAULT, NONE, MEDIUM,
     * HIGH, as in values.
     */
    static Priority2[] valuesCopy() {
        return new Priority2[]{DEFAULT, NONE, MEDIUM, HIGH};
    }

    Priority2(int index, int count) {
        this.index = -1772443335 * index;
        this.count = -2119043067 * count;
    }

    @Override
    public int getCount() {
        return this.count * 527176909;
    }

    @Override
    public int getHashCode() {
        return this.count * 527176909;
    }

    static Priority2[] values() {
        return new Priority2[]{DEFAULT, NONE, MEDIUM, HIGH};
    }
}
