package unnamed;

/** A value that reads itself from a buffer (the non-primitive values of a slot table). */
public interface Streamable {
   /**
    * Fills this object from buffer's current position.
    */
   void read(Buffer buffer, byte check);
}
