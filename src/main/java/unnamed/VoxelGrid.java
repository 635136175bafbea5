package unnamed;

/**
 * A 3-D grid laid out in a flat array: cell (x, y, z) sits at x * strideX + y * strideY +
 * z * strideZ from the grid's start.
 */
public class VoxelGrid {
   int strideX;
   int strideY;
   int strideZ;

   /** The flat offset of cell (x, y, z). */
   int index(int x, int y, int z) {
      return x * this.strideX + y * this.strideY + z * this.strideZ;
   }

   /** The flat offset of cell (x, y, z), from the same strides. */
   int checkBounds(int x, int y, int z) {
      return this.index(x, y, z);
   }
}
