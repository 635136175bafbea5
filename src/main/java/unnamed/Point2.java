package unnamed;

/**
 * A pair of values. The text code holds two boxed ints in it: x and y of a caret, or the start and
 * end of a span.
 */
public class Point2 {
   public final Object first;
   public final Object second;

   /**
    * Values are kept as given and may be null; compare the boxed ints with equals, not ==.
    */
   public Point2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}
