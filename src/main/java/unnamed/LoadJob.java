package unnamed;

/** One job of a batch that CurveLoadTask runs in parts, a range of jobs per task. */
public interface LoadJob {
   /**
    * Runs one job of the batch.
    */
   void call();
}
