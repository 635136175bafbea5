/*
 * Checks Quaternion construction, composition, normalising, negation and pooling. It also checks
 * the per-step rectangles and radii that RotatedBounds precomputes for a rotated box. Finally it
 * checks Tween, which interpolates a TilePosition between a start and a queued target across
 * client cycles, including scene shifts and level wraparound.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class GeometryTest {
    static final float HALF_PI = (float) (Math.PI / 2);
    /**
     * R is sin and cos of π/4, so a quarter turn about one axis has that axis component and w both
     * equal to R.
     */
    static final float R = (float) Math.sqrt(0.5);

    static void assertQuat(float x, float y, float z, float w, Quaternion q) {
        assertEquals(x, q.x, 1e-5f, "x");
        assertEquals(y, q.y, 1e-5f, "y");
        assertEquals(z, q.z, 1e-5f, "z");
        assertEquals(w, q.w, 1e-5f, "w");
    }

    static TilePosition tile(int x, int y, int level) {
        TilePosition p = new TilePosition();
        TilePosition.setPosition(p, x, y, (byte) 0);
        p.setLevel(level, (short) 0);
        return p;
    }

    @Test
    void quaternionRotationsComposeAndPoolHandsBackIdentity() {
        Quaternion q = new Quaternion();
        // Axis z with angle π/2 gives (0, 0, sin π/4, cos π/4) = (0, 0, R, R); multiplying this by
        // itself gives a half turn, (0, 0, 1, 0).
        Quaternion.setAxisAngle(q, 0f, 0f, 1f, HALF_PI, 0);
        assertQuat(0f, 0f, R, R, q);
        Quaternion quarter = new Quaternion(q);
        q.multiply(quarter, 0);
        assertQuat(0f, 0f, 1f, 0f, q);

        // Yaw alone is a rotation about Y; rotateBetween X and Y axes is a quarter turn about Z.
        Quaternion euler = new Quaternion();
        euler.setEuler(HALF_PI, 0f, 0f);
        assertQuat(0f, R, 0f, R, euler);
        Quaternion between = new Quaternion();
        between.rotateBetween(new Canvas(1f, 0f, 0f), new Canvas(0f, 1f, 0f), 0);
        assertQuat(0f, 0f, R, R, between);

        Quaternion scaled = new Quaternion(0f, 0f, 0f, 2f);
        Quaternion.normalize(scaled);
        assertQuat(0f, 0f, 0f, 1f, scaled);
        // copyNegated flips the vector part but keeps w, turning (0, 0, R, R) into (0, 0, −R, R),
        // which is the inverse rotation.
        assertQuat(0f, 0f, -R, R, Quaternion.copyNegated(between));

        // A released quaternion goes back to a pool, and acquire hands out that same object reset
        // to identity.
        Quaternion.release(q, 0);
        Quaternion reused = Quaternion.acquire();
        assertSame(q, reused);
        assertQuat(0f, 0f, 0f, 1f, reused);
    }

    @Test
    void rotatedBoundsTurnTheRectangleAndItsCentre() {
        RotatedBounds b = new RotatedBounds(0, 0, 100, 0);
        // Half extents 36 and 256. At step 0 the offset (100, 0) puts the centre at (0, 100).
        assertEquals(new Rectangle(-256, 64, 512, 72), b.boundsFull[0]);
        assertEquals(256, b.radiusX[0]);
        assertEquals(0, b.radiusY[0]);
        // Step 4 is a quarter turn: the sides swap and the offset centre moves to (-100, 0).
        assertEquals(new Rectangle(-136, -256, 72, 512), b.boundsFull[4]);
        // The lower and upper rectangles split the full one at y = 0 into halves of 256 each,
        // spanning −256..0 and 0..256.
        assertEquals(new Rectangle(-136, -256, 72, 256), b.boundsLower[4]);
        assertEquals(new Rectangle(-136, 0, 72, 256), b.boundsUpper[4]);
        // The radii swap along with the sides: 256 lies along x at step 0 and along y at step 4.
        assertEquals(0, b.radiusX[4]);
        assertEquals(256, b.radiusY[4]);
    }

    @Test
    void tweenMovesOverCyclesAndEndsOnTarget() {
        // frameFraction is static and shared, so it is zeroed to keep values left by other code
        // out of the interpolation.
        FramePacer.frameFraction = 0.0;
        Tween tween = new Tween();
        Cursor cursor = new Cursor();
        cursor.cursor.copyFrom(tile(10, 20, 0), (byte) 0);
        // Queued at cycle 7: the move lasts until cycle 10, from cycle 0 (one before the start).
        cursor.count = 7 * -1917314527;
        tween.begin(tile(0, 0, 0), cursor, 1, 0);
        TilePosition out = new TilePosition();
        // Cycle 5 is halfway through the span from 0 to 10, so (0, 0)→(10, 20) gives (5, 10).
        // advance returns false while the move is unfinished and true once it reaches the target.
        assertFalse(tween.advance(out, 5, 0, (byte) 0));
        assertEquals(5, out.getTileX(0));
        assertEquals(10, out.getTileY(0));
        assertTrue(tween.advance(out, 12, 0, (byte) 0));
        assertEquals(10, out.getTileX(0));
        assertEquals(20, out.getTileY(0));

        // A scene shift moves both ends of a move in progress; a move whose end is not after its
        // start snaps to the target.
        tween.begin(tile(0, 0, 0), cursor, 1, 0);
        // The shift moves the start to (−4, 2) and the target to (6, 22), so the halfway point
        // becomes (1, 12).
        tween.translate(-4, 2, 0);
        assertFalse(tween.advance(out, 5, 0, (byte) 0));
        assertEquals(1, out.getTileX(0));
        assertEquals(12, out.getTileY(0));
        tween.begin(out, cursor, 11, 0);
        assertTrue(tween.advance(out, 11, 0, (byte) 0));
        assertEquals(10, out.getTileX(0));
        assertEquals(20, out.getTileY(0));
    }

    @Test
    void tweenLevelTakesTheShorterWayRoundAndRatioIsClamped() {
        TilePosition out = new TilePosition();
        // The straight midpoint of 2000 and 100 would be 1050, but the result is 26 in both
        // directions, so the level goes the shorter way round its wrap.
        Tween.lerp(tile(0, 0, 2000), tile(0, 0, 100), 0.5f, out);
        assertEquals(26, out.getLevel(0));
        Tween.lerp(tile(0, 0, 100), tile(0, 0, 2000), 0.5f, out);
        assertEquals(26, out.getLevel(0));
        // A ratio of 3 would overshoot to (32, 64); clamping it to 1 lands exactly on (12, 24).
        Tween.lerp(tile(2, 4, 0), tile(12, 24, 0), 3f, out);
        assertEquals(12, out.getTileX(0));
        assertEquals(24, out.getTileY(0));
    }
}
