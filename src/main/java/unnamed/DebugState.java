package unnamed;

/** Client-wide state the friends-list code reports changes to. */
public class DebugState {
   /** The debug overlay's switches ("showcoord" command). */
   static final DebugOverlay overlay = new DebugOverlay();

   /**
    * After a friends-list change: every chat message forgets the friend status it looked up, so
    * the next ask reads the changed list.
    */
   static void onFriendListUpdated(int guard) {
      // Every message is cleared, whoever sent it, so none keeps showing a status from before the
      // change.
      for (ChatMessage message : client.chatMessages) {
         message.clearState();
      }
   }
}
