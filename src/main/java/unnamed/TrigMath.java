package unnamed;

/**
 * Cosine over 2048 steps per full turn, scaled by 65536, read from the sine table a quarter turn
 * (512 steps) ahead.
 */
public class TrigMath {
   static int cosine(int angle, int check) {
      // + binds before &, so the index wraps: angle 1600 reads sine[64], and -512 reads sine[0].
      return Trig.sine[angle + 512 & 2047];
   }
}
