package unnamed;

import java.util.function.DoubleUnaryOperator;

/** An easing curve: maps the linear progress of a transition, 0 to 1, to the eased progress. */
public class Interpolator {
   /** Progress unchanged: equal steps of time give equal steps of value. */
   public static final Interpolator LINEAR = new Interpolator(t -> t);
   final DoubleUnaryOperator curve;

   Interpolator(DoubleUnaryOperator curve) {
      // curve takes progress in 0..1; LINEAR returns it unchanged.
      this.curve = curve;
   }
}
