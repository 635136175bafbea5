package unnamed;

/**
 * Where the animation code loads sequences and frame sets from; both are kept in
 * AnimationSequence's caches.
 */
public class FrameSetLoader {
   /** The sequence definition with this id. */
   static AnimationSequence load(int id, int check) {
      // check is not used; the sequence comes from AnimationSequence.loadCopy.
      return AnimationSequence.loadCopy(id);
   }

   /** The tag that draws the text after it in colour rgb ("<c0=ffff00>" for yellow). */
   static String colorTag(int rgb, short guard) {
      // toHexString drops leading zeros: rgb 0x0000ff gives "<c0=ff>", which still parses as base
      // 16.
      return "<c0=" + Integer.toHexString(rgb) + ">";
   }

   /** The frame set with this id, or null while it is not available. */
   static CurveLoader getFrameSet(int id, int check) {
      return AnimationSequence.loadFrameSet(id);
   }
}
