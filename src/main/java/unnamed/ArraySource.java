package unnamed;

/**
 * Source of up to eight id/flag pairs, kept as an int array and a short array of equal length.
 * Either may be missing, in which case the source has no pairs to give.
 */
public class ArraySource {
   int[] ints;
   short[] shorts;

   /**
    * getInts and getShorts return the fields as they are, possibly null, so check this first.
    */
   boolean hasArrays(int check) {
      return this.ints != null && this.shorts != null;
   }

   static int[] getInts(ArraySource source, int check) {
      return source.ints;
   }

   static short[] getShorts(ArraySource source, int check) {
      return source.shorts;
   }
}
