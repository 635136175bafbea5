package unnamed;

/**
 * What the client tells the server about itself at login: a hash of the signers of the running
 * program and of whether assertions are off (sessionHash), and the key of this run (clientKey).
 */
public class Response {
   int sessionHash;
   /**
    * Nothing in this class fills either field.
    */
   int clientKey;
}
