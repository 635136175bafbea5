package unnamed;

/**
 * A definition kept in the definition table by its id (key). fallback stands for an id the table
 * does not hold.
 */
public class ObjectEntry extends LinkNode {
   static final ObjectEntry fallback = new ObjectEntry();

   ObjectEntry() {
   }
}
