package unnamed;

/** Whether a component has the keyboard focus, and whether it is active (it takes input). */
public class FocusState {
   boolean focused;
   boolean active;

   /**
    * guard is not used; the stored flag is returned as it stands.
    */
   boolean isFocused(byte guard) {
      return this.focused;
   }

   boolean isActive(byte guard) {
      return this.active;
   }

   void setFocused(boolean focused, int guard) {
      this.focused = focused;
   }
}
