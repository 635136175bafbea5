package unnamed;

/**
 * One animation frame of an IndexedArchive: its data and the base it is read against. It is
 * ready once that base's data is held.
 */
public class IndexedEntry {
   final byte[] data;
   final CurveSplitter base;
   final boolean ready;

   IndexedEntry(byte[] data, CurveSplitter base) {
      this.data = data;
      this.base = base;
      this.ready = base != null && base.data != null;
   }
}
