package unnamed;

/**
 * What a ResourceLoader2 was set up for: a name, and the address and key its document is asked
 * for under (setup(name, url, key)).
 */
public class AppContext {
   String name;
   String url;
   String key;

   /**
    * Overwrites all three fields; guard is not read.
    */
   static void configure(AppContext context, String name, String url, String key, int guard) {
      context.name = name;
      context.url = url;
      context.key = key;
   }
}
