package unnamed;

/** The byte array pool under the name some readers release through. */
public class BufferUtil extends BufferPool {
}
