package unnamed;

/**
 * The running client under the name some files reach it by; the client sets it when made.
 */
public class bootstrap {
   /**
    * Null until a client is constructed; the client constructor assigns it.
    */
   static client client;
}
