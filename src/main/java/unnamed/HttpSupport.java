package unnamed;

/**
 * The client's download loader, on whose thread all HTTP fetches run, and the downloads of the
 * login step: the world list (ChatMessage.loadEntries) and the content document with the files
 * it names (ResourceLoader2).
 */
final class HttpSupport {
   static ResourceLoader loader;
   static final ResourceLoader2 content = new ResourceLoader2();
   /** Whether the world list and the content are still being fetched. */
   static boolean listPending;
   static boolean contentPending;
   /** The status code of the world list download that brought no list (0 while none has). */
   static int listFailure;
   /** Why a content load ended, by its end state (4 to 7). */
   static final String[] CONTENT_FAILURES = {"no document", "none of the files it names", "not a content document", "no entry named: "};

   private HttpSupport() {
   }

   /**
    * Starts the download worker and takes the addresses from the settings: -Dclient.worldlist.url,
    * -Dclient.content.url and -Dclient.content.key (the entry of the document to load), and the
    * revision the worker names in its requests (-Dclient.revision). What is left unset is reported
    * and not fetched.
    */
   static void start() {
      // The loader has to exist before the content load below, which is given it.
      loader = new DownloadWorker(Integer.getInteger("client.revision", 0));
      UrlConfig.entryListUrl = System.getProperty("client.worldlist.url");
      UrlConfig.contentUrl = System.getProperty("client.content.url");
      UrlConfig.contentKey = System.getProperty("client.content.key", "");
      // Pending is set only when an address is given, so step never polls a list that was not
      // requested.
      listPending = UrlConfig.entryListUrl != null;
      listFailure = 0;
      if (!listPending) {
         client.reportError("no world list address (-Dclient.worldlist.url): no world list is fetched", null);
      }
      // setup takes the address even when it is unset; the result of loadFromUrl alone decides
      // whether the content is polled.
      content.setup("content", UrlConfig.contentUrl, UrlConfig.contentKey);
      contentPending = content.loadFromUrl(UrlConfig.contentUrl, UrlConfig.contentKey, loader, 0);
      if (!contentPending) {
         client.reportError("content document not fetched (-Dclient.content.url): " + UrlConfig.contentUrl, null);
      }
   }

   /** One cycle of the login step's downloads: each is polled until it has ended, then reported. */
   static void step() {
      if (listPending) {
         ResourceRequest request = RemoteEntryLoader.pending;
         // A request not yet done is polled again on the next cycle.
         boolean done = request != null && request.isDone(0);
         if (done && request.getData(0) == null) {
            listPending = false;
            listFailure = request.getStatus(0);
            RemoteEntryLoader.pending = null;
            client.reportError("world list not loaded from " + UrlConfig.entryListUrl + ": status " + listFailure, null);
         } else if (ChatMessage.loadEntries(1761975769)) {
            listPending = false;
            StringBuilder ids = new StringBuilder();
            for (RemoteEntry entry : RemoteEntry.entries) {
               // Ids are kept encoded; the multiplier reads each one back for the log.
               ids.append(ids.length() == 0 ? "" : ", ").append(entry.id * 257709395);
            }
            client.logger.log("INFO ", "world list: {} worlds, by id: {}", RemoteEntry.entries.length, ids);
         } else if (done) {
            // loadEntries has printed why the list could not be read
            listPending = false;
            client.reportError("world list from " + UrlConfig.entryListUrl + " could not be read", null);
         }
      }
      if (contentPending) {
         // Taken before continueLoad, so a failure in state 4 reports the status of this document
         // request.
         ResourceRequest document = content.source;
         content.continueLoad(loader, 0);
         int state = content.getState(0);
         // States 2 and 5 both log the files; state 5 is then reported below as a failure as well.
         if (state == 2 || state == 5) {
            contentPending = false;
            client.logger.log("INFO ", "content: {}", content.describe());
            for (Object each : content.getEntries()) {
               SourceEntry entry = (SourceEntry) each;
               byte[] bytes = entry.request.getData(0);
               client.logger.log("INFO ", "content file {}: {}", entry.url, bytes != null ? bytes.length + " bytes" : "status " + entry.request.getStatus(0));
            }
         }
         // States 4 to 7 map to CONTENT_FAILURES[0..3]; state 3 and below keep the load pending.
         if (state > 3) {
            contentPending = false;
            String reason = CONTENT_FAILURES[state - 4] + (state == 7 ? "'" + UrlConfig.contentKey + "'" : "");
            // The HTTP status is added only for state 4, and only when the document request
            // exists.
            client.reportError("content not loaded from " + UrlConfig.contentUrl + ": " + reason + (state == 4 && document != null ? " (status " + document.getStatus(0) + ")" : ""), null);
         }
      }
   }
}
