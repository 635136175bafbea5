package unnamed;

/** Whether the login screen takes input (GameHelper.initClient switches it off). */
public class Login {
   static boolean enabled;

   static void setEnabled(boolean enabled, byte guard) {
      // Static, so one flag serves the whole client.
      Login.enabled = enabled;
   }
}
