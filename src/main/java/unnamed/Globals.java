package unnamed;

/** Statics shared across the client's parts. */
public class Globals {
   /** The running client instance, the object the host talks to; set by its constructor. */
   public static client host;
}
