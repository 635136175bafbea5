package unnamed;

/** Whether a player sync pass is running: set when one starts, cleared by notifySyncs at its end. */
public class SyncState {
   /**
    * Static, so one flag covers every world view's sync pass.
    */
   static boolean updating;
}
