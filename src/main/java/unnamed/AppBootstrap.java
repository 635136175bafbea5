package unnamed;

/** The running client instance, under the names the scene objects reach it by. */
public class AppBootstrap {
   /** The client instance, as handed to the host's geometry helpers. */
   static client fq;
   /** The same client, under the name the input listeners and clan events reach it by. */
   static client instance;
}
