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
         // The cast truncates toward zero. For example, sine[256] is (int) (65536 * 0.7071...) =
         // 46340.
         sine[i] = (int)(65536.0D * Math.sin((double)i * Math.PI / 1024.0D));
         cosine[i] = (int)(65536.0D * Math.cos((double)i * Math.PI / 1024.0D));
      }
   }

   /**
    * Raises each colour channel (taken as 0..1) to the power brightness: below 1 brightens, above
    * 1 darkens. Black and the channel maximum keep their values.
    */
   static int adjustBrightness(int rgb, double brightness) {
      // Red is not masked, so rgb must carry nothing above bit 23 or it leaks into red.
      double red = Math.pow((double) (rgb >> 16) / 256.0D, brightness);
      double green = Math.pow((double) (rgb >> 8 & 255) / 256.0D, brightness);
      double blue = Math.pow((double) (rgb & 255) / 256.0D, brightness);
      // For a positive brightness each ratio stays below 1, so every channel stays at most 255.
      return ((int) (red * 256.0D) << 16) + ((int) (green * 256.0D) << 8) + (int) (blue * 256.0D);
   }

   /** The same brightness curve under the name the texture loader's other copy calls. */
   static int shiftBrightness(int rgb, double brightness) {
      return adjustBrightness(rgb, brightness);
   }
}
