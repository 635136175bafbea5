package unnamed;

/**
 * The scene object types an edit tells apart (value kept encoded, read with * 398754503): the
 * corner wall (2), the wall decorations (4 to 8), the plain and diagonal game objects (10, 11).
 */
public class OverlayKind {
   /**
    * Types 3 and 9 have no kind here.
    */
   static final OverlayKind STRAIGHT = new OverlayKind(2);
   static final OverlayKind CORNER = new OverlayKind(4);
   static final OverlayKind BEVEL = new OverlayKind(5);
   static final OverlayKind FACE = new OverlayKind(6);
   static final OverlayKind INNER_CORNER = new OverlayKind(7);
   static final OverlayKind DIAGONAL = new OverlayKind(8);
   static final OverlayKind ROOF = new OverlayKind(10);
   static final OverlayKind PLANE = new OverlayKind(11);

   final int value;

   OverlayKind(int value) {
      // Stored encoded and read back with * 398754503; STRAIGHT reads back as 2.
      this.value = value * -1562796297;
   }
}
