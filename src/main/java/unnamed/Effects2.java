package unnamed;

/** Camera sources are one-shot: once read, the client lets go of them. */
public class Effects2 {
   /**
    * Each slot is checked on its own by identity, since one source may drive several of them.
    */
   static void consume(Object source, byte guard) {
      if (client.cameraPositionSource == source) {
         client.cameraPositionSource = null;
      }
      if (client.cameraPitchSource == source) {
         client.cameraPitchSource = null;
      }
      if (client.cameraYawSource == source) {
         client.cameraYawSource = null;
      }
   }
}
