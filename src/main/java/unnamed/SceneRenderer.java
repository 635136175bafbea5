package unnamed;

/** The frame buffer the client draws into and shows on its canvas. */
public class SceneRenderer {
   /**
    * It is static, so every part of the client draws into this one buffer.
    */
   static MainBuffer instance;
}
