package unnamed;

/** Shared client settings held in statics. */
public class Config {
   /** The patch archive the music manager hands its players. */
   static Archive archive;
   /** A setting value kept encoded (Base37Codec.readCrValue reads it with * -1449081183). */
   static int crValue;
   /** The game server's host name, alias and path (set by GameHelper.setServerConfig). */
   static String hostName;
   static String hostAlias;
   static String hostPath;
   /** The name typed on the login screen (shown masked while the settings hide it). */
   static String fallbackName;

   /**
    * After an ignore-list change: every chat message and friends chat member forgets the ignore
    * status it looked up, so the next ask reads the changed list.
    */
   static void onIgnoreListChanged(int guard) {
      // Each message drops its cached ignore status; the next ask reads the changed list.
      for (ChatMessage message : client.chatMessages) {
         message.clearSecondary();
      }

      // With no panel open, only the messages are refreshed.
      if (Base37Codec.activePanel != null) {
         Base37Codec.activePanel.refreshIgnored();
      }
   }
}
