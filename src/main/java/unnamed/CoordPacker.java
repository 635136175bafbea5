package unnamed;

/** A world position (Colors) as the actor list keeps it: packed and set from a packed coordinate. */
public class CoordPacker extends Colors {
   /** Plane 0, tile (0, 0). */
   CoordPacker() {
      // Packed 0 is plane 0, tile (0, 0).
      super(0);
   }

   /**
    * The region of this position packed as the player sync keeps it (plane in bits 28-31, region x
    * in 14-27, region y in 0-13): a region is 8192 tiles across, the span of the sync's 13-bit
    * coordinates.
    */
   int packCoord(int guard) {
      // Shifting by 13 turns a tile into its region: x 16400 is region 2, since 2 * 8192 = 16384.
      return Colors.pack(this.z * -1767433947, this.x * -560139499 >> 13, this.y * 119460563 >> 13, guard);
   }

   /** Moves to tile (dx, dy) of the packed region (as packCoord packs it), on its plane. */
   void setPosition(int packed, int dx, int dy, int guard) {
      this.z = Colors.unpackPlane(packed, guard) * -1522967891;
      // The inverse of packCoord: region x 2 with dx 16 gives tile 16400.
      this.x = ((Colors.unpackX(packed, guard) << 13) + dx) * -1207516099;
      this.y = ((Colors.unpackY(packed, (byte) 0) << 13) + dy) * -18262693;
   }

   /** Moves to the packed position (plane in bits 28-31, x in 14-27, y in 0-13). */
   void setPacked(int packed, byte guard) {
      this.z = Colors.unpackPlane(packed, guard) * -1522967891;
      this.x = Colors.unpackX(packed, guard) * -1207516099;
      this.y = Colors.unpackY(packed, (byte) 0) * -18262693;
   }

   /** The world tile of the list's base corner and its layer (encoded, read with * -340777611, * -869759047 and * 359995403). */
   int worldBaseX;
   int worldBaseY;
   int worldLayer;
   /** The fine position (128 per tile) of the centre of tile. */
   static int unpackA(int tile, int guard) {
      // The centre of tile 3 is 3 * 128 + 64 = 448.
      return tile * 128 + 64;
   }

   // The three parts of a packed position (plane in bits 28-31, x in 14-27, y in 0-13).
   static int packA(int packed, int guard) {
      return Colors.unpackPlane(packed, guard);
   }

   static int packB(int packed, int guard) {
      return Colors.unpackX(packed, guard);
   }

   static int packC(int packed, byte guard) {
      return Colors.unpackY(packed, guard);
   }
}
