package unnamed;

/** The running client instance, under the names the scene objects reach it by. */
public class AppBootstrap {
   /** The client instance, as handed to the host's geometry helpers. */
   static client fq;
}
