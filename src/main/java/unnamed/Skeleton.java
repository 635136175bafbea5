package unnamed;

/** The transform slots a frame can use: each slot's transform type and the vertex groups it moves. */
public class Skeleton {
   /**
    * Parallel arrays: transformTypes[i] and labels[i] describe the same slot i.
    */
   int[] transformTypes;
   int[][] labels;
}
