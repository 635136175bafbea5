package unnamed;

/** Hears that a client setting changed. */
public class Brightness {
   /**
    * A setting of ByteOption.cache changed: the settings are written to their file at once, so
    * the next start reads them back.
    */
   static void notifyChanged(int guard) {
      ClientPreferences.saveToServer();
   }
}
