package unnamed;

/** The type of a slot-table entry: the class its values decode to. */
public class SlotType {
   final Class valueClass;

   SlotType(Class valueClass) {
      // final, so an entry type never changes its value class.
      this.valueClass = valueClass;
   }
}
