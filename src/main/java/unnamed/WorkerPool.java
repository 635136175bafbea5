package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** The shared pool that runs frame-set load work (made on first use by SplineCurve.newTask). */
public class WorkerPool {
   /**
    * This is null until SplineCurve.newTask first runs, so readers must allow for null.
    */
   static ThreadPoolExecutor executor;
}
