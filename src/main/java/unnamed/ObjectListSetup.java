package unnamed;

/** The object ObjectList's class setup builds and drops; it holds nothing. */
public class ObjectListSetup {
}
