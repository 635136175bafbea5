package unnamed;

/** The sound effect archive's index: the first byte of each sound's group says how it is stored. */
public class AudioIndex {
   /**
    * The stored format of sound id: 1 for a synthesized sound, 2 for a raw sample; 0 when the
    * sound is not held (yet).
    */
   static int formatOf(CurveStore store, int id, byte guard) {
      byte[] data = store.curves[id];
      // A missing or empty entry reads as 0. The byte is masked to give 0 to 255.
      return data == null || data.length == 0 ? 0 : data[0] & 255;
   }
}
