package unnamed;

/**
 * A 3-D grid laid out in a flat array: cell (x, y, z) sits at x * strideX + y * strideY +
 * z * strideZ from the grid's start.
 */
public class VoxelGrid {
   int strideX;
   int strideY;
   int strideZ;
}
