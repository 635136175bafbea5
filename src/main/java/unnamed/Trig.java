package unnamed;

/**
 * Sine table over 2048 steps per full turn, scaled by 65536: sine[512] is 65536.
 */
public class Trig {
   static final int[] sine = new int[2048];

   static {
      for(int i = 0; i < 2048; ++i) {
         // i * π / 1024 covers a full turn over 2048 steps. The cast truncates toward zero.
         sine[i] = (int)(65536.0D * Math.sin((double)i * Math.PI / 1024.0D));
      }
   }
}
