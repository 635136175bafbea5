package unnamed;

/** A world position (Colors) as the actor list keeps it: packed and set from a packed coordinate. */
public class CoordPacker extends Colors {
   /** Plane 0, tile (0, 0). */
   CoordPacker() {
      super(0);
   }

   /** This position packed (plane in bits 28-31, x in 14-27, y in 0-13). */
   int packCoord(int guard) {
      return Colors.pack(this.z * -1767433947, this.x * -560139499, this.y * 119460563, guard);
   }

   /** Moves to the packed position, offset by (dx, dy) tiles. */
   void setPosition(int packed, int dx, int dy, int guard) {
      this.z = Colors.unpackPlane(packed, guard) * -1522967891;
      this.x = (Colors.unpackX(packed, guard) + dx) * -1207516099;
      this.y = (Colors.unpackY(packed, (byte) 0) + dy) * -18262693;
   }

   /** Moves to the packed position (plane in bits 28-31, x in 14-27, y in 0-13). */
   void setPacked(int packed, byte guard) {
      this.setPosition(packed, 0, 0, guard);
   }

   /** The world tile of the list's base corner and its layer (encoded, read with * -340777611, * -869759047 and * 359995403). */
   int worldBaseX;
   int worldBaseY;
   int worldLayer;
   /** The fine position (128 per tile) of the centre of tile. */
   static int unpackA(int tile, int guard) {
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
