package unnamed;

/** The login's state: the session it opened. */
public class LoginState {
   Session session;

   /** Fails when the login has opened no session yet. */
   void checkState() {
      // Throws with no message; open a session before anything uses the login.
      if (this.session == null) {
         throw new IllegalStateException();
      }
   }
}
