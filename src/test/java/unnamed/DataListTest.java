/*
 * Checks the typed list DataList and the ListUtils operations on it: storage by element kind with
 * a default fill, growth and clearing, index guards, the serialised layout, and insert, remove,
 * sort, search, split, join, compare and rotate. The helpers ints and objects copy the backing
 * array only up to the list length, since the array can be longer than the list, and strings fills
 * a STRING list's backing array directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DataListTest {
    static int[] ints(DataList list) {
        return Arrays.copyOf(list.getIntData((byte) 0), list.getLength((byte) 0));
    }

    static Object[] objects(DataList list) {
        return Arrays.copyOf(list.getObjectData(0), list.getLength((byte) 0));
    }

    static DataList strings(String... values) {
        DataList list = new DataList(ElementKind.STRING, null, values.length, values.length);
        System.arraycopy(values, 0, list.getObjectData(0), 0, values.length);
        return list;
    }

    @Test
    void typedStorageFillsDefaultsGrowsByHalfAndClearsOnShrink() {
        DataList list = new DataList(ElementKind.INT, 7, 3, 5);
        assertArrayEquals(new int[] {7, 7, 7}, ints(list));
        list.truncate(6, 0);
        // capacity 5 grows to max(6, 5 + 5 / 2) = 7; the new slots get the default
        assertEquals(7, list.capacity * -1472786963);
        assertArrayEquals(new int[] {7, 7, 7, 7, 7, 7}, ints(list));
        list.truncate(1, 0);
        // Shrinking to length 1 writes 0, not the default 7, into the freed slot.
        assertEquals(0, list.getIntData((byte) 0)[1]);

        DataList longs = new DataList(ElementKind.LONG, 0L, 2, 2);
        longs.setElement(1, 9L, 997514288);
        assertEquals(9L, longs.getElement(1, 1385960136));
        assertNull(new DataList(ElementKind.STRING, null, 2, 2).getElementAt(1));
    }

    @Test
    void guardsLimitsAndFixedListsThrow() {
        DataList list = DataList.ofInts(new int[] {1});
        // A wrong check value, an index of 5001 and an insert into a list made by ofStrings all
        // throw.
        assertThrows(RuntimeException.class, () -> list.getElement(0, 1));
        assertThrows(RuntimeException.class, () -> DataList.checkIndex(list, 5001, 0));
        assertThrows(RuntimeException.class, () -> ListUtils.insert(DataList.ofStrings(new String[] {"a"}), 0, "b"));
    }

    @Test
    void writeToLaysOutCountTagAndElements() {
        Buffer buffer = new Buffer(32);
        DataList.ofInts(new int[] {5, -1}).writeTo(buffer);
        strings("ab").writeTo(buffer);
        // 17 bytes in all: for the int list a two-byte count 2, kind tag 0 and two four-byte ints
        // (11 bytes), then for the string list count 1, tag 2 and "ab" with its 0 terminator (6
        // bytes).
        assertEquals(17, buffer.offset * 140499425);
        assertArrayEquals(new byte[] {0, 2, 0, 0, 0, 0, 5, -1, -1, -1, -1, 0, 1, 2, 'a', 'b', 0},
                Arrays.copyOf(buffer.array, 17));
    }

    @Test
    void insertAndRemoveShiftTheTail() {
        DataList list = DataList.ofInts(new int[] {1, 2, 3});
        ListUtils.insert(list, 1, 9);
        // Index 4 equals the length, so this insert appends.
        ListUtils.insert(list, 4, 4);
        assertArrayEquals(new int[] {1, 9, 2, 3, 4}, ints(list));
        assertEquals(1, ListUtils.removeAtIndex(list, 0));
        // deleteRange takes the number of elements first, then the start
        ListUtils.deleteRange(list, 2, 1);
        // Trace: [9, 2, 3, 4] loses two elements from index 1, leaving [9, 4].
        assertArrayEquals(new int[] {9, 4}, ints(list));
        ListUtils.insertAll(list, DataList.ofInts(new int[] {7, 8}), 1);
        assertArrayEquals(new int[] {9, 7, 8, 4}, ints(list));
        // Index 5 is past the length 4, index 4 is past the last element, and a STRING list cannot
        // be inserted into an INT list.
        assertThrows(RuntimeException.class, () -> ListUtils.insert(list, 5, 0));
        assertThrows(RuntimeException.class, () -> ListUtils.removeAtIndex(list, 4));
        assertThrows(RuntimeException.class, () -> ListUtils.insertAll(list, strings("x"), 0));
    }

    @Test
    void sortsMoveTheKeysWithTheValues() {
        DataList values = DataList.ofInts(new int[] {3, 1, 2, 1});
        DataList keys = strings("c", "a", "b", "a2");
        // keys is reordered along with values; only slots 2 and 3 are checked because the two 1s
        // tie.
        ListUtils.sortBy(values, keys);
        assertArrayEquals(new int[] {1, 1, 2, 3}, ints(values));
        assertEquals("b", objects(keys)[2]);
        assertEquals("c", objects(keys)[3]);

        DataList names = strings("b", "c", "a");
        DataList ids = DataList.ofInts(new int[] {2, 3, 1});
        ListUtils.sortBy(names, ids);
        assertArrayEquals(new Object[] {"a", "b", "c"}, objects(names));
        assertArrayEquals(new int[] {1, 2, 3}, ints(ids));

        DataList longs = new DataList(ElementKind.LONG, 0L, 3, 3);
        longs.setElement(0, 5L, 997514288);
        DataList longKeys = DataList.ofInts(new int[] {50, 0, 0});
        // The long 5 sorts to the end and its key 50 moves with it; lists of unequal length throw.
        ListUtils.sortBy(longs, longKeys);
        assertEquals(5L, longs.getElement(2, 1385960136));
        assertEquals(50, ints(longKeys)[2]);
        assertThrows(RuntimeException.class, () -> ListUtils.sortBy(values, DataList.ofInts(new int[] {1})));

        DataList range = DataList.ofInts(new int[] {5, 4, 3, 2, 1});
        // The end is exclusive: indices 1 to 3 are sorted while the 5 and 1 at the ends stay; -1
        // and -1 sort the whole list.
        ListUtils.sortRange(range, 1, 4);
        assertArrayEquals(new int[] {5, 2, 3, 4, 1}, ints(range));
        ListUtils.sortRange(range, -1, -1);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, ints(range));
    }

    @Test
    void searchesClampTheirRangeAndKeepTheFirstTie() {
        DataList list = DataList.ofInts(new int[] {4, 9, 4, 9});
        // The end 99 is clamped to the length, and from index 1 the first 4 is at index 2.
        assertEquals(2, ListUtils.indexOf(list, 4, 1, 99));
        assertEquals(2, ListUtils.lastIndexOf(list, 4, -5, -1));
        // The range 3 to 4 holds only the 9 at index 3.
        assertEquals(-1, ListUtils.indexOf(list, 4, 3, 4));
        assertEquals(2, ListUtils.count(list, 9, 0, -1));
        // On ties the first index wins: max 9 at 1 rather than 3, min 4 at 0 rather than 2; the
        // sum 4 + 9 + 4 + 9 = 26 comes back as a long.
        assertEquals(1, ListUtils.indexOfMax(list));
        assertEquals(0, ListUtils.indexOfMin(list));
        assertEquals(2, ListUtils.indexOfMin(strings("b", "c", "a")));
        // A null element matches a null search value.
        assertEquals(1, ListUtils.indexOf(new DataList(ElementKind.STRING, null, 2, 2), null, 1, 2));
        assertEquals(26L, ListUtils.sum(list));
        assertEquals(1, ListUtils.locate(DataList.ofInts(new int[] {3, 2, 4}), 4));
    }

    @Test
    void splitJoinCompareAndRotate() {
        // A trailing separator yields a trailing empty string; matches do not overlap, so "aaa"
        // split by "aa" gives "" and "a"; an empty separator throws.
        assertArrayEquals(new Object[] {"a", "b", ""}, objects(ListUtils.split("a,b,", ",")));
        assertArrayEquals(new Object[] {"", "a"}, objects(ListUtils.split("aaa", "aa")));
        assertThrows(RuntimeException.class, () -> ListUtils.split("a", ""));
        assertEquals("a, b, ", ListUtils.join(ListUtils.split("a,b,", ","), ", "));
        assertEquals("", ListUtils.join(strings(), "-"));

        // A list that is a prefix of another compares lower; elements decide before length, so "b"
        // beats "a", "z"; null is lower than an empty list; mismatched kinds throw.
        assertEquals(-1, ListUtils.compare(DataList.ofInts(new int[] {1, 2}), DataList.ofInts(new int[] {1, 2, 0})));
        assertEquals(1, ListUtils.compare(strings("b"), strings("a", "z")));
        assertEquals(-1, ListUtils.compare(null, strings()));
        assertThrows(RuntimeException.class, () -> ListUtils.compare(strings("a"), DataList.ofInts(new int[] {1})));

        DataList list = DataList.ofInts(new int[] {1, 2, 3, 4, 5});
        // A positive count rotates right and a negative one left: [4, 5, 1, 2, 3] moved left by 3
        // gives [2, 3, 4, 5, 1].
        ListUtils.rotate(list, 2);
        assertArrayEquals(new int[] {4, 5, 1, 2, 3}, ints(list));
        ListUtils.rotate(list, -3);
        assertArrayEquals(new int[] {2, 3, 4, 5, 1}, ints(list));
    }
}
