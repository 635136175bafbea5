package unnamed;

/** A step of the login screen (client.loginState); the client starts at initial. */
public enum LoginState2 {
   /**
    * Ordinal 0, so it is also the first entry of values().
    */
   initial
}
