package unnamed;

/**
 * Something that carries an id (NodeIterator2.verifyId reads it).
 */
interface Identifiable {
   /**
    * The value NodeIterator2.verifyId compares against.
    */
   int getId();
}
