package unnamed;

/** The DataList element kinds under the names the script code uses: the same ElementKind objects. */
public class ScriptRequest {
   /** The kind a script list has unless stated otherwise: int elements. */
   static final ElementKind DEFAULT_REQUEST = ElementKind.INT;
   /** The int and long kinds, under the names the list-swap code compares with. */
   static final ElementKind TYPE_INT = ElementKind.INT;
   /**
    * TYPE_INT and DEFAULT_REQUEST are the same object as ElementKind.INT, so == comparisons
    * against either agree.
    */
   static final ElementKind TYPE_LONG = ElementKind.LONG;
   /** The kind of value this request reads back (fetchValue decodes one with it). */
   ElementKind codec;
}
