package unnamed;

/** Download addresses, set from the client's settings (never fixed in code). */
final class UrlConfig {
   /**
    * All three fields are null until the settings are read.
    */
   static String entryListUrl;
   /** The JSON content document and the name of the entry in it the client loads. */
   static String contentUrl;
   static String contentKey;

   private UrlConfig() {
   }
}
