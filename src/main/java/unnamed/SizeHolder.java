package unnamed;

/**
 * Holds a size, kept encoded.
 */
public class SizeHolder {
   /**
    * Stored encoded, so the raw int is not the size itself.
    */
   int size;
}
