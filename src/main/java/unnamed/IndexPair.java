package unnamed;

/** The pair under the name the text block and its lines use. */
public class IndexPair extends Point2 {
   public IndexPair(Object first, Object second) {
      // Adds no state; the pair behaves as Point2 does.
      super(first, second);
   }
}
