package unnamed;

/**
 * How a world view is drawn, as the world entity that carries it (MovingEntity) sets it each
 * cycle: its speed factor (0.01 while the entity settles, else 1), the ambient and recolor of its
 * definition, the animator matrix of its current animation frame and that frame's mirror sign, the
 * view's size, the height offset and the tint laid over it.
 */
public class ViewRenderState {
   float speedFactor;
   float targetSpeedFactor;
   int ambient;
   int recolor;
   final Matrix animator = new Matrix();
   /** 1 or -1; each applied animation frame flips it. */
   int mirror = 1;
   int viewSize;
   int heightOffset;
   /**
    * The tint is final and changed in place through set and clear, so references to it stay
    * current.
    */
   final Tint tint = new Tint();
}
