package unnamed;

/**
 * The flags set for a range of child positions, start to end inclusive, of one component. The
 * ranges of one component are chained through next; client.chunkTable holds each chain's head.
 */
public class ChunkNode {
   ChunkNode next;
   /**
    * Both ends are inclusive: start 3 and end 5 cover 3, 4 and 5.
    */
   int start;
   int end;
   int flags;

   int getFlags(byte guard) {
      return this.flags;
   }
}
