package unnamed;

/** The slot that is active now (OptionType.setActive selects it). */
public class ActiveHolder {
   /**
    * Null until a slot is selected.
    */
   static TargetSlot current;
}
