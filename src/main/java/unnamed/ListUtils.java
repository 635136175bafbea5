/*
 * Static helpers that read and change DataList containers in place. A DataList keeps its elements
 * in an int, long or object array, chosen by its type field. Most operations branch on list.type,
 * work directly on the array returned by ints, longs or objects, and read the length through size.
 * Searches, counts and fills first clamp their start and end to the list. Insertion and removal
 * shift elements with System.arraycopy through copyElements, and do so before they write or
 * resize. Before any change is made, mutators call checkList to reject a null list, a list of the
 * wrong kind or a list that is not growable. Sorting sends each pairing of list kind and key kind
 * to its own sorter class. split and join convert between a string and a STRING list.
 */
package unnamed;

import java.util.Arrays;

public class ListUtils {
    static final int DEFAULT_SIZE = 8;
    /**
     * One static buffer of fixed length 5000, passed as the second array to IntSorter when an INT
     * list is sorted without keys. Every such call in this class hands over this same array.
     */
    static final int[] SCRATCH_INTS = new int[5000];

    /**
     * Swaps two elements of a non-null, growable list. Both indices must lie in [0, size), or a
     * RuntimeException is thrown. Equal indices leave the list untouched. The swap works on the
     * backing array picked by list.type, so any kind other than INT or LONG goes through the
     * object array.
     */
    public static void swap(DataList list, int i, int j) {
        checkList(list, null, true);
        if (i >= 0 && j >= 0 && i < list.size((byte) -123) && j < list.size((byte) -95)) {
            if (i != j) {
                if (list.type == ElementKind.INT) {
                    int[] a = list.ints((byte) -57);
                    int tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                } else if (ElementKind.LONG == list.type) {
                    long[] a = list.longs(-1206367189);
                    long tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                } else {
                    Object[] a = list.objects(1188562551);
                    Object tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                }
            }
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Orders two lists lexicographically. The same reference, including two nulls, gives 0, and a
     * null list sorts first. Elements are then compared pair by pair up to the shorter length, and
     * the first difference decides. If one list is a prefix of the other, the shorter one is
     * smaller. For example, [1,2] vs [1,2,3] gives -1, and [1,3] vs [1,2,3] gives 1.
     */
    public static int compare(DataList a, DataList b) {
        if (b == a) {
            return 0;
        } else if (null == a) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            int aSize = a.size((byte) -27);
            int bSize = b.size((byte) -104);
            // Only the common prefix can be compared element by element. Lengths settle the result
            // afterwards.
            int min = Math.min(aSize, bSize);
            if (a.type == ElementKind.INT && ElementKind.INT == b.type) {
                int[] aInts = a.ints((byte) -84);
                int[] bInts = b.ints((byte) 38);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (ElementKind.LONG == a.type && ElementKind.LONG == b.type) {
                long[] aInts = a.longs(984501058);
                long[] bInts = b.longs(-990305972);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (a.type == ElementKind.STRING && b.type == ElementKind.STRING) {
                Object[] aStrings = a.objects(1188562551);
                Object[] bStrings = b.objects(1188562551);
                for (int i = 0; i < min; i++) {
                    // Strings are compared with String.compareTo, so a null element in the prefix
                    // throws NullPointerException. The sign is reduced to -1 or 1.
                    int cmp = ((String) aStrings[i]).compareTo((String) bStrings[i]);
                    if (cmp < 0) {
                        return -1;
                    } else if (cmp > 0) {
                        return 1;
                    }
                }
            } else {
                // Lists of different kinds, or of a kind other than INT, LONG or STRING, are
                // rejected instead of compared.
                throw new RuntimeException();
            }

            // Reached only when the whole common prefix is equal, so length alone decides: [4] vs
            // [4] gives 0, and [4,1] vs [4] gives 1.
            return aSize < bSize ? -1 : (aSize == bSize ? 0 : 1);
        }
    }

    /**
     * Applies the same ordering as compare: reference check, null sorts first, prefix comparison,
     * then length. Mixed or unsupported kinds throw RuntimeException.
     */
    public static int compareValues(DataList a, DataList b) {
        if (b == a) {
            return 0;
        } else if (null == a) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            int aSize = a.size((byte) -70);
            int bSize = b.size((byte) -19);
            int min = Math.min(aSize, bSize);
            if (a.type == ElementKind.INT && ElementKind.INT == b.type) {
                int[] aInts = a.ints((byte) -50);
                int[] bInts = b.ints((byte) 37);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (ElementKind.LONG == a.type && ElementKind.LONG == b.type) {
                long[] aInts = a.longs(1654456878);
                long[] bInts = b.longs(-493407199);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (a.type == ElementKind.STRING && b.type == ElementKind.STRING) {
                Object[] aStrings = a.objects(1188562551);
                Object[] bStrings = b.objects(1188562551);
                for (int i = 0; i < min; i++) {
                    // As in compare, a null string element in the compared prefix throws
                    // NullPointerException from compareTo.
                    int cmp = ((String) aStrings[i]).compareTo((String) bStrings[i]);
                    if (cmp < 0) {
                        return -1;
                    } else if (cmp > 0) {
                        return 1;
                    }
                }
            } else {
                throw new RuntimeException();
            }

            return aSize < bSize ? -1 : (aSize == bSize ? 0 : 1);
        }
    }

    /**
     * A third copy of the same lexicographic ordering. Two empty lists of the same kind compare as
     * 0, and an empty list is smaller than any non-empty list of its kind.
     */
    public static int compareContents(DataList a, DataList b) {
        if (b == a) {
            return 0;
        } else if (null == a) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            int aSize = a.size((byte) -7);
            int bSize = b.size((byte) -7);
            int min = Math.min(aSize, bSize);
            if (a.type == ElementKind.INT && ElementKind.INT == b.type) {
                int[] aInts = a.ints((byte) -19);
                int[] bInts = b.ints((byte) -40);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (ElementKind.LONG == a.type && ElementKind.LONG == b.type) {
                long[] aInts = a.longs(-261069168);
                long[] bInts = b.longs(-1622118171);
                for (int i = 0; i < min; i++) {
                    if (aInts[i] < bInts[i]) {
                        return -1;
                    } else if (aInts[i] > bInts[i]) {
                        return 1;
                    }
                }
            } else if (a.type == ElementKind.STRING && b.type == ElementKind.STRING) {
                Object[] aStrings = a.objects(1188562551);
                Object[] bStrings = b.objects(1188562551);
                for (int i = 0; i < min; i++) {
                    int cmp = ((String) aStrings[i]).compareTo((String) bStrings[i]);
                    if (cmp < 0) {
                        return -1;
                    } else if (cmp > 0) {
                        return 1;
                    }
                }
            } else {
                throw new RuntimeException();
            }

            return aSize < bSize ? -1 : (aSize == bSize ? 0 : 1);
        }
    }

    /**
     * Returns the first index in [start, end) whose element equals target, or -1. A negative start
     * becomes 0, and an end that is negative or past size becomes size, so passing -1 for end
     * searches to the end. A start at or beyond end finds nothing.
     */
    public static int indexOf(DataList list, Object target, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -110))
            end = list.size((byte) -22);
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 25);
            // Unboxing forces an INT list to take an Integer target. A null target throws
            // NullPointerException, and a target of another type throws ClassCastException.
            int targetInt = (Integer) target;
            for (i = start; i < end; i++) {
                if (targetInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(216461501);
            long targetLong = (Long) target;
            for (i = start; i < end; i++) {
                if (targetLong == values[i])
                    return i;
            }

        } else {
            // Object lists test identity first, which lets a null target match a null element.
            // After that, equals is called only on non-null elements.
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    return i;
                if (null != values[i] && values[i].equals(target))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the largest element, or -1 for an empty list. validate only rejects a
     * null list, so a read-only list is accepted. For INT and LONG the strict greater-than keeps
     * the earliest of equal maxima, so [2,5,5] gives 1. A kind other than INT, LONG or STRING
     * falls through and returns -1.
     */
    public static int indexOfMax(DataList list) {
        validate(list);
        int i = 0;
        int size = list.size((byte) -69);
        int k = -1;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) -64);
            for (; i < size; i = i + 1) {
                // When k is -1, the first element becomes the current best without being compared.
                if (k == -1 || values[i] > values[k])
                    k = i;
                else
                    continue;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(-1581320467);
            for (; i < size; i = i + 1) {
                if (-1 == k || values[i] > values[k])
                    k = i;
                else
                    continue;
            }

        } else if (list.type == ElementKind.STRING) {
            // previous holds the string at index k, so each candidate is compared with the current
            // best without reading the array again.
            String previous = null;
            Object[] values = list.objects(1188562551);
            for (; i < size; i = i + 1) {
                String current = (String) values[i];
                if (k == -1 || current != null && current.compareTo(previous) > 0) {
                    k = i;
                    previous = current;
                } else {
                    continue;
                }
            }
        }
        return k;
    }

    /**
     * Finds the first index in the clamped range [start, end) whose element equals target, using
     * the same clamping and matching rules as indexOf. Example: [7,3,7] with target 7, start 1 and
     * end -1 gives 2.
     */
    public static int firstIndexOf(DataList list, Object target, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -120))
            end = list.size((byte) -52);
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 51);
            int targetInt = (Integer) target;
            for (i = start; i < end; i++) {
                if (targetInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(210815578);
            long targetLong = (Long) target;
            for (i = start; i < end; i++) {
                if (targetLong == values[i])
                    return i;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    return i;
                if (null != values[i] && values[i].equals(target))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Scans backward from end-1 down to start, so it returns the highest matching index in [start,
     * end), or -1. Bounds are clamped as in the forward searches: [7,3,7] with target 7 and range
     * [0,2) gives 0.
     */
    public static int lastIndexOf(DataList list, Object target, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -61))
            end = list.size((byte) -124);
        int i;
        if (list.type == ElementKind.INT) {
            int[] values = list.ints((byte) 0);
            // An INT list needs an Integer target; a null or a differently typed target fails when
            // it is unboxed.
            int targetInt = (Integer) target;
            for (i = end - 1; i >= start; i--) {
                if (targetInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(799281374);
            long targetLong = (Long) target;
            for (i = end - 1; i >= start; i--) {
                if (targetLong == values[i])
                    return i;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = end - 1; i >= start; i--) {
                if (values[i] == target)
                    return i;
                if (null != values[i] && values[i].equals(target))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Rotates the elements of a growable list to the right by distance positions in place, so the
     * element at index i moves to (i + distance) mod length. A negative distance rotates to the
     * left. Lists of zero or one element are left as they are.
     */
    public static void rotate(DataList list, int distance) {
        checkList(list, null, true);
        int length = list.size((byte) -94);
        if (length <= 1) {
        } else {
            // The remainder keeps large distances cheap, and a negative remainder is moved into
            // [0, length). With length 5, distance 7 gives 2 and distance -1 gives 4. A remainder
            // of 0 means no change.
            int d = distance % length;
            if (d == 0) {
            } else {
                if (d < 0)
                    d += length;
                if (list.type == ElementKind.INT) {
                    int[] values = list.ints((byte) -59);
                    // Three reversals do the rotation with no extra array. With [a,b,c,d,e] and
                    // d=2, reversing the whole list gives [e,d,c,b,a], reversing the first two
                    // gives [d,e,c,b,a], and reversing the rest gives [d,e,a,b,c].
                    reverseIntRange(values, 0, length - 1);
                    reverseIntRange(values, 0, d - 1);
                    reverseIntRange(values, d, length - 1);

                } else if (list.type == ElementKind.LONG) {
                    long[] values = list.longs(1263947618);
                    reverseLongRange(values, 0, length - 1);
                    reverseLongRange(values, 0, d - 1);
                    reverseLongRange(values, d, length - 1);

                } else {
                    Object[] values = list.objects(1188562551);
                    reverseObjects(values, 0, length - 1);
                    reverseObjects(values, 0, d - 1);
                    reverseObjects(values, d, length - 1);
                }
            }
        }
    }

    /**
     * Inserts value at index in a non-null, growable list, moving later elements up by one
     * position.
     */
    public static void insert(DataList list, int index, Object value) {
        checkList(list, null, true);
        // Valid positions run from 0 to list.size * 479682119 inclusive, and the upper bound
        // places the value after the last element. Any other index throws RuntimeException before
        // anything changes.
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            // DataList.checkIndex gets the length needed after the insert, one more than the
            // current value, and is called before any element moves.
            DataList.checkIndex(list, 1 + list.size * 479682119, -1604671085);
            // The tail is shifted only when inserting before the end. copyElements uses
            // System.arraycopy, which copies overlapping ranges as if through a temporary array,
            // so shifting up by one does not repeat a value. With length 4 and index 1, elements 1
            // to 3 move to 2 to 4.
            if (index < list.size * 479682119)
                copyElements(list, index, list, 1 + index, list.size * 479682119 - index);
            // The value is written only after its slot has been freed, and size is updated last.
            list.setElement(index, value, 997514288);
            list.size += 1093200759;
        }
    }

    /**
     * Central guard: throws RuntimeException when the list is null, when req_kind is given and
     * differs from list.type, or when req_writable is set and the list is not growable. Passing
     * null for req_kind skips the kind check.
     */
    static void checkList(DataList list, ElementKind req_kind, boolean req_writable) {
        if (null == list)
            throw new RuntimeException();
        if (req_kind != null && req_kind != list.type)
            throw new RuntimeException();
        if (req_writable && !list.growable)
            throw new RuntimeException();
    }

    /**
     * Counts the elements in the clamped range [start, end) that are equal to value. INT and LONG
     * use ==, and other kinds use identity or equals, so a null value counts the null elements.
     * Example: [1,2,1,1] with value 1 and range [1,4) gives 2.
     */
    public static int count(DataList list, Object value, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -120))
            end = list.size((byte) -128);
        int count = 0;
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 51);
            // An INT list must be given an Integer value; a null value throws NullPointerException
            // when unboxed.
            int target = (Integer) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(-543867822);
            long target = (Long) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == value)
                    count++;
                else if (values[i] != null && values[i].equals(value))
                    count++;
            }
        }
        return count;
    }

    /**
     * Counts matching elements between start and end. start is raised to 0 when it is negative,
     * and end falls back to size when it is negative or too large. An empty or inverted range
     * gives 0.
     */
    public static int countMatches(DataList list, Object value, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -115))
            end = list.size((byte) -81);
        int count = 0;
        int i;
        // The per-kind branches keep primitive comparisons on int and long arrays and use object
        // equality only for other kinds.
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) -45);
            int target = (Integer) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(1953845054);
            long target = (Long) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == value)
                    count++;
                else if (values[i] != null && values[i].equals(value))
                    count++;
            }
        }
        return count;
    }

    /**
     * Adds every element of an INT list into a long, so totals beyond int range do not wrap. Two
     * elements of Integer.MAX_VALUE give 4294967294. Priority.dispatch is called with the list and
     * ElementKind.INT before the array is read. An empty list gives 0.
     */
    public static long sum(DataList list) {
        Priority.dispatch(list, ElementKind.INT, 1550598157);
        int[] values = list.ints((byte) -86);
        int size = list.size((byte) -114);
        long s = 0;
        for (int i = 0; i < size; i++)
            s += values[i];
        return s;
    }

    /**
     * Returns the index of the smallest element, or -1 when the list is empty. The strict
     * less-than keeps the earliest of equal minima, so [3,1,1] gives 1. A kind other than INT,
     * LONG or STRING returns -1.
     */
    public static int indexOfMin(DataList list) {
        validate(list);
        int i = 0;
        int size = list.size((byte) -35);
        int k = -1;
        if (list.type == ElementKind.INT) {
            int[] values = list.ints((byte) 57);
            for (; i < size; i = i + 1) {
                if (-1 == k || values[i] < values[k])
                    k = i;
                else
                    continue;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(1520798575);
            for (; i < size; i = i + 1) {
                if (k == -1 || values[i] < values[k])
                    k = i;
                else
                    continue;
            }

        } else if (ElementKind.STRING == list.type) {
            // previous tracks the string at the current best index, and the next smaller string
            // replaces both.
            String previous = null;
            Object[] values = list.objects(1188562551);
            for (; i < size; i = i + 1) {
                String current = (String) values[i];
                if (-1 == k || null != current && current.compareTo(previous) < 0) {
                    k = i;
                    previous = current;
                } else {
                    continue;
                }
            }
        }
        return k;
    }

    /**
     * Index of the largest element by the same rules as indexOfMax: first maximum wins, an empty
     * list gives -1, and only a non-null list is required. Example: [4,9,2,9] gives 1.
     */
    public static int indexOfLargest(DataList list) {
        validate(list);
        int i = 0;
        int size = list.size((byte) -6);
        int k = -1;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 61);
            for (; i < size; i = i + 1) {
                if (k == -1 || values[i] > values[k])
                    k = i;
                else
                    continue;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(2092685185);
            for (; i < size; i = i + 1) {
                if (-1 == k || values[i] > values[k])
                    k = i;
                else
                    continue;
            }

        } else if (list.type == ElementKind.STRING) {
            String previous = null;
            Object[] values = list.objects(1188562551);
            for (; i < size; i = i + 1) {
                String current = (String) values[i];
                if (k == -1 || current != null && current.compareTo(previous) > 0) {
                    k = i;
                    previous = current;
                } else {
                    continue;
                }
            }
        }
        return k;
    }

    /**
     * Read-only validation: rejects only a null list. Kind and writability are not checked.
     */
    static void validate(DataList list) {
        checkList(list, null, false);
    }

    /**
     * Sets the elements from index up to index + count to filler in a growable list. A negative
     * index becomes 0. If count is negative, if the sum overflows, or if the sum passes size, the
     * fill runs to size. With size 10, index 3 and count 100 the fill covers 3 to 9.
     */
    public static void fill(DataList list, Object filler, int index, int count) {
        checkList(list, null, true);
        if (index < 0)
            index = 0;
        int end = count + index;
        // end < 0 catches int overflow. Index 5 with count Integer.MAX_VALUE wraps to a negative
        // end, which is then replaced by size. An index above the adjusted end makes Arrays.fill
        // throw IllegalArgumentException.
        if (count < 0 || end < 0 || end > list.size((byte) -35))
            end = list.size((byte) -20);
        if (ElementKind.INT == list.type) {
            // filler is unboxed for INT and LONG lists, so it must be an Integer or a Long; a null
            // filler throws NullPointerException.
            Arrays.fill(list.ints((byte) -56), index, end, (Integer) filler);

        } else if (ElementKind.LONG == list.type) {
            Arrays.fill(list.longs(1210089836), index, end, (Long) filler);

        } else {
            // Other kinds store filler by reference in every slot, so all the filled slots point
            // to the same object.
            Arrays.fill(list.objects(1188562551), index, end, filler);
        }
    }

    /**
     * Fills a clamped span with filler by the same rules as fill: a negative index becomes 0, and
     * the end falls back to size when count is negative, overflows or runs past the list.
     */
    public static void fillRange(DataList list, Object filler, int index, int count) {
        checkList(list, null, true);
        if (index < 0)
            index = 0;
        int end = count + index;
        // Example: size 6, index 2 and count -1 gives end 6, so elements 2 to 5 are filled.
        if (count < 0 || end < 0 || end > list.size((byte) -102))
            end = list.size((byte) -59);
        if (ElementKind.INT == list.type) {
            Arrays.fill(list.ints((byte) 96), index, end, (Integer) filler);

        } else if (ElementKind.LONG == list.type) {
            Arrays.fill(list.longs(-1300013455), index, end, (Long) filler);

        } else {
            Arrays.fill(list.objects(1188562551), index, end, filler);
        }
    }

    /**
     * A third variant of the same range fill. It needs a growable list, and its filler must match
     * the kind: Integer for INT, Long for LONG.
     */
    public static void fillAll(DataList list, Object filler, int index, int count) {
        checkList(list, null, true);
        if (index < 0)
            index = 0;
        int end = count + index;
        // Example: size 4, index 1 and count 2 gives end 3, so only elements 1 and 2 are set.
        if (count < 0 || end < 0 || end > list.size((byte) -17))
            end = list.size((byte) -23);
        if (ElementKind.INT == list.type) {
            Arrays.fill(list.ints((byte) -81), index, end, (Integer) filler);

        } else if (ElementKind.LONG == list.type) {
            Arrays.fill(list.longs(1760341279), index, end, (Long) filler);

        } else {
            Arrays.fill(list.objects(1188562551), index, end, filler);
        }
    }

    /**
     * Backward search over the clamped range [start, end): it returns the highest index whose
     * element equals target, or -1. Example: [5,6,5,6] with target 6, start 0 and end 3 gives 1.
     */
    public static int lastIndexOfFrom(DataList list, Object target, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -79))
            end = list.size((byte) -44);
        int i;
        if (list.type == ElementKind.INT) {
            int[] values = list.ints((byte) -66);
            int targetInt = (Integer) target;
            for (i = end - 1; i >= start; i--) {
                if (targetInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(-1626194959);
            long targetLong = (Long) target;
            for (i = end - 1; i >= start; i--) {
                if (targetLong == values[i])
                    return i;
            }

        } else {
            // Identity is checked before equals, which matches null targets and skips calling
            // equals on null elements.
            Object[] values = list.objects(1188562551);
            for (i = end - 1; i >= start; i--) {
                if (values[i] == target)
                    return i;
                if (null != values[i] && values[i].equals(target))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Writes an arithmetic progression into an INT list that is growable. The first element gets
     * base, and each later one gets step more. Range clamping follows fill. Example: base 10, step
     * 3, index 2 and count 3 set elements 2, 3 and 4 to 10, 13 and 16.
     */
    public static void fillSequence(DataList list, int base, int step, int index, int count) {
        checkList(list, ElementKind.INT, true);
        if (index < 0)
            index = 0;
        int end = count + index;
        if (count < 0 || end < 0 || end > list.size((byte) -28))
            end = list.size((byte) -120);
        int[] values = list.ints((byte) -43);
        // next is kept in an int, so a long progression wraps around on overflow.
        int next = base;
        for (int i = index; i < end; i++) {
            values[i] = next;
            next += step;
        }
    }

    /**
     * Reverses all elements in place with two-pointer swaps on the backing array of the list's
     * kind. Lists of length zero or one are left unchanged.
     */
    public static void reverse(DataList list) {
        checkList(list, null, true);
        int length = list.size((byte) -87);
        if (length <= 1) {
        } else {
            if (list.type == ElementKind.INT) {
                reverseIntRange(list.ints((byte) 67), 0, length - 1);

            } else if (ElementKind.LONG == list.type) {
                reverseLongRange(list.longs(-1070672098), 0, length - 1);

            } else {
                reverseObjects(list.objects(1188562551), 0, length - 1);
            }
        }
    }

    /**
     * Counts the elements equal to value in the clamped range [start, end), or 0 when the range is
     * empty. Example: [2,2,3] with value 2 and range [1,-1) gives 1.
     */
    public static int countInRange(DataList list, Object value, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -40))
            end = list.size((byte) -26);
        int count = 0;
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 48);
            int target = (Integer) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(-952535473);
            long target = (Long) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else {
            // For object kinds, a match is either the same reference or an element whose equals
            // accepts value.
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == value)
                    count++;
                else if (values[i] != null && values[i].equals(value))
                    count++;
            }
        }
        return count;
    }

    /**
     * Fills a clamped span of a growable INT list with base, base+step, base+2*step and so on. A
     * kind other than INT is rejected by checkList. Example: base 0, step -2, index 0 and count 3
     * gives 0, -2, -4.
     */
    public static void fillArithmetic(DataList list, int base, int step, int index, int count) {
        checkList(list, ElementKind.INT, true);
        if (index < 0)
            index = 0;
        int end = count + index;
        if (count < 0 || end < 0 || end > list.size((byte) -118))
            end = list.size((byte) -22);
        int[] values = list.ints((byte) 69);
        int next = base;
        for (int i = index; i < end; i++) {
            values[i] = next;
            next += step;
        }
    }

    /**
     * Sorts a list, optionally alongside a keys list. The sort is done by the sorter class that
     * matches the pair of list kind and key kind. When given, keys must be growable and at least
     * as long as list. No keys means the list is sorted by itself.
     */
    public static void sortBy(DataList list, DataList keys) {
        // A null list, or one with at most one element, returns before any check, so these cases
        // never throw.
        if (null == list || list.size((byte) -99) <= 1) {
        } else {
            checkList(list, null, true);
            if (null != keys)
                checkList(keys, null, true);
            int length = list.size((byte) -19);
            // Keys may be longer than the list; only the first length entries are handed to the
            // sorter. Keys that are shorter throw RuntimeException.
            if (null != keys && keys.size((byte) -59) < length)
                throw new RuntimeException();
            // INT lists use IntSorter when there are no keys or the keys are INT, MixedSorter for
            // LONG keys, and IntObjectSorter for any other key kind. Sorter calls take the
            // inclusive last index length - 1.
            if (list.type == ElementKind.INT) {
                if (keys == null)
                    IntSorter.sort(list.ints((byte) -93), SCRATCH_INTS, 0, length - 1, (byte) -9);
                else if (ElementKind.INT == keys.type)
                    IntSorter.sort(list.ints((byte) -67), keys.ints((byte) -17), 0, length - 1, (byte) -2);
                else if (ElementKind.LONG == keys.type)
                    MixedSorter.sort(list.ints((byte) 17), keys.longs(-1607358351), 0, length - 1, -1504533849);
                else
                    IntObjectSorter.sort(list.ints((byte) 49), keys.objects(1188562551), 0, length - 1, -367637830);

            } else if (ElementKind.LONG == list.type) {
                // Without keys, a LONG list is sorted with Arrays.sort over [0, length), whose end
                // is exclusive, unlike the inclusive bound passed to the sorter classes.
                if (keys == null)
                    Arrays.sort(list.longs(1665920343), 0, length);
                else if (keys.type == ElementKind.INT)
                    LongSorter.sort(list.longs(1738310119), keys.ints((byte) 66), 0, length - 1, (short) -5978);
                else if (ElementKind.LONG == keys.type)
                    LongSorter.sort(list.longs(2039389365), keys.longs(-1450821826), 0, length - 1, 977739555);
                else
                    LongObjectSorter.sort(list.longs(1368742070), keys.objects(1188562551), 0, length - 1, (short) -2804);

            } else if (ElementKind.STRING == list.type) {
                // String lists cast their object array to String[], which only succeeds if the
                // backing array was created as String[]. Without keys, Arrays.sort uses natural
                // String order.
                if (null == keys)
                    Arrays.sort(list.objects(1188562551), 0, length);
                else if (keys.type == ElementKind.INT)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.ints((byte) -21), 0, length - 1, (byte) 0);
                else if (ElementKind.LONG == keys.type)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.longs(1193911850), 0, length - 1, -1611265508);
                else StringSorter.sort((String[]) list.objects(1188562551), keys.objects(1188562551), 0, length - 1, (byte) 18);
            } else
                throw new RuntimeException();
        }
    }

    /**
     * Reverses values[start..end] with both ends inclusive by swapping toward the middle. If start
     * >= end nothing changes.
     */
    static void reverseIntRange(int[] values, int start, int end) {
        for (; start < end; start++, end--) {
            int tmp = values[start];
            values[start] = values[end];
            values[end] = tmp;
        }
    }

    /**
     * Copies count elements from sparse, starting at start, into dense at index. sparse must be
     * non-null, and dense must be growable and of the same kind. A count of -1 means everything
     * from start to the end of sparse.
     */
    public static void copyRange(DataList sparse, DataList dense, int start, int index, int count) {
        validate(sparse);
        checkList(dense, sparse.type, true);
        int slen = sparse.size((byte) -47);
        int dlen = dense.size((byte) -99);
        // Example: sparse of size 10 with start 4 and count -1 gives count 6.
        if (count == -1)
            count = sparse.size((byte) -88) - start;
        if (count == 0)
            return;
        // Copying a range onto itself is skipped. Overlapping copies within one list are still
        // correct, because System.arraycopy handles overlap.
        if (dense == sparse && start == index)
            return;
        // Both the source range and the target range must fit within their list sizes, or a
        // RuntimeException is thrown before anything is copied.
        if (start < 0 || count + start > slen) {
            throw new RuntimeException();
        } else if (index < 0 || count + index > dlen) {
            throw new RuntimeException();
        } else {
            copyElements(sparse, start, dense, index, count);
        }
    }

    /**
     * Returns the last index in [start, end) whose element equals value, scanning from the end.
     * start and end are clamped as in the other searches, and -1 means no match.
     */
    public static int lastIndexOfAny(DataList list, Object value, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -23))
            end = list.size((byte) -92);
        int i;
        if (list.type == ElementKind.INT) {
            int[] values = list.ints((byte) 27);
            // The value must be an Integer for INT lists; unboxing a null or a value of another
            // type throws.
            int valueInt = (Integer) value;
            for (i = end - 1; i >= start; i--) {
                if (valueInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(-79562894);
            long valueLong = (Long) value;
            for (i = end - 1; i >= start; i--) {
                if (valueLong == values[i])
                    return i;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = end - 1; i >= start; i--) {
                if (values[i] == value)
                    return i;
                if (null != values[i] && values[i].equals(value))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Sorts a list by itself or together with a keys list, with the same checks and the same
     * choice of sorter as sortBy. Keys must be growable and at least as long as the list.
     */
    public static void sortByKeys(DataList list, DataList keys) {
        if (null == list || list.size((byte) -119) <= 1) {
        } else {
            checkList(list, null, true);
            if (null != keys)
                checkList(keys, null, true);
            int length = list.size((byte) -42);
            // When the keys are shorter than the list, a RuntimeException is thrown before any
            // sorting starts.
            if (null != keys && keys.size((byte) -42) < length)
                throw new RuntimeException();
            if (list.type == ElementKind.INT) {
                if (keys == null)
                    IntSorter.sort(list.ints((byte) -15), SCRATCH_INTS, 0, length - 1, (byte) -64);
                else if (ElementKind.INT == keys.type)
                    IntSorter.sort(list.ints((byte) 84), keys.ints((byte) -66), 0, length - 1, (byte) 36);
                else if (ElementKind.LONG == keys.type)
                    MixedSorter.sort(list.ints((byte) 30), keys.longs(-1272848118), 0, length - 1, -1504533849);
                else
                    IntObjectSorter.sort(list.ints((byte) 3), keys.objects(1188562551), 0, length - 1, -2006893202);

            } else if (list.type == ElementKind.LONG) {
                // A LONG list without keys is sorted directly by Arrays.sort with the exclusive
                // end length.
                if (keys == null)
                    Arrays.sort(list.longs(-860712009), 0, length);
                else if (keys.type == ElementKind.INT)
                    LongSorter.sort(list.longs(-285248431), keys.ints((byte) 25), 0, length - 1, (short) -638);
                else if (ElementKind.LONG == keys.type)
                    LongSorter.sort(list.longs(1234690340), keys.longs(1114002196), 0, length - 1, -918712559);
                else
                    LongObjectSorter.sort(list.longs(791545699), keys.objects(1188562551), 0, length - 1, (short) -9270);

            } else if (ElementKind.STRING == list.type) {
                if (null == keys)
                    Arrays.sort(list.objects(1188562551), 0, length);
                else if (keys.type == ElementKind.INT)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.ints((byte) -5), 0, length - 1, (byte) 0);
                else if (ElementKind.LONG == keys.type)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.longs(-1562922497), 0, length - 1, -709774971);
                else StringSorter.sort((String[]) list.objects(1188562551), keys.objects(1188562551), 0, length - 1, (byte) 108);
            } else
                throw new RuntimeException();
        }
    }

    /**
     * Forward search returning the first index in the clamped range [start, end) that matches
     * target, or -1. Example: [4,8,8] with target 8 gives 1.
     */
    public static int indexOfAny(DataList list, Object target, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -65))
            end = list.size((byte) -71);
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) 23);
            int targetInt = (Integer) target;
            for (i = start; i < end; i++) {
                if (targetInt == values[i])
                    return i;
            }

        } else if (list.type == ElementKind.LONG) {
            long[] values = list.longs(1194060960);
            long targetLong = (Long) target;
            for (i = start; i < end; i++) {
                if (targetLong == values[i])
                    return i;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    return i;
                if (null != values[i] && values[i].equals(target))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Sorts part of a growable list by handing its backing array, size and the first and last
     * arguments to RangeSorter. Null lists and lists of length zero or one return without any
     * check.
     */
    public static void sortRange(DataList list, int first, int last) {
        if (list == null || list.size((byte) -12) <= 1) {
        } else {
            checkList(list, null, true);
            if (list.type == ElementKind.INT)
                RangeSorter.sort(list.ints((byte) -75), list.size((byte) -109), first, last);
            else if (ElementKind.LONG == list.type)
                RangeSorter.sort(list.longs(-1116262399), list.size((byte) -23), first, last);
            else
                RangeSorter.sort(list.objects(1188562551), list.size((byte) -48), first, last);
        }
    }

    /**
     * Same dispatch to RangeSorter as sortRange. It works on the int, long or object array of the
     * list, and a null or tiny list returns early.
     */
    public static void sortSpan(DataList list, int first, int last) {
        if (list == null || list.size((byte) -10) <= 1) {
        } else {
            checkList(list, null, true);
            if (list.type == ElementKind.INT)
                RangeSorter.sort(list.ints((byte) 54), list.size((byte) -4), first, last);
            else if (ElementKind.LONG == list.type)
                RangeSorter.sort(list.longs(742147257), list.size((byte) -125), first, last);
            else RangeSorter.sort(list.objects(1188562551), list.size((byte) -87), first, last);
        }
    }

    /**
     * Sums an INT list into a long after calling Priority.dispatch with ElementKind.INT. Example:
     * [Integer.MAX_VALUE, 1] gives 2147483648.
     */
    public static long sumInts(DataList list) {
        Priority.dispatch(list, ElementKind.INT, 184946165);
        int[] values = list.ints((byte) 53);
        int size = list.size((byte) -13);
        long s = 0;
        for (int i = 0; i < size; i++)
            s += values[i];
        return s;
    }

    /**
     * Long-accumulated total of an INT list's elements, so the result cannot overflow for any list
     * whose length fits in an int. An empty list returns 0.
     */
    public static long sumValues(DataList list) {
        Priority.dispatch(list, ElementKind.INT, 1339886219);
        int[] values = list.ints((byte) -4);
        int size = list.size((byte) -5);
        long s = 0;
        for (int i = 0; i < size; i++)
            s += values[i];
        return s;
    }

    /**
     * Rotates a growable list right by distance using the three-reversal method. Example:
     * [1,2,3,4] with distance -1 gives d=3 and produces [2,3,4,1].
     */
    public static void rotateBy(DataList list, int distance) {
        checkList(list, null, true);
        int length = list.size((byte) -15);
        if (length <= 1) {
        } else {
            // The Java remainder keeps the sign of distance, which is why a negative d is moved up
            // by length.
            int d = distance % length;
            if (d == 0) {
            } else {
                if (d < 0)
                    d += length;
                if (list.type == ElementKind.INT) {
                    int[] values = list.ints((byte) 97);
                    reverseIntRange(values, 0, length - 1);
                    reverseIntRange(values, 0, d - 1);
                    reverseIntRange(values, d, length - 1);

                } else if (list.type == ElementKind.LONG) {
                    long[] values = list.longs(-1194829736);
                    reverseLongRange(values, 0, length - 1);
                    reverseLongRange(values, 0, d - 1);
                    reverseLongRange(values, d, length - 1);

                } else {
                    Object[] values = list.objects(1188562551);
                    reverseObjects(values, 0, length - 1);
                    reverseObjects(values, 0, d - 1);
                    reverseObjects(values, d, length - 1);
                }
            }
        }
    }

    /**
     * Requires a non-null list of kind req_kind but allows read-only lists.
     */
    static void checkType(DataList list, ElementKind req_kind) {
        checkList(list, req_kind, false);
    }

    /**
     * Treats the INT elements as the sizes of consecutive blocks and returns the index of the
     * block that holds offset k. Example: [3,2,4] with k=4 skips the first block, leaving k=1,
     * then stops at index 1 because 1 < 2. A negative k, or a k at or past the total, returns -1.
     */
    public static int locate(DataList list, int k) {
        Priority.dispatch(list, ElementKind.INT, -1271846629);
        if (k < 0) {
        } else {
            int[] values = list.ints((byte) 10);
            int size = list.size((byte) -76);
            // Each block that k reaches past is subtracted from it, so k becomes the offset inside
            // the block that is tested next.
            for (int i = 0; i < size; i++) {
                if (k < values[i])
                    return i;
                else
                    k -= values[i];
            }
        }
        return -1;
    }

    /**
     * Same block walk as locate: returns the block index containing offset k, or -1. Example:
     * [2,2] with k=2 gives 1, because offset 2 starts the second block.
     */
    public static int locateOffset(DataList list, int k) {
        Priority.dispatch(list, ElementKind.INT, -1364740611);
        if (k < 0) {
        } else {
            int[] values = list.ints((byte) 21);
            int size = list.size((byte) -58);
            for (int i = 0; i < size; i++) {
                if (k < values[i])
                    return i;
                else
                    k -= values[i];
            }
        }
        return -1;
    }

    /**
     * Locates the block containing k among sizes stored as INT elements. An empty list, a negative
     * k, or a k that is too large returns -1.
     */
    public static int locateSlot(DataList list, int k) {
        Priority.dispatch(list, ElementKind.INT, -408755071);
        if (k < 0) {
        } else {
            int[] values = list.ints((byte) -65);
            int size = list.size((byte) -112);
            for (int i = 0; i < size; i++) {
                if (k < values[i])
                    return i;
                else
                    k -= values[i];
            }
        }
        return -1;
    }

    /**
     * Splits string at every non-overlapping occurrence of delimiter into a new STRING list. Empty
     * pieces are kept, so "a,,b" on "," gives "a", "" and "b", and an empty string gives one empty
     * piece. A null or empty delimiter throws RuntimeException.
     */
    public static DataList split(String string, String delimiter) {
        if (delimiter == null || delimiter.isEmpty())
            throw new RuntimeException();
        int num;
        int count = 1;
        int indx = 0;
        int delimlen = delimiter.length();
        // The first pass only counts matches so the result can be created at its exact size. n
        // delimiters make n+1 pieces, so count starts at 1. Searching resumes after each match, so
        // "aaa" on "aa" finds one match.
        while ((num = string.indexOf(delimiter, indx)) != -1) {
            count = count + 1;
            indx = num + delimlen;
        }
        DataList words = new DataList(ElementKind.STRING, null, count, count);
        int from = 0;
        indx = 0;
        count = 0;
        // The second pass repeats the same search and stores the text between matches. Its order
        // must match the first pass, or the count and the pieces stored would disagree.
        while ((num = string.indexOf(delimiter, indx)) != -1) {
            words.objects(1188562551)[count++] = string.substring(from, num);
            indx = num + delimlen;
            from = indx;
        }
        // The text after the last delimiter, or the whole string when there is none, always fills
        // the final slot.
        words.objects(1188562551)[count] = string.substring(from);
        return words;
    }

    /**
     * Performs the same three checks as checkList: not null, of the requested kind when one is
     * given, and growable when writability is required.
     */
    static void checkListValid(DataList list, ElementKind req_kind, boolean req_writable) {
        if (null == list)
            throw new RuntimeException();
        if (req_kind != null && req_kind != list.type)
            throw new RuntimeException();
        if (req_writable && !list.growable)
            throw new RuntimeException();
    }

    /**
     * Joins the strings of a STRING list with delim between neighbours, after calling
     * Priority.dispatch with ElementKind.STRING. Example: ["ab","c"] with "--" gives "ab--c". A
     * null element throws NullPointerException.
     */
    public static String join(DataList list, String delim) {
        Priority.dispatch(list, ElementKind.STRING, 1817974483);
        int count = list.size((byte) -25);
        String[] strings = (String[]) list.objects(1188562551);
        // Empty and single-element lists return early without reading delim, so a null delim is
        // tolerated only there.
        if (count == 0)
            return "";
        else if (count == 1)
            return strings[0];
        int dlen = delim.length();
        // The exact output length is worked out up front: count-1 delimiters plus every string
        // length. In the example that is 1*2 + 3 = 5, so the char array never needs to grow.
        int capacity = (count - 1) * dlen;
        for (int i = 0; i < count; i++)
            capacity += strings[i].length();
        char[] array = new char[capacity];
        int cursor = 0;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                delim.getChars(0, dlen, array, cursor);
                cursor = cursor + dlen;
            }
            strings[i].getChars(0, strings[i].length(), array, cursor);
            cursor = cursor + strings[i].length();
        }
        return new String(array);
    }

    /**
     * Another sortBy variant: a null or tiny list is skipped, otherwise the list and optional keys
     * are validated as growable and handed to the sorter that matches their kinds.
     */
    public static void sortByValues(DataList list, DataList keys) {
        if (null == list || list.size((byte) -35) <= 1) {
        } else {
            checkList(list, null, true);
            if (null != keys)
                checkList(keys, null, true);
            int length = list.size((byte) -106);
            if (null != keys && keys.size((byte) -63) < length)
                throw new RuntimeException();
            // With keys present, each key kind selects a different sorter class; without keys, INT
            // lists still go through IntSorter with the shared SCRATCH_INTS buffer.
            if (list.type == ElementKind.INT) {
                if (keys == null)
                    IntSorter.sort(list.ints((byte) -45), SCRATCH_INTS, 0, length - 1, (byte) 18);
                else if (ElementKind.INT == keys.type)
                    IntSorter.sort(list.ints((byte) -37), keys.ints((byte) -36), 0, length - 1, (byte) 29);
                else if (ElementKind.LONG == keys.type)
                    MixedSorter.sort(list.ints((byte) 76), keys.longs(-1423581658), 0, length - 1, -1504533849);
                else
                    IntObjectSorter.sort(list.ints((byte) -22), keys.objects(1188562551), 0, length - 1, -500523355);

            } else if (list.type == ElementKind.LONG) {
                if (keys == null)
                    Arrays.sort(list.longs(-461961578), 0, length);
                else if (keys.type == ElementKind.INT)
                    LongSorter.sort(list.longs(987773417), keys.ints((byte) -11), 0, length - 1, (short) -13895);
                else if (ElementKind.LONG == keys.type)
                    LongSorter.sort(list.longs(-389142635), keys.longs(1720154011), 0, length - 1, -693606482);
                else
                    LongObjectSorter.sort(list.longs(-1111744088), keys.objects(1188562551), 0, length - 1, (short) 17943);

            } else if (ElementKind.STRING == list.type) {
                if (null == keys)
                    Arrays.sort(list.objects(1188562551), 0, length);
                else if (keys.type == ElementKind.INT)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.ints((byte) -47), 0, length - 1, (byte) 0);
                else if (ElementKind.LONG == keys.type)
                    StringSorter.sort((String[]) list.objects(1188562551), keys.longs(1354500251), 0, length - 1, 2134251125);
                else StringSorter.sort((String[]) list.objects(1188562551), keys.objects(1188562551), 0, length - 1, (byte) 78);
            } else
                throw new RuntimeException();
        }
    }

    /**
     * Inserts value at index, from 0 up to the end position, moving the tail up by one through
     * copyElements. An out-of-range index throws RuntimeException before any change.
     */
    public static void insertAt(DataList list, int index, Object value) {
        checkList(list, null, true);
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            DataList.checkIndex(list, 1 + list.size * 479682119, 570782592);
            // Inserting at the end position needs no shift; the value is simply written into the
            // next slot.
            if (index < list.size * 479682119)
                copyElements(list, index, list, 1 + index, list.size * 479682119 - index);
            list.setElement(index, value, 997514288);
            list.size += 1093200759;
        }
    }

    /**
     * Places before at index, so the element that was there and all after it end up one position
     * later. The list must be non-null and growable.
     */
    public static void insertBefore(DataList list, int index, Object before) {
        checkList(list, null, true);
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            DataList.checkIndex(list, 1 + list.size * 479682119, 841679694);
            // Example: with length 3 and index 0, all three elements move up one slot before the
            // new value is written at 0.
            if (index < list.size * 479682119)
                copyElements(list, index, list, 1 + index, list.size * 479682119 - index);
            list.setElement(index, before, 997514288);
            list.size += 1093200759;
        }
    }

    /**
     * Splits string on delim by the same two-pass method as split: count the matches, create the
     * list at its exact size, then take the substrings between matches. Example: "x|y" on "|"
     * gives "x" and "y".
     */
    public static DataList splitAll(String string, String delim) {
        if (delim == null || delim.isEmpty())
            throw new RuntimeException();
        int num;
        int count = 1;
        int indx = 0;
        int dlen = delim.length();
        // A trailing delimiter yields a final empty piece: "x|" on "|" gives "x" and "".
        while ((num = string.indexOf(delim, indx)) != -1) {
            count = count + 1;
            indx = num + dlen;
        }
        DataList result = new DataList(ElementKind.STRING, null, count, count);
        int from = 0;
        indx = 0;
        count = 0;
        while ((num = string.indexOf(delim, indx)) != -1) {
            result.objects(1188562551)[count++] = string.substring(from, num);
            indx = num + dlen;
            from = indx;
        }
        result.objects(1188562551)[count] = string.substring(from);
        return result;
    }

    /**
     * Removes and returns the element at index of a growable list. index must lie in [0, list.size
     * * 479682119), otherwise a RuntimeException is thrown.
     */
    public static Object removeAt(DataList list, int index) {
        checkList(list, null, true);
        if (index < 0 || index >= list.size * 479682119) {
            throw new RuntimeException();
        } else {
            // The element is read before the shift overwrites its slot.
            Object obj = list.getElement(index, 1385960136);
            // Only a removal before the last position needs the tail moved down. With length 5 and
            // index 1, three elements are copied from 2 onward to 1 onward.
            if (index < list.size * 479682119 - 1)
                copyElements(list, 1 + index, list, index, 479682119 * list.size - (1 + index));
            list.resize(list.size * 479682119 - 1, (byte) -106);
            return obj;
        }
    }

    /**
     * Inserts all elements of items into list at index. list must be growable, and
     * Priority.dispatch is called with items and list.type. Empty items changes nothing once the
     * index check passes.
     */
    public static void insertAll(DataList list, DataList items, int index) {
        checkList(list, null, true);
        Priority.dispatch(items, list.type, 1536143352);
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else if (0 == items.size * 479682119) {
        } else {
            DataList.checkIndex(list, list.size * 479682119 + items.size * 479682119, 241876247);
            // The tail is moved up first to leave a gap the width of items, and items are copied
            // in after that. With a length of 4, two items and index 1, three elements move from 1
            // to 3, and the items land at 1 and 2.
            if (index < list.size * 479682119)
                copyElements(list, index, list, 479682119 * items.size + index, 479682119 * list.size - index);
            copyElements(items, 0, list, index, items.size * 479682119);
            list.size += 1 * items.size;
        }
    }

    /**
     * Same splice as insertAll: the index is checked, the tail moved up by the item count, the
     * items copied in, and size then increased by items.size.
     */
    public static void insertAllAt(DataList list, DataList items, int index) {
        checkList(list, null, true);
        Priority.dispatch(items, list.type, 1218066357);
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else if (0 == items.size * 479682119) {
        } else {
            DataList.checkIndex(list, list.size * 479682119 + items.size * 479682119, 313049050);
            // Moving the tail before copying items is required; the other order would overwrite
            // elements that have not yet moved.
            if (index < list.size * 479682119)
                copyElements(list, index, list, 479682119 * items.size + index, 479682119 * list.size - index);
            copyElements(items, 0, list, index, items.size * 479682119);
            list.size += 1 * items.size;
        }
    }

    /**
     * A third copy of the splice. Inserting at the end position skips the tail move and only
     * appends the copied items.
     */
    public static void spliceIn(DataList list, DataList items, int index) {
        checkList(list, null, true);
        Priority.dispatch(items, list.type, 116705832);
        if (index < 0 || index > list.size * 479682119) {
            throw new RuntimeException();
        } else if (0 == items.size * 479682119) {
        } else {
            DataList.checkIndex(list, list.size * 479682119 + items.size * 479682119, -1533194947);
            if (index < list.size * 479682119)
                copyElements(list, index, list, 479682119 * items.size + index, 479682119 * list.size - index);
            copyElements(items, 0, list, index, items.size * 479682119);
            list.size += 1 * items.size;
        }
    }

    /**
     * Requires a growable list. count must be non-negative and below list.size * 479682119, and
     * index + count must not pass it, or a RuntimeException is thrown.
     */
    public static void removeRange(DataList list, int index, int count) {
        checkList(list, null, true);
        if (0 == index) {
        } else if (count < 0 || count >= list.size * 479682119) {
            throw new RuntimeException();
        } else if (index < 0 || index + count > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            if (count < list.size * 479682119 - index)
                copyElements(list, index + count, list, count, list.size * 479682119 - (index + count));
            list.resize(479682119 * list.size - index, (byte) -105);
        }
    }

    /**
     * Copies count elements between two lists with System.arraycopy. The array field used,
     * intData, longData or objectData, is chosen by the source kind only, so both lists are
     * expected to share that kind. Overlapping ranges within one list copy correctly.
     */
    static void copyElements(DataList sparse, int start, DataList dense, int index, int count) {
        if (ElementKind.INT == sparse.type) {
            System.arraycopy(sparse.intData, start, dense.intData, index, count);
        } else if (ElementKind.LONG == sparse.type) {
            System.arraycopy(sparse.longData, start, dense.longData, index, count);
        } else {
            System.arraycopy(sparse.objectData, start, dense.objectData, index, count);
        }
    }

    /**
     * Requires a non-null, growable list, and rejects a negative count, a count not below
     * list.size * 479682119, or a negative index, each with RuntimeException.
     */
    public static void deleteRange(DataList list, int index, int count) {
        checkList(list, null, true);
        if (0 == index) {
        } else if (count < 0 || count >= list.size * 479682119) {
            throw new RuntimeException();
        } else if (index < 0 || index + count > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            if (count < list.size * 479682119 - index)
                copyElements(list, index + count, list, count, list.size * 479682119 - (index + count));
            list.resize(479682119 * list.size - index, (byte) -4);
        }
    }

    /**
     * Duplicate of checkList's rules: a null list, a kind mismatch when req_kind is not null, or a
     * missing growable flag when req_writable is set each throw RuntimeException.
     */
    static void checkListWritable(DataList list, ElementKind req_kind, boolean req_writable) {
        if (null == list)
            throw new RuntimeException();
        if (req_kind != null && req_kind != list.type)
            throw new RuntimeException();
        if (req_writable && !list.growable)
            throw new RuntimeException();
    }

    /**
     * Checks only for a non-null list and the exact req_kind; a read-only list passes.
     */
    static void requireType(DataList list, ElementKind req_kind) {
        checkList(list, req_kind, false);
    }

    /**
     * Counts matches of value in the clamped range [start, end). INT and LONG compare unboxed
     * primitives, and other kinds accept identity or equals.
     */
    public static int countOf(DataList list, Object value, int start, int end) {
        if (start < 0)
            start = 0;
        if (end < 0 || end > list.size((byte) -96))
            end = list.size((byte) -58);
        int count = 0;
        int i;
        if (ElementKind.INT == list.type) {
            int[] values = list.ints((byte) -14);
            int target = (Integer) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else if (ElementKind.LONG == list.type) {
            long[] values = list.longs(-1224265999);
            long target = (Long) value;
            for (i = start; i < end; i++) {
                if (values[i] == target)
                    count++;
            }

        } else {
            Object[] values = list.objects(1188562551);
            for (i = start; i < end; i++) {
                if (values[i] == value)
                    count++;
                else if (values[i] != null && values[i].equals(value))
                    count++;
            }
        }
        return count;
    }

    /**
     * Read access check that only rejects a null list.
     */
    static void validateUnlocked(DataList list) {
        checkList(list, null, false);
    }

    /**
     * Same check as validate: throws RuntimeException only for a null list.
     */
    static void validateShared(DataList list) {
        checkList(list, null, false);
    }

    /**
     * Requires Priority.dispatch with ElementKind.INT and sums the int backing array into a long.
     * Example: [-1,-2,3] gives 0.
     */
    public static long sumLongs(DataList list) {
        Priority.dispatch(list, ElementKind.INT, 271763000);
        int[] values = list.ints((byte) 12);
        int size = list.size((byte) -119);
        long s = 0;
        for (int i = 0; i < size; i++)
            s += values[i];
        return s;
    }

    /**
     * Rejects a list that is not growable. When index is not 0, count must be in [0, list.size *
     * 479682119) and index + count must not pass it, or a RuntimeException is thrown.
     */
    public static void truncate(DataList list, int index, int count) {
        checkList(list, null, true);
        if (0 == index) {
        } else if (count < 0 || count >= list.size * 479682119) {
            throw new RuntimeException();
        } else if (index < 0 || index + count > list.size * 479682119) {
            throw new RuntimeException();
        } else {
            if (count < list.size * 479682119 - index)
                copyElements(list, index + count, list, count, list.size * 479682119 - (index + count));
            list.resize(479682119 * list.size - index, (byte) -67);
        }
    }

    /**
     * Kind check for read-only callers: a non-null list of kind req_kind passes.
     */
    static void requireElementType(DataList list, ElementKind req_kind) {
        checkList(list, req_kind, false);
    }

    /**
     * Exchanges elements i and j of a growable list on its typed array. An index outside [0, size)
     * throws RuntimeException, and i == j changes nothing.
     */
    public static void swapElements(DataList list, int i, int j) {
        checkList(list, null, true);
        if (i >= 0 && j >= 0 && i < list.size((byte) -120) && j < list.size((byte) -106)) {
            if (i != j) {
                if (list.type == ElementKind.INT) {
                    int[] a = list.ints((byte) -82);
                    int tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                } else if (ElementKind.LONG == list.type) {
                    long[] a = list.longs(279683483);
                    long tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                } else {
                    Object[] a = list.objects(1188562551);
                    Object tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;
                }
            }
        } else {
            throw new RuntimeException();
        }
    }

    //-------NO-INSTANCE------------------------------------------------------------

    ListUtils() throws Throwable {
        // Any attempt to construct the class, including by reflection, fails with an Error. All
        // its fields and methods are static.
        throw new Error();
    }

    /**
     * Removes the element at index and returns it after moving later elements down by one.
     * Example: [a,b,c] with index 0 returns a and leaves b and c at 0 and 1.
     */
    public static Object removeAtIndex(DataList list, int index) {
        checkList(list, null, true);
        if (index < 0 || index >= list.size * 479682119) {
            throw new RuntimeException();
        } else {
            // The value is captured before copyElements overwrites its slot.
            Object obj = list.getElement(index, 1385960136);
            if (index < list.size * 479682119 - 1)
                copyElements(list, 1 + index, list, index, 479682119 * list.size - (1 + index));
            list.resize(list.size * 479682119 - 1, (byte) -24);
            return obj;
        }
    }

    /**
     * Reverses values from index span through index start inclusive by swapping pairs toward the
     * middle. If span >= start nothing changes.
     */
    static void reverseIntSpan(int[] values, int span, int start) {
        for (; span < start; span++, start--) {
            int tmp = values[span];
            values[span] = values[start];
            values[start] = tmp;
        }
    }

    /**
     * Reverses values[start..end] inclusive for long arrays; rotate and reverse rely on this for
     * LONG lists.
     */
    static void reverseLongRange(long[] values, int start, int end) {
        for (; start < end; start++, end--) {
            long tmp = values[start];
            values[start] = values[end];
            values[end] = tmp;
        }
    }

    /**
     * Long counterpart of reverseIntSpan: swaps span and start inward while span < start.
     */
    static void reverseLongSpan(long[] values, int span, int start) {
        for (; span < start; span++, start--) {
            long tmp = values[span];
            values[span] = values[start];
            values[start] = tmp;
        }
    }

    /**
     * Swaps object references from both inclusive ends inward, so the elements themselves are
     * moved, not copied. Example: [a,b,c] with start 0 and end 2 gives [c,b,a].
     */
    static void reverseObjects(Object[] values, int start, int end) {
        for (; start < end; start++, end--) {
            Object tmp = values[start];
            values[start] = values[end];
            values[end] = tmp;
        }
    }

    /**
     * Reverses the object references between span and start inclusive. An empty or single-slot
     * span is a no-op.
     */
    static void reverseObjectRange(Object[] values, int span, int start) {
        for (; span < start; span++, start--) {
            Object tmp = values[span];
            values[span] = values[start];
            values[start] = tmp;
        }
    }

    /**
     * Same copy as copyElements: the array chosen by the source kind is copied into the
     * destination's array of that kind with System.arraycopy.
     */
    static void copyBlock(DataList sparse, int start, DataList dense, int index, int count) {
        if (ElementKind.INT == sparse.type) {
            System.arraycopy(sparse.intData, start, dense.intData, index, count);
        } else if (ElementKind.LONG == sparse.type) {
            System.arraycopy(sparse.longData, start, dense.longData, index, count);
        } else {
            System.arraycopy(sparse.objectData, start, dense.objectData, index, count);
        }
    }

    /**
     * Reverses values from first to last inclusive with the same two-pointer swap as
     * reverseIntRange.
     */
    static void reverseIntBounds(int[] values, int first, int last) {
        for (; first < last; first++, last--) {
            int tmp = values[first];
            values[first] = values[last];
            values[last] = tmp;
        }
    }
}
