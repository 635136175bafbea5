package unnamed;

/** A group of client options (BaseOption); each option keeps the group it belongs to. */
public class ClientOptions {
}
