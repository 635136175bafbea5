package unnamed;

/** A mode the client runs in; current is the one in effect, null when none is. */
public class ClientMode {
   /**
    * Static, so a single mode is in effect for the whole client at a time.
    */
   static ClientMode current;
   /** Whether the client's window has the input focus, as the last focus event told. */
   boolean focused;

   void onFocusEvent(java.awt.event.FocusEvent event) {
      // Any event other than FOCUS_GAINED, FOCUS_LOST included, clears focused.
      this.focused = event.getID() == java.awt.event.FocusEvent.FOCUS_GAINED;
   }

   /** A running count (held encoded: value * -1456856767), read back by ClientPreferences.nextSequence. */
   static int counter;
   /** The mouse button held (encoded; read with * -1204830639): 1 left, 4 middle, 0 none. */
   static int state;
}
