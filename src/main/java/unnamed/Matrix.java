package unnamed;

/** The 4x4 matrix under the name the model groups use: the same thing as Mat4. */
public class Matrix extends Mat4 {
   public Matrix() {
      super();
   }

   public Matrix(Mat4 other) {
      super(other);
   }

   /**
    * Reads the elements from the stream; scaled goes unchanged to Mat4.
    */
   public Matrix(Buffer stream, boolean scaled) {
      super(stream, scaled);
   }

   /** Back to identity (see Mat4.setIdentity). */
   void reset(int guard) {
      // guard goes unchanged to Mat4.
      this.setIdentity(guard);
   }

   /** Takes the elements of an animation frame's matrix (see Mat4.copyFields). */
   void setFrame(Mat4 frame, int guard) {
      this.copyFields(frame, guard);
   }
}
