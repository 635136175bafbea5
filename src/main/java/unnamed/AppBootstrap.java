package unnamed;

/** The running client instance, under the names the scene objects reach it by. */
public class AppBootstrap {
   /** The client instance, as handed to the host's geometry helpers. */
   static client fq;
   /** The same client, under the name the input listeners and clan events reach it by. */
   static client instance;
   /** The animation frame archives, as the sequence builders look them up. */
   static final FrameArchives archives = new FrameArchives();

   /** A fresh, empty context for a ResourceLoader2 to be set up with. */
   static AppContext createContext(byte guard) {
      // A new context on every call; guard is not read.
      return new AppContext();
   }
}
