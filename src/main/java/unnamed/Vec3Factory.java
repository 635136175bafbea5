package unnamed;

/**
 * Hands out 3-D vectors (Canvas) from Canvas's shared pool, a fresh one when the pool is empty.
 * An instance also carries a table of flag states read by index.
 */
public class Vec3Factory {
   boolean[] flagStates;

   static Canvas create(float x, float y, float z, int check) {
      // Locking the pool array keeps two threads from taking the same pooled vector.
      synchronized(Canvas.pool) {
         if (Canvas.poolCount == 0) {
            return new Canvas(x, y, z);
         }
         Canvas result = Canvas.pool[--Canvas.poolCount];
         // The slot is cleared so the pool keeps no reference to a vector now in use.
         Canvas.pool[Canvas.poolCount] = null;
         result.x = x;
         result.y = y;
         result.z = z;
         return result;
      }
   }

   boolean isFlagSet(int index) {
      // flagStates must be set before this is called; an index outside it throws.
      return this.flagStates[index];
   }
}
