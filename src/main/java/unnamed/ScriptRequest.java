package unnamed;

/** The DataList element kinds under the names the script code uses: the same ElementKind objects. */
public class ScriptRequest {
   /** The kind a script list has unless stated otherwise: int elements. */
   static final ElementKind DEFAULT_REQUEST = ElementKind.INT;
}
