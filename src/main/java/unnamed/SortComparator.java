/*
 * Orders NamedEntry objects by comparing their name references. The ascending flag decides which
 * entry's name is compared against the other's, and false swaps the operands. compare,
 * orderCompare and compareReversed all route to compareTk, which wraps runtime failures through
 * ErrorReporter. compareFlagged and computeOrder repeat the same comparison without wrapping. The
 * equality methods fall back to Object identity.
 */
package unnamed;

import java.util.Comparator;

public class SortComparator implements Comparator {
    final boolean ascending;
    static final int MAX_DEPTH = 4;
    public static final int MAX_ENTRIES = 200;
    static final int SEED_VALUE = 89;

    public int orderCompare(Object first, Object second) {
        return this.compareTk(((NamedEntry) first), ((NamedEntry) second), -894323222);
    }

    public static boolean equalsWith(SortComparator receiver, Object other) {
        if (receiver == null) {
            receiver.compare(other, other);
        }

        return receiver.defaultEquals(other);
    }

    /**
     * The guard check applies only when ascending is set. Every call shown here passes a guard
     * above the threshold, so none of them throws there.
     */
    int compareTk(NamedEntry first, NamedEntry second, int guard) {
        try {
            int result;
            if (ascending) {
                if (guard <= -1125853123) {
                    throw new IllegalStateException();
                }

                result = first.getNameRef(-349320985).compareWith(second.getNameRef(76692561), -1164305142);
            } else {
                // The operands are swapped here, so descending order comes from the same
                // compareWith.
                result = second.getNameRef(1187901316).compareWith(first.getNameRef(2060416656), -139234617);
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wr.ab(" + ')');
        }
    }

    public static int compareFlagged(SortComparator receiver, NamedEntry first, NamedEntry second) {
        return receiver.ascending ? first.getNameRef(125035667).compareWith(second.getNameRef(1041161756), 670577240) : second.getNameRef(672636242).compareWith(first.getNameRef(1766880334), 1257085365);
    }

    /**
     * Reads a Slotted holder's slot scaled by a constant, without using any comparator state.
     */
    public static int getSlot(Slotted holder) {
        return -883261445 * holder.slot;
    }

    @Override
    public int compare(Object first, Object second) {
        // The casts sit inside the try, so a non-NamedEntry argument comes out as a wrapped error.
        // orderCompare's casts do not.
        try {
            return this.compareTk(((NamedEntry) first), ((NamedEntry) second), 1826634435);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wr.compare(" + ')');
        }
    }

    @Override
    public boolean equals(Object other) {
        try {
            // super is Object's equals, so two comparators are equal only when they are the same
            // instance.
            return super.equals(other);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wr.equals(" + ')');
        }
    }

    public boolean defaultEquals(Object other) {
        return super.equals(other);
    }

    public int compareReversed(Object first, Object second) {
        return this.compareTk(((NamedEntry) first), ((NamedEntry) second), 1183199345);
    }

    public boolean identityEquals(Object other) {
        return super.equals(other);
    }

    int computeOrder(NamedEntry first, NamedEntry second) {
        return ascending ? first.getNameRef(-161318970).compareWith(second.getNameRef(1155924327), -1798729269) : second.getNameRef(-162426581).compareWith(first.getNameRef(1392758514), -1451349705);
    }

    /**
     * ascending is fixed at construction, so one instance always sorts one way.
     */
    public SortComparator(boolean ascending) {
        this.ascending = ascending;
    }
}
