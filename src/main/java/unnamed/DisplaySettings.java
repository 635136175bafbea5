package unnamed;

/** Display settings the options set: the brightness (gamma) pixels are drawn with, 0.5 to 1.0. */
public class DisplaySettings {
   static double brightness;

   static void setBrightness(double value) {
      // No clamping here; callers keep the value within 0.5 to 1.0.
      brightness = value;
   }
}
