package unnamed;

/**
 * One key of a SplineCurve: its frame (kept encoded, read back as frame * -1245693589), its value,
 * and the in and out tangents. next is the key after it on the curve, null for the last.
 */
public class ControlPoint {
   int frame;
   float value;
   float inX;
   float inY;
   float outX;
   float outY;
   ControlPoint next;

   /** A key on the stream: a short frame, then value, inX, inY, outX, outY as floats. */
   void read(Buffer buffer, int context, byte check) {
      // Kept encoded: read back as frame * -1245693589.
      this.frame = buffer.readShort(-1) * -1239143613;
      this.value = buffer.readFloat();
      this.inX = buffer.readFloat();
      this.inY = buffer.readFloat();
      this.outX = buffer.readFloat();
      this.outY = buffer.readFloat();
   }
   /** The tag that shows chat icon iconId before a sender's name ("<i0=1>" for icon 1). */
   static String formatPrefix(int iconId, int guard) {
      // iconId goes in as written: icon 12 gives "<i0=12>", -1 gives "<i0=-1>".
      return "<i0=" + iconId + ">";
   }
}
