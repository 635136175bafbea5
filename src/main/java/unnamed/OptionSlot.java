package unnamed;

/**
 * One option slot: the option's label and detail text, its five arguments, whether it is shown
 * (enabled) and the id of the owner it acts on.
 */
public class OptionSlot {
   boolean enabled;
   String label;
   String detail;
   int param0;
   int param1;
   int param2;
   int param3;
   int param4;
   int ownerId;

   OptionSlot(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Replaces every field at once, enabled included, so nothing from the slot's previous option
    * remains.
    */
   void set(String label, String detail, int param0, int param1, int param2, int param3, int param4, boolean enabled, int ownerId, int check) {
      this.label = label;
      this.detail = detail;
      this.param0 = param0;
      this.param1 = param1;
      this.param2 = param2;
      this.param3 = param3;
      this.param4 = param4;
      this.enabled = enabled;
      this.ownerId = ownerId;
   }
}
