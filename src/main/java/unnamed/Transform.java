package unnamed;

/**
 * A 3-D transform: a 3x3 rotation/scale block (m00..m22) and a translation row (m30, m31, m32).
 */
public class Transform {
   float m00;
   float m01;
   float m02;
   float m10;
   float m11;
   float m12;
   float m20;
   float m21;
   float m22;
   float m30;
   float m31;
   float m32;
   /** The rotation as a quaternion and the translation as a vector (Mat4.setFromQuaternion). */
   Quaternion rotation;
   Canvas translation;

   /**
    * Free transforms for reuse. The count is kept encoded (read back as poolSize * 1419369225) and
    * so is the capacity (poolCapacity * -1581373791 is 16).
    */
   static final Transform[] pool = new Transform[16];
   /**
    * Once read back, the count must stay between 0 and the 16 slots of pool.
    */
   static int poolSize;
   static final int poolCapacity = 16 * -765510303;

   /** Hands the transform back to the pool (see ShapeMasks.enqueue); it must not be used after. */
   void release(int guard) {
      // The pool can hand this same object out again, so any kept reference would see another
      // user's values.
      ShapeMasks.enqueue(this);
   }

   /** Back to identity with no translation. */
   void reset() {
      LinkNode.resetTransform(this);
   }
}
