package unnamed;

/** The type of ObjectCache's static Registry field; the first commit declares the field and nothing more. */
public class Registry {
}
