package unnamed;

/** The running client under the names the settings and animation code reach it by. */
public class ClientAccess {
   /**
    * Code reads the running client through either name, so both must be set.
    */
   static client client;
   static client instance;
}
