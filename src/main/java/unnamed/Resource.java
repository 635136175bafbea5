package unnamed;

/** The type of ObjectCache's static Resource field; the first commit declares the field and nothing more. */
public class Resource {
}
