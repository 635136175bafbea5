package unnamed;

/** Makes the parser a version 2 document is read with. */
public class ParserFactory {
   static LongIntSorter create(int guard) {
      // A new parser on each call; none is shared.
      return new LongIntSorter();
   }
}
