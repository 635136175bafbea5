/*
 * Tests a fixed eight-slot pair of int keys and shorts built from a source: the given pairs fill
 * the front, the remaining slots hold -1, and a source with null arrays gives all -1. More than
 * eight pairs, or fewer shorts than ints, throw IndexOutOfBoundsException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PairedArraysTest {
    static ArraySource source(int[] ints, short[] shorts) {
        ArraySource source = new ArraySource();
        source.ints = ints;
        source.shorts = shorts;
        return source;
    }

    @Test
    void pairsAreCopiedAndTheRestMarkedEmpty() {
        PairedArrays pairs = new PairedArrays(source(new int[] {5, 6}, new short[] {1, 2}));
        assertArrayEquals(new int[] {5, 6, -1, -1, -1, -1, -1, -1}, pairs.getKeys());
        assertArrayEquals(new short[] {1, 2, -1, -1, -1, -1, -1, -1}, pairs.getShorts());
        // Slot 7 is the last of the eight.
        pairs.setEntry(7, 9, (short) 3);
        assertArrayEquals(new int[] {5, 6, -1, -1, -1, -1, -1, 9}, pairs.getKeys());
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1}, new PairedArrays(source(null, null)).getKeys());
    }

    @Test
    void moreThanEightPairsOrAShortShortArrayThrow() {
        assertThrows(IndexOutOfBoundsException.class, () -> new PairedArrays(source(new int[9], new short[9])));
        assertThrows(IndexOutOfBoundsException.class, () -> new PairedArrays(source(new int[3], new short[2])));
    }
}
