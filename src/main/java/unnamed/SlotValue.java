package unnamed;

/** One decoded slot of a slot table: the entry id and the value read for it. */
public class SlotValue {
   final int id;
   Object data;

   SlotValue(int id) {
      // data stays null until a value is read for this entry.
      this.id = id;
   }
}
