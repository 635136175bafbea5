package unnamed;

import java.util.ArrayList;

/**
 * Runs a group of tasks side by side, one step of each per cycle. A member that finishes is
 * replaced by its follow-up, if it has one; the group finishes when no member is left. A member
 * that fails fails the group with its message.
 */
public class Arrays2 extends Task {
   final ArrayList tasks;
   /** The height the fixed camera looks at (held encoded, value * -1526272245). */
   static int lookAtHeight;

   /** The size of a node hash table for count entries: the smallest power of two at least count. */
   static int tableSize(int count, int guard) {
      int size = 1;
      // Count 5 gives 8, and count 8 gives 8. A count of 0 or less gives 1.
      while (size < count) {
         size <<= 1;
      }
      return size;
   }

   Arrays2(Task next, ArrayList tasks) {
      super(next);
      this.name = "Arrays2";
      this.tasks = tasks;
   }

   @Override
   boolean execute(int guard) {
      for (int i = 0; i < this.tasks.size(); ++i) {
         Task task = (Task)this.tasks.get(i);
         if (task == null) {
            // A null slot is removed, and i-- keeps the task that moves into its place from being
            // skipped.
            this.tasks.remove(i--);
         } else if (task.isDone(-1369867803)) {
            if (task.failed(-1369867803)) {
               this.fail(Task.describe(task, -1369867803), (byte)0);
               // This returns at once, so the tasks after this one are not stepped this cycle.
               return true;
            }

            if (task.next(-1369867803) != null) {
               this.tasks.set(i, task.next(-1369867803));
               // The follow-up takes its first step in the same cycle that its predecessor is
               // found done.
               Task.run(task.next(-1369867803), -1369867803);
            } else {
               this.tasks.remove(i--);
            }
         } else {
            Task.run(task, -1369867803);
         }
      }

      // A group built with an empty list finishes on its first call.
      return this.tasks.isEmpty();
   }
}
