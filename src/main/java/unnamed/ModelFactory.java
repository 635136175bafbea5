package unnamed;

/** Hands out transforms from Transform's pool (filled back by ShapeMasks.enqueue). */
public class ModelFactory {
   /** A pooled transform, or a new one when the pool is empty, reset to identity. */
   static Transform obtainTransform(byte guard) {
      Transform transform = null;
      synchronized (Transform.pool) {
         // poolSize is encoded; it is lowered first, then its new value indexes the last pooled
         // transform.
         if (Transform.poolSize * 1419369225 > 0) {
            transform = Transform.pool[(Transform.poolSize -= 829170489) * 1419369225];
         }
      }
      // New transforms get their own rotation and translation; reset then brings pooled and new
      // ones alike to identity.
      if (transform == null) {
         transform = new Transform();
         transform.rotation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
         transform.translation = new Canvas(0.0F, 0.0F, 0.0F);
      }
      transform.reset();
      return transform;
   }
}
