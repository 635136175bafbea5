package unnamed;

/** An entry of a slot table: its type, and the value it holds (null when it holds none). */
public class SlotEntry {
   final SlotType type;
   Object value;

   SlotEntry(SlotType type) {
      this.type = type;
   }

   boolean hasValue(byte check) {
      // The check argument is not consulted; only a non-null value counts.
      return this.value != null;
   }

   Object getValue(int check) {
      return this.value;
   }
}
