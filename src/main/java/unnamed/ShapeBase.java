package unnamed;

/**
 * Base of the rotatable shapes. The packed extents hold the half width in the high 16 bits and the
 * half height in the low 16 bits; both are stored encoded and read back by subclasses with
 * halfWidth * -2139010701 and halfHeight * 1588128873. The position, the offset and the kind are
 * used by the subclass itself.
 */
public class ShapeBase {
   int halfWidth;
   int halfHeight;

   ShapeBase(int x, int y, int offsetX, int offsetY, int packedExtents, int kind) {
      // The unsigned shift makes packed 0x80010002 give half width 0x8001, where >> would give a
      // negative.
      this.halfWidth = (packedExtents >>> 16) * 1254163387;
      this.halfHeight = (packedExtents & 0xffff) * -1276419111;
   }
}
