package unnamed;

/** An element placed at a coordinate, kept encoded (read back with * 921756565). */
public class Element {
   /**
    * Stored encoded; decode it before using it as a coordinate.
    */
   int coord;
   /**
    * As the hint arrow (client.hintArrow): what it points at (4 a world entity), the index of
    * that target, and the height it is drawn at above it.
    */
   int type;
   /**
    * targetId and height are returned as stored, with no decoding.
    */
   int targetId;
   int height;

   int getType(short guard) {
      return this.type;
   }

   static int getTargetId(Element arrow, byte guard) {
      return arrow.targetId;
   }

   static int getHeight(Element arrow, int guard) {
      return arrow.height;
   }
}
