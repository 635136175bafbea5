package unnamed;

/**
 * A step of the music manager's work. A task that fails carries a label: labelSet marks it and
 * labelText says what went wrong.
 */
public abstract class Task {
   /** Adds an entity id to a world view's id list (kept by an update, or spawned). */
   static void addId(EntityIdList ids, int id, int guard) {
      ids.add(id);
   }

   /** A world entity's spawn position read into position: PositionDecoder.decode under the name the player sync uses. */
   static void readPosition(Input buffer, TilePosition position, int baseX, int baseY, int guard) {
      PositionDecoder.decode(buffer, position, baseX, baseY, guard);
   }

   boolean labelSet;
   String labelText;
   /** The task queued after this one once it has finished without failure; may be null. */
   Task next;
   /** The task's kind, named in the error line when it fails. */
   String name;
   /** Set once a run of the task has reported it finished. */
   boolean done;

   Task(Task next) {
      this.next = next;
   }

   /**
    * One step of the task's work, called once per cycle while it is queued. True means finished
    * (or failed); false asks to be called again.
    */
   abstract boolean execute(int guard);

   /** Marks the task failed with the given message. */
   void fail(String message, byte guard) {
      // The label is set through LinkNode, which marks the task failed with this message.
      LinkNode.setLabelText(this, message);
   }

   boolean isDone(int guard) {
      return this.done;
   }

   boolean failed(int guard) {
      return this.labelSet;
   }

   Task next(int guard) {
      return this.next;
   }

   /** The task's name and failure message, for the error line. */
   static String describe(Task task, int guard) {
      // A task with no failure message shows "null" after the colon.
      return task.name + ": " + task.labelText;
   }

   /** Runs one step of the task; a step that reports finished marks it done. */
   static boolean run(Task task, int guard) {
      // execute always gets this fixed guard, whatever guard the caller passed.
      boolean finished = task.execute(-1369867803);
      if (finished) {
         // done is only ever set here, so a task that has finished stays finished.
         task.done = true;
      }

      return finished;
   }

   /**
    * Readies the task for another run: any label left by an earlier failure is cleared.
    */
   void prepare() {
      // Only the label is cleared; done stays as it was.
      this.labelSet = false;
      this.labelText = null;
   }

   // The other step forms of the fade and start tasks (FadeInTask, FadeOutTask, StartSongTask):
   // a task that has no form of its own under a name takes one step of its work.
   public boolean tick() {
      // Every one of these step forms runs the same step, so a task changes its behaviour by
      // overriding execute.
      return run(this, -1369867803);
   }

   public boolean update() {
      return run(this, -1369867803);
   }

   public boolean step() {
      return run(this, -1369867803);
   }

   public boolean run() {
      return run(this, -1369867803);
   }

   public boolean scrollUp() {
      return run(this, -1369867803);
   }

   public boolean scrollDown() {
      return run(this, -1369867803);
   }

   public boolean scrollLeft() {
      return run(this, -1369867803);
   }

   public boolean scrollRight() {
      return run(this, -1369867803);
   }
}
