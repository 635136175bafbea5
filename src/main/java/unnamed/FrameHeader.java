package unnamed;

/**
 * One record of a sequence's opcode 14 group, in stream order: a ushort (at least 1), then four
 * smarts, of which the second is at least 1 and the last two are not negative. AnimationSequence
 * keeps the records in groupedFrames under their group key.
 */
public class FrameHeader {
   final int id;
   final int first;
   final int second;
   final int third;
   final int fourth;

   /**
    * No range from the class comment is checked here; the values are stored as given.
    */
   FrameHeader(int id, int first, int second, int third, int fourth) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
