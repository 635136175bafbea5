package unnamed;

/** The client's download loader, on whose thread all HTTP fetches run. */
final class HttpSupport {
   static ResourceLoader loader;

   private HttpSupport() {
   }
}
