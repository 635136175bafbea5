package unnamed;

/** Eased progress of a timed transition. */
public class Easing {
   /** The name rules of the current session, used to read names looked up by text. */
   static Session4 current;

   /**
    * Progress after elapsed of duration milliseconds, clamped to 0..1 and passed through the curve.
    * A duration of 0 or less is complete at once.
    */
   public static double apply(long elapsed, int duration, Interpolator interp, byte check) {
      // Example: elapsed 500 of duration 2000 gives 0.25 before the curve; negative or overlong
      // elapsed times clamp to 0 or 1.
      double linear = duration <= 0 ? 1.0D : Math.max(0.0D, Math.min(1.0D, (double)elapsed / (double)duration));
      return interp.curve.applyAsDouble(linear);
   }

   /** The same eased progress, as the ambient sound fades ask for it. */
   public static double progress(long elapsed, int duration, Interpolator interp, byte check) {
      return apply(elapsed, duration, interp, check);
   }

   /** A pooled vector at the origin (Vec3Factory.create). */
   static Canvas create(int guard) {
      return Vec3Factory.create(0.0F, 0.0F, 0.0F, guard);
   }
}
