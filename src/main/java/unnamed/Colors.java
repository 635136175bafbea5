package unnamed;

/**
 * A world position: tile x and y and the plane z. A packed int holds the plane in bits 28-31, x in
 * bits 14-27 and y in bits 0-13. The fields are held encoded: x = value * -1207516099 (read back
 * * -560139499), y = value * -18262693 (read * 119460563), z = value * -1522967891 (read
 * * -1767433947).
 */
public class Colors {
   int x;
   int y;
   int z;

   /** The largest world coordinate inside a loaded scene of 104 tiles of 128 units. */
   static final int SCENE_EXTENT = 104 * 128 - 1;

   /** A world coordinate held inside the loaded scene. */
   static int clampCoordinate(int value, int guard) {
      // SCENE_EXTENT is 13311. A negative value gives 0 and 20000 gives 13311.
      return Math.max(0, Math.min(value, SCENE_EXTENT));
   }

   /** Packs plane, x and y the way the constructor unpacks them: plane in bits 28-31, x in 14-27, y in 0-13. */
   static int pack(int plane, int x, int y, int guard) {
      // Nothing is masked: an x or y above 16383, or a plane above 15, spills into the next field.
      // pack(1, 3200, 3200) = 320867456.
      return plane << 28 | x << 14 | y;
   }

   static int unpackPlane(int packed, int guard) {
      // The unsigned shift keeps planes 8 to 15, which set the sign bit, non-negative.
      return packed >>> 28;
   }

   static int unpackX(int packed, int guard) {
      // Masked to 14 bits. For 320867456 this gives 3200.
      return packed >> 14 & 0x3FFF;
   }

   static int unpackY(int packed, byte guard) {
      return packed & 0x3FFF;
   }

   /** The same as unpackPlane and unpackY, under the names one sync reader uses. */
   static int extractPlane(int packed, int guard) {
      return unpackPlane(packed, guard);
   }

   static int extractY(int packed, byte guard) {
      return unpackY(packed, guard);
   }

   Colors(int packed) {
      this.z = (packed >>> 28) * -1522967891;
      this.x = (packed >>> 14 & 0x3FFF) * -1207516099;
      this.y = (packed & 0x3FFF) * -18262693;
   }

   /** Plane z, tile x and y. */
   Colors(int z, int x, int y) {
      this.z = z * -1522967891;
      this.x = x * -1207516099;
      this.y = y * -18262693;
   }

   Colors(Colors other) {
      // Encoded values are copied as they are, so no re-encoding is needed.
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
   }

   /** A tile coordinate as the fine coordinate (128 per tile) of the tile's centre. */
   static int scale(int tile, int guard) {
      // Tile 3 gives 3 * 128 + 64 = 448.
      return tile * 128 + 64;
   }
}
