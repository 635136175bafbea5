package unnamed;

/** One file a Song names: its address and the download queued for it. */
public class SourceEntry {
   final String url;
   final ResourceRequest request;

   /**
    * Both fields are final, so an entry keeps its url and request for life.
    */
   SourceEntry(String url, ResourceRequest request) {
      this.url = url;
      this.request = request;
   }
}
