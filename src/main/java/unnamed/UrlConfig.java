package unnamed;

/** Download addresses, set from the client's settings (never fixed in code). */
final class UrlConfig {
   static String entryListUrl;

   private UrlConfig() {
   }
}
