package unnamed;

public class AngleUtil {
   /** The two archives ModelGroup.setHandles hands over. */
   static Archive primaryArchive;
   static Archive secondaryArchive;

   /**
    * The signed step from angle from to angle to the shorter way round a 2048-unit circle, in
    * -1024..1024; for example from 100 to 2000 gives -148.
    */
   static int angleDelta(int from, int to, int check) {
      // The mask wraps into 0..2047 even when to is below from: 2000 - 100 = 1900 gives -148, and
      // 100 - 2000 gives 148. A half-turn stays at +1024.
      int delta = to - from & 2047;
      return delta > 1024 ? delta - 2048 : delta;
   }
}
