package unnamed;

/**
 * A set of animation frames (AnimationSequence gets one per frame-set id). Its load jobs are run
 * in parts by CurveLoadTask, which keeps the set as its owner.
 */
public class CurveLoader {
   /** Threads the worker pool may use (encoded; SplineCurve.newTask sets it). */
   static int workerCount;
}
