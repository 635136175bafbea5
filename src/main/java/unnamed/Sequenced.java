package unnamed;

/**
 * Something that plays a sequence: sequenceId names it (kept encoded).
 */
public class Sequenced {
   /**
    * Stored encoded, so the raw int is not the sequence id itself.
    */
   int sequenceId;
}
