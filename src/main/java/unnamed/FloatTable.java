package unnamed;

/** Rows of floats, one per key: row i belongs to keys[i]. */
public class FloatTable {
   TableKey[] keys;
   float[][] rows;

   /** The row index of key, or -1 when the table has no row for it. */
   int indexOf(TableKey key) {
      for (int i = 0; i < this.keys.length; ++i) {
         // Keys match by identity (==), so an equal but distinct key finds no row.
         if (this.keys[i] == key) {
            return i;
         }
      }

      return -1;
   }
}
