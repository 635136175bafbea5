package unnamed;

/**
 * Something placed in a numbered slot (kept encoded).
 */
public class Slotted {
   /**
    * Stored encoded, so the raw int is not the slot number itself.
    */
   int slot;
}
