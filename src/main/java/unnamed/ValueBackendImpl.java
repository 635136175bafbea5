package unnamed;

/**
 * Looks values up in a slot table: the value of an id is the Integer its slot holds, or 0 when
 * the slot holds no value.
 */
public class ValueBackendImpl implements ValueBackend {
   final AbstractSlotTable table;

   ValueBackendImpl(AbstractSlotTable table) {
      this.table = table;
   }

   @Override
   public int lookup(int id, int guard) {
      Object value = this.table.getObject(id);
      // A stored 0 and an empty slot read the same. A slot holding anything other than an Integer
      // throws ClassCastException.
      return value == null ? 0 : (Integer) value;
   }
}
