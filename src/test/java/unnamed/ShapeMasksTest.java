/*
 * Checks ShapeMasks against its expected tables. fillShapeTables builds eight slots of 16-cell
 * byte masks, where -1 marks a covered cell, and a second call leaves the built tables alone.
 * adjustRotation and mapShapeType send shapes 9 to 11 to other slots with a shifted rotation.
 * countBits counts set bits across the whole 32-bit int.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ShapeMasksTest {
    /**
     * The byte a mask holds for a covered cell, so the expected arrays below read as pictures.
     */
    static final byte X = -1;

    @Test
    void tablesHoldEachShapeInFourRotations() {
        ShapeMasks shapes = new ShapeMasks(4);
        shapes.fillShapeTables((byte) 1);
        // Eight slots, each a list of masks; with size 4 every mask has 4 * 4 = 16 cells.
        assertEquals(8, shapes.masks.length);
        for (byte[][] slot : shapes.masks) {
            for (byte[] mask : slot) {
                assertEquals(16, mask.length);
            }
        }
        // Slot 0: a triangle including the diagonal, then the same upside down.
        assertArrayEquals(new byte[] {X, 0, 0, 0, X, X, 0, 0, X, X, X, 0, X, X, X, X}, shapes.masks[0][0]);
        // Read as rows of four, rotation 0 covers 1, 2, 3, 4 cells per row and this one covers 4,
        // 3, 2, 1: the same triangle flipped.
        assertArrayEquals(new byte[] {X, X, X, X, X, X, X, 0, X, X, 0, 0, X, 0, 0, 0}, shapes.masks[0][1]);
        // A second call keeps the tables already built.
        byte[][][] built = shapes.masks;
        shapes.fillShapeTables((byte) 1);
        // assertSame checks the reference, so rebuilding equal tables would fail here.
        assertSame(built, shapes.masks);
    }

    @Test
    void shapesNineToElevenReuseOtherSlotsWithTheRotationShifted() {
        ShapeMasks shapes = new ShapeMasks(4);
        // Shape 9 adds one to the rotation, 3 wrapping to 0; shapes 10 and 11 take one off, 0
        // wrapping to 3; shape 5 keeps it.
        assertEquals(3, ShapeMasks.adjustRotation(shapes, 2, 9, (byte) 1));
        assertEquals(0, ShapeMasks.adjustRotation(shapes, 3, 9, (byte) 1));
        assertEquals(3, ShapeMasks.adjustRotation(shapes, 0, 10, (byte) 1));
        assertEquals(1, ShapeMasks.adjustRotation(shapes, 2, 11, (byte) 1));
        assertEquals(2, ShapeMasks.adjustRotation(shapes, 2, 5, (byte) 1));
        // The key is passed through as it stands; with it shapes 9 and 10 give slot 1, 11 gives 8,
        // and 5 stays 5.
        int key = 1988636944;
        assertEquals(1, ShapeMasks.mapShapeType(shapes, 9, key));
        assertEquals(1, ShapeMasks.mapShapeType(shapes, 10, key));
        assertEquals(8, ShapeMasks.mapShapeType(shapes, 11, key));
        assertEquals(5, ShapeMasks.mapShapeType(shapes, 5, key));
    }

    @Test
    void countBitsCountsAllThirtyTwoBits() {
        // 11 is binary 1011, three bits; -1 and MIN_VALUE show that the sign bit is counted too.
        assertEquals(3, ShapeMasks.countBits(11, 0));
        assertEquals(8, ShapeMasks.countBits(0xff, 0));
        assertEquals(32, ShapeMasks.countBits(-1, 0));
        assertEquals(1, ShapeMasks.countBits(Integer.MIN_VALUE, 0));
    }
}
