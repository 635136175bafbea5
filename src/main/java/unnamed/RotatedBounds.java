/*
 * Precomputes, for 16 evenly spaced rotations, where the corners of a rotated box lie and which
 * rectangles enclose it, so other code can look up a rotation's geometry by step index. The
 * constructor fills seven tables, each indexed 0 to 15, from the offset and the half sizes held in
 * ShapeBase. The four-argument constructor passes fixed extents and kind 0.
 */
package unnamed;

public class RotatedBounds extends ShapeBase {
    final int[] radiusY;
    final int[] radiusX;
    final Rect[] boundsUpper;
    final Rect[] boundsLower;
    final Rect[] boundsFull;
    final int[][] ys;
    final int[][] xs;

    RotatedBounds(int x, int y, int offsetX, int offsetY, int packedExtents, int kind) {
        super(x, y, offsetX, offsetY, packedExtents, kind);
        this.xs = new int[16][4];
        this.ys = new int[16][4];
        this.radiusX = new int[16];
        this.radiusY = new int[16];
        this.boundsFull = new Rect[16];
        this.boundsLower = new Rect[16];
        this.boundsUpper = new Rect[16];

        // Precompute corner offsets and bounding rectangles for 16 rotation steps
        for (int step = 0; step < 16; ++step) {
            // Steps are 128 apart, and 16 steps make 2048, the full range that the & 2047 mask
            // wraps; for example, step 3 gives angle 384.
            int angle = step * 128;
            int sin = Trig.sine[angle & 2047];
            int cos = TrigMath.cosine(angle, 2098693439);
            // Rotates the offset by the angle; each product with a trig value is shifted right by
            // 16, treating that value as a fixed-point fraction.
            int rotatedX = -(offsetX * sin - cos * offsetY >> 16);
            int rotatedY = offsetX * cos + sin * offsetY >> 16;
            int cornerX1 = this.halfWidth * -2139010701 * sin - 1588128873 * this.halfHeight * cos >> 16;
            int cornerY1 = 1588128873 * this.halfHeight * sin + cos * (this.halfWidth * -2139010701) >> 16;
            int cornerX2 = cos * (this.halfHeight * 1588128873) + this.halfWidth * -2139010701 * sin >> 16;
            int cornerY2 = this.halfHeight * 1588128873 * sin - cos * (-2139010701 * this.halfWidth) >> 16;
            this.xs[step] = new int[4];
            this.ys[step] = new int[4];
            // Corners 0 and 2 mirror each other about the rotated offset, as do corners 1 and 3,
            // so the four points trace the box around that centre.
            this.xs[step][0] = rotatedX - cornerX1;
            this.ys[step][0] = cornerY1 + rotatedY;
            this.xs[step][1] = cornerX2 + rotatedX;
            this.ys[step][1] = cornerY2 + rotatedY;
            this.xs[step][2] = rotatedX + cornerX1;
            this.ys[step][2] = rotatedY - cornerY1;
            this.xs[step][3] = rotatedX - cornerX2;
            this.ys[step][3] = rotatedY - cornerY2;
            // Extents along each axis come from halfHeight times the absolute cos and sin;
            // Math.abs keeps them non-negative at every step.
            this.radiusX[step] = Math.abs(1588128873 * this.halfHeight * cos) >> 16;
            this.radiusY[step] = Math.abs(sin * (this.halfHeight * 1588128873)) >> 16;
            int minX = Math.min(this.xs[step][0], Math.min(this.xs[step][1], Math.min(this.xs[step][2], this.xs[step][3])));
            int maxX = Math.max(this.xs[step][0], Math.max(this.xs[step][1], Math.max(this.xs[step][2], this.xs[step][3])));
            int minY = Math.min(this.ys[step][0], Math.min(this.ys[step][1], Math.min(this.ys[step][2], this.ys[step][3])));
            int maxY = Math.max(this.ys[step][0], Math.max(this.ys[step][1], Math.max(this.ys[step][2], this.ys[step][3])));
            // Each Rect gets the minimum corner and the spans; corners spanning x from -5 to 7
            // give x -5 and width 12.
            this.boundsFull[step] = new Rect(minX, minY, maxX - minX, maxY - minY);
            // The lower bounds enclose corners 2 and 3 plus the rotated offset; the upper bounds
            // below use corners 0 and 1 in the same way.
            minX = Math.min(this.xs[step][2], Math.min(this.xs[step][3], rotatedX));
            maxX = Math.max(this.xs[step][2], Math.max(this.xs[step][3], rotatedX));
            minY = Math.min(this.ys[step][2], Math.min(this.ys[step][3], rotatedY));
            maxY = Math.max(this.ys[step][2], Math.max(this.ys[step][3], rotatedY));
            this.boundsLower[step] = new Rect(minX, minY, maxX - minX, maxY - minY);
            minX = Math.min(this.xs[step][0], Math.min(this.xs[step][1], rotatedX));
            maxX = Math.max(this.xs[step][0], Math.max(this.xs[step][1], rotatedX));
            minY = Math.min(this.ys[step][0], Math.min(this.ys[step][1], rotatedY));
            maxY = Math.max(this.ys[step][0], Math.max(this.ys[step][1], rotatedY));
            this.boundsUpper[step] = new Rect(minX, minY, maxX - minX, maxY - minY);
        }

    }

    public RotatedBounds(int x, int y, int offsetX, int offsetY) {
        this(x, y, offsetX, offsetY, 2359552, 0);
    }
}
