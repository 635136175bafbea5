package unnamed;

/**
 * The element kind of a DataList: it decides which backing array the list uses (int, long or
 * object) and the tag written before the elements (0, 1 and 2).
 */
public class ElementKind {
    public static final ElementKind INT = new ElementKind();
    public static final ElementKind LONG = new ElementKind();
    public static final ElementKind STRING = new ElementKind();
}
