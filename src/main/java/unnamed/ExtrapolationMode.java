package unnamed;

/**
 * How a curve goes on past its first or last key.
 */
public enum ExtrapolationMode {
   LINEAR,
   CUBIC,
   STEP,
   HOLD,
   SMOOTH;

   // The names the curve code (CurveMath, SplineCurve) uses for the same modes; a mode's id on
   // the stream is its ordinal.
   static final ExtrapolationMode CONSTANT = HOLD;
   static final ExtrapolationMode REPEAT = STEP;
   static final ExtrapolationMode CYCLE = SMOOTH;
   static final ExtrapolationMode REVERSE = CUBIC;
   /** Taken for a mode id no mode has. */
   static final ExtrapolationMode DEFAULT = CONSTANT;
}
