package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Reuses scratch byte arrays: acquire hands out a released array of the asked size when one is
 * kept, else a new one; release keeps an array for reuse, at most MAX_KEPT of each size.
 */
public class BufferPool {
   /** Map data of the local region set (RegionSnapshot swaps them). */
   static byte[][] localMapData;
   static final int MAX_KEPT = 16;
   private static final Map<Integer, ArrayDeque<byte[]>> kept = new HashMap<>();

   /** The flag is passed by callers and not read: every array handed out has exactly size bytes. */
   static byte[] acquire(int size, boolean flag, byte check) {
      // kept is shared between threads, so acquire and release both go through this lock.
      synchronized (kept) {
         ArrayDeque<byte[]> free = kept.get(size);
         if (free != null && !free.isEmpty()) {
            // A reused array keeps whatever its last user wrote in it. Only a new array starts all
            // zeros.
            return free.pop();
         }
      }

      // The new array is made outside the lock, so other callers are not held up by the
      // allocation.
      return new byte[size];
   }

   static void release(byte[] array, int check) {
      synchronized (kept) {
         // Arrays are grouped by exact length. A released array only serves later requests for
         // that same size.
         ArrayDeque<byte[]> free = kept.computeIfAbsent(array.length, n -> new ArrayDeque<>());
         // Past MAX_KEPT of one size the array is not kept, which caps what the pool holds per
         // size.
         if (free.size() < MAX_KEPT) {
            free.push(array);
         }
      }
   }
   /** The run state (ClientState.state) while logged in with the map loaded: the in-game state 30. */
   static final int STATE_READY = 30;
}
