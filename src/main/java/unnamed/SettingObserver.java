package unnamed;

/** Tells the host that a client setting (a variable of Lookup.values) changed. */
public class SettingObserver {
   static void notifyChanged(int settingId) {
      // With no client there is no host to tell, and the change is dropped rather than queued.
      if (ClientAccess.client != null) {
         ClientAccess.client.getCallbacks().post(new net.runelite.api.events.VarbitChanged(settingId));
      }
   }
}
