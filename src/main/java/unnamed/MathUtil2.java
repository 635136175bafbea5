package unnamed;

public class MathUtil2 {
   /** Returns value limited to min..max. */
   static float clamp(float min, float max, float value, int check) {
      return value < min ? min : (value > max ? max : value);
   }

   /** The object id a scene object's key holds (bits 20 to 51). */
   static int packHash(long key) {
      // The id comes from bits 20 to 51: the key 5 << 20 | 10 gives 5, and the world bits above
      // are dropped.
      return (int) (key >>> 20 & 4294967295L);
   }
}
