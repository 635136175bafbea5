package unnamed;

/** A colour laid over a drawn view: hue, saturation, lightness and strength (0 for none). */
public class Tint {
   byte hue;
   byte saturation;
   byte lightness;
   byte strength;

   /**
    * The fields are signed bytes, so values above 127 read back negative.
    */
   void set(byte hue, byte saturation, byte lightness, byte strength) {
      this.hue = hue;
      this.saturation = saturation;
      this.lightness = lightness;
      this.strength = strength;
   }

   /** No tint. */
   void clear() {
      // Zeroing all four fields, not just strength, keeps old colour values from lingering into a
      // later set.
      this.set((byte) 0, (byte) 0, (byte) 0, (byte) 0);
   }
}
