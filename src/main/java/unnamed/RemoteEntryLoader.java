package unnamed;

/** The entry-list download in progress; null when none is pending. */
final class RemoteEntryLoader {
   static ResourceRequest pending;

   /**
    * There are no instances; the class only holds the static pending download.
    */
   private RemoteEntryLoader() {
   }
}
