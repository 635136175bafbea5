package unnamed;

/**
 * The worker thread's task. It takes queued reads in order, reads each entry from its store and
 * hands the bytes to the archive state. ErrorLog.state counts the idle polls left (encoded): each
 * served read resets it to 600, each empty poll waits 100 ms and counts down, and at 1 or below the
 * worker sets it to 0, wakes the threads waiting on ErrorLog.lock and ends.
 */
public class Worker extends ErrorLog implements Runnable {
   @Override
   public void run() {
      while (true) {
         RequestRecord record;
         // The queue is polled under its own lock, so readers being queued do not race this
         // thread.
         synchronized (queue) {
            record = queue.poll();
         }

         if (record != null) {
            byte[] data = record.type.read(record.id);
            // Writing under the store's lock lets threads that lock the same store see the new
            // bytes.
            synchronized (record.curveStore) {
               record.curveStore.curves[record.id] = data;
            }

            synchronized (lock) {
               // Resetting under the lock gives the worker a full idle count again after each
               // served read.
               state = 53804824;
            }
         } else {
            // An interrupt only cuts the wait short; the countdown goes on.
            try {
               Thread.sleep(100L);
            } catch (InterruptedException e) {
            }

            synchronized (lock) {
               // The check and the decrement happen in one lock hold, so no other thread sees a
               // value between them.
               if (state * 213334649 <= 1) {
                  state = 0;
                  // This is the only place waiters on lock are woken, just before the worker ends.
                  lock.notifyAll();
                  return;
               }

               state = (state * 213334649 - 1) * -135917623;
            }
         }
      }
   }
}
