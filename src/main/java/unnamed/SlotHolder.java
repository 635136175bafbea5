package unnamed;

/** The client's option slots (client.slotHolder), filled by index. */
public class SlotHolder {
   final OptionSlot[] slots;

   SlotHolder(int size) {
      // Every slot starts null, and size fixes the valid index range.
      this.slots = new OptionSlot[size];
   }
}
