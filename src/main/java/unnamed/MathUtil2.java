package unnamed;

public class MathUtil2 {
   /** Returns value limited to min..max. */
   static float clamp(float min, float max, float value, int check) {
      return value < min ? min : (value > max ? max : value);
   }
}
