package unnamed;

/** The type of ObjectCache's static Content field; the first commit declares the field and nothing more. */
public class Content {
}
