/*
 * Runs a slice of a shared LoadJob array on the calling thread. call() and its twin methods each
 * invoke the jobs from index workEnd up to, but not including, workStart, in order, and return
 * null. The owner and the job array are fixed at construction. A range where workEnd is at or past
 * workStart runs nothing. Separate static helpers fetch a GameContext's cache directory and
 * compute a scaled average over a CurveStore.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

class CurveLoadTask implements Callable {
   /** Region ids of the main region set (RegionSnapshot swaps them). */
   static int[] regionIds;
   static int[] scratchBuffer;
   final int workStart;
   final LoadJob[] curveLoadJobs;
   public static final int MAX_THREADS = 47;
   final CurveLoader owner;
   final int workEnd;
   static final float ASPECT_RATIO = 1.3333334F;

   public Object executeRange() {
      // Jobs run one after another in index order. A job that throws stops the rest of the range.
      for (int index = this.workEnd; index < this.workStart; index++) {
         this.curveLoadJobs[index].call();
      }

      return null;
   }

   public static File getCacheDir(GameContext context) {
      if (context == null) {
         context.getClass();
      }

      // Returns whatever directory the context's file object reports.
      return context.file.getDirectory(-524938098);
   }

   public static Object executeStatic(CurveLoadTask task) {
      for (int index = task.workEnd; index < task.workStart; index++) {
         task.curveLoadJobs[index].call();
      }

      return null;
   }

   @Override
   public Object call() {
      try {
         // Only this entry point wraps a job's RuntimeException with a tag; the twin methods let
         // it propagate unwrapped.
         for (int index = this.workEnd; index < this.workStart; index++) {
            this.curveLoadJobs[index].call();
         }

         return null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "fd.call(" + ')');
      }
   }

   public Object executeAll() {
      for (int index = this.workEnd; index < this.workStart; index++) {
         this.curveLoadJobs[index].call();
      }

      return null;
   }

   /**
    * The arguments arrive as workEnd then workStart, and the loops start at workEnd.
    */
   CurveLoadTask(CurveLoader owner, int workEnd, int workStart, LoadJob[] curveLoadJobs) {
      super();
      this.owner = owner;
      this.workEnd = workEnd;
      this.workStart = workStart;
      this.curveLoadJobs = curveLoadJobs;
   }

   // Averages the values of all entries whose count is positive
   public static int computeAverage(CurveStore store) {
      if (store == null) {
         store.getClass();
      }

      // total grows by 100 for each qualifying entry, so it stays zero only when no count is
      // positive.
      int total = 0;
      int sum = 0;

      // The loop runs over curves.length but reads counts, so counts must be at least as long as
      // curves.
      for (int index = 0; index < store.curves.length; index++) {
         if (store.counts[index] > 0) {
            total += 100;
            sum += store.getValue(index, (byte)-9);
         }
      }

      // With no positive counts, a fixed constant is returned instead of dividing by zero.
      if (total == 0) {
         return -1542499241;
      } else {
         // Example: two qualifying entries with values 3 and 5 give sum 8 and total 200, so the
         // result is 8 times the constant, divided by 200, in int arithmetic; the product wraps on
         // overflow before the division.
         return sum * 2118495684 / total;
      }
   }

   public Object executeRangeLoop() {
      for (int index = this.workEnd; index < this.workStart; index++) {
         this.curveLoadJobs[index].call();
      }

      return null;
   }
}
