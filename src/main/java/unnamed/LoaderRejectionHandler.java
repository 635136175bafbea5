package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Takes load work the worker pool has no room for: it runs on the thread that handed it in, so
 * no part of a frame set is dropped.
 */
public class LoaderRejectionHandler implements RejectedExecutionHandler {
   @Override
   public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
      // Runs on the submitting thread, so that thread waits until the work ends. This also happens
      // once the pool is shut down.
      task.run();
   }
}
