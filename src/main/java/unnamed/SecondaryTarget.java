package unnamed;

/** The second component a running script works on (the ops' secondary form): ScriptRunner sets it to the component a handler runs for. */
public class SecondaryTarget {
   /**
    * Static, so every running script shares it; null until ScriptRunner sets it.
    */
   static CameraState current;
}
