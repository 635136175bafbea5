package unnamed;

/**
 * Sine and cosine over 2048 steps per full turn, in fixed point with 16 fraction bits: sine[512]
 * (a quarter turn) is 65536.
 */
public class ColorUtils {
   static final int[] sine = new int[2048];
   static final int[] cosine = new int[2048];

   static {
      for (int i = 0; i < 2048; i++) {
         sine[i] = (int)(65536.0D * Math.sin((double)i * Math.PI / 1024.0D));
         cosine[i] = (int)(65536.0D * Math.cos((double)i * Math.PI / 1024.0D));
      }
   }
}
