package unnamed;

/** Which object slot of a scene tile an edit is aimed at (id kept encoded, read with * 1974962229). */
public class TileKind {
   /**
    * Four fixed kinds, 0 to 3.
    */
   static final TileKind FLOOR = new TileKind(0);
   static final TileKind WALL = new TileKind(1);
   static final TileKind DECOR = new TileKind(2);
   static final TileKind GROUND_OBJECT = new TileKind(3);

   final int id;

   TileKind(int id) {
      // Stored encoded: compare ids in the same encoded form, not with the raw numbers.
      this.id = id * -2100983267;
   }
}
