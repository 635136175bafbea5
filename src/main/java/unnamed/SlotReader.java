package unnamed;

/** Read access to the values of a slot table by entry id; null when the entry has no value. */
public interface SlotReader {
   /**
    * id is an entry id, the same kind of id SlotValue.id holds.
    */
   Object getValueAt(int id, byte check);

   Object getObject(int id);

   Object getSlotValue(int id);
}
