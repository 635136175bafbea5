package unnamed;

/**
 * Where the client polls mouse-wheel rotation from: each call returns the rotation gathered since
 * the last call and clears it.
 */
public interface WheelRotationSource {
   /**
    * Each call clears what it returns, so two callers split one wheel turn between them.
    */
   int takeWheelRotation(int dummy);

   int consumeRotation();

   int drainRotation();
}
