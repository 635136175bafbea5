package unnamed;

/** The context a REST client works in; its name prefixes the names of its request threads. */
public class RestContext {
   /**
    * The name is fixed at construction, so the thread-name prefix never changes.
    */
   final String name;

   RestContext(String name) {
      this.name = name;
   }
}
