package unnamed;

/** Shared numeric constants. */
public class MathConstants {
   /** Natural log of 2: dividing a natural log by it gives the base-2 log. */
   static final double logDivisor = Math.log(2.0D);
}
