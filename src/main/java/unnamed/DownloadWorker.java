package unnamed;

import java.io.IOException;
import java.net.URLConnection;

/**
 * The client's download worker (HttpSupport.loader): on its own thread it takes each queued
 * request, opens the connection with the loader's settings and the request headers, and reads
 * the body and status code into the request.
 */
final class DownloadWorker extends ResourceLoader {
   /** The headers every request carries: the Accept list the JSON content asks for. */
   final RequestHeaders headers = new RequestHeaders();

   DownloadWorker(int revision) {
      super(revision);
      // Added once at construction, so every request this worker sends carries the same Accept
      // header.
      this.headers.addAcceptTypeChecked(MediaType.JSON, (byte) 0);
   }

   @Override
   void processRequest(ResourceRequest request, int guard) throws IOException {
      // Only a route to execute; guard goes no further.
      this.execute(request);
   }

   @Override
   void execute(ResourceRequest request) throws IOException {
      URLConnection connection = request.url.openConnection();
      // Settings and headers go on before the response is read, since a URLConnection rejects
      // request changes once connected.
      this.configureConnectionWith(connection, 0);
      this.headers.applyHeaders(connection, (byte) 0);
      this.readResponse(connection, request, 16711935);
   }
}
