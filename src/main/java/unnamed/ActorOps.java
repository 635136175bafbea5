package unnamed;

/**
 * As the drag code (ObfuscatedPanel.updateTarget) calls it: the menu entry a press on a component
 * keeps. The index it is handed is the menu's count less one, its top entry (the action a left
 * click runs); no actor is removed.
 */
public class ActorOps {
   /** Keeps menu entry index as the action run when the press ends without a drag. */
   static void removeActor(int index, int guard) {
      // Only records the entry to keep; guard is not read.
      GameInterface.keepEntry(index);
   }
}
