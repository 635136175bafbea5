/*
 * Subtracts a pool's pending decay from every entry's age and from its total, then clears the
 * decay.
 */
package unnamed;

public interface EntryAging {
   int MODE = 2;

   static void ageEntries(Pool pool) {
      if(pool.decay > 0) {
         for(PoolEntry entry = (PoolEntry)pool.entries.first(); entry != null; entry = (PoolEntry)pool.entries.next()) {
            entry.age -= pool.decay;
         }

         pool.totalAge -= pool.decay;
         pool.decay = 0;
      }

   }
}
