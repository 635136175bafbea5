package unnamed;

/**
 * The element kind of a DataList: it decides which backing array the list uses (int, long or
 * object) and the tag written before the elements (0, 1 and 2).
 */
public class ElementKind {
   public static final ElementKind INT = new ElementKind();
   public static final ElementKind LONG = new ElementKind();
   public static final ElementKind STRING = new ElementKind();

   /** Reads one value of the given kind: an int, a long or a string. */
   static Object decode(ElementKind kind, Buffer buffer, int guard) {
      if (kind == INT) {
         // Values come back boxed as Integer or Long, so callers cast to the kind's class.
         return buffer.readInt(guard);
      } else if (kind == LONG) {
         return buffer.readLong(guard);
      }
      // Any kind that is neither INT nor LONG, STRING included, reads as a string.
      return buffer.readString(guard);
   }

   /** Reads one value of this kind (the form a ScriptRequest's codec is called in). */
   Object decode(Buffer buffer, short guard) {
      return decode(this, buffer, guard);
   }
}
