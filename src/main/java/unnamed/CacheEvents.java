package unnamed;

import net.runelite.api.events.NameableAdded;

/**
 * Tells the host about changes to the client's name tables.
 */
public class CacheEvents {
   /**
    * Posts that the name (with the previous name it came with, which may be null) was added to
    * the table. Nothing is posted while no client is running.
    */
   static void onEntryAdded(EntryTable2 table, CacheKey name, CacheKey prevName) {
      if (bootstrap.client != null) {
         // name must not be null, since getName is called on it. A null prevName is posted as
         // null.
         bootstrap.client.getCallbacks().post(new NameableAdded(table, name.getName(), prevName == null ? null : prevName.getName()));
      }
   }
}
