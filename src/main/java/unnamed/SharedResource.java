package unnamed;

/** A resource several parts of the client hold one reference to; its members come with its users. */
public class SharedResource {
}
