package unnamed;

/** The running client instance, under the name the friend list reaches the host callbacks by. */
public class ClientHolder {
   /**
    * Null until a client is set, so readers must check for it.
    */
   static client instance;
}
