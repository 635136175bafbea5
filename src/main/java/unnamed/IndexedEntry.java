package unnamed;

/**
 * One animation frame of an IndexedArchive: its data and the base it is read against. It is
 * ready once that base's data is held.
 */
public class IndexedEntry {
   final byte[] data;
   final CurveSplitter base;
   final boolean ready;
   /** Not ready: the base this frame is read against is not held yet. */
   final boolean inactive;
   /** The decoded frame, once frame() has read it. */
   AnimationFrame decoded;

   IndexedEntry(byte[] data, CurveSplitter base) {
      this.data = data;
      this.base = base;
      // ready is fixed at construction; a base loaded later does not change it.
      this.ready = base != null && base.data != null;
      this.inactive = !this.ready;
   }

   /** This frame, read against its base (decoded once); callers check ready first. */
   AnimationFrame frame() {
      if (this.decoded == null) {
         // base is used here, so frame() must not be called while base is null.
         this.decoded = decode(this.data, this.base.skeleton());
      }
      return this.decoded;
   }

   /**
    * Reads a frame against skeleton. Layout: ushort base id, a byte slot count n, n flag bytes
    * (bit 1 x, 2 y, 4 z given), then each given amount as a signed smart (one byte minus 64 below
    * 128, else two bytes minus 49152). Slots with no flags are left out; an amount not given is 0
    * (128 for a scale). Before a slot of another type, the nearest origin (type 0) slot above the
    * last one kept is put in with zero amounts, so the slot acts about its origin.
    */
   static AnimationFrame decode(byte[] data, Skeleton skeleton) {
      // Bytes 0 and 1 hold the base id and are not read here.
      int count = data[2] & 255;
      int pos = 3 + count;
      // Twice the slot count, since each kept slot may bring one origin slot in front of it.
      int[] indices = new int[count * 2];
      int[] xs = new int[count * 2];
      int[] ys = new int[count * 2];
      int[] zs = new int[count * 2];
      int kept = 0;
      int last = -1;
      for (int slot = 0; slot < count; ++slot) {
         int flags = data[3 + slot] & 255;
         if (flags == 0) {
            continue;
         }
         int type = skeleton.transformTypes[slot];
         if (type != 0) {
            // The search stops above the last kept slot, so an origin already in place is not
            // added again.
            for (int origin = slot - 1; origin > last; --origin) {
               if (skeleton.transformTypes[origin] == 0) {
                  // The origin gets no amounts written; the new arrays leave them 0.
                  indices[kept++] = origin;
                  break;
               }
            }
         }
         // Type 3 is the scale, where 128 means unchanged.
         int unset = type == 3 ? 128 : 0;
         int[] amounts = new int[3];
         for (int axis = 0; axis < 3; ++axis) {
            if ((flags & 1 << axis) == 0) {
               amounts[axis] = unset;
            } else if ((data[pos] & 255) < 128) {
               // One-byte form: 0..127 gives -64..63.
               amounts[axis] = (data[pos++] & 255) - 64;
            } else {
               // Two-byte form: bytes 0xC0 0x10 give 49168 - 49152 = 16; the form spans
               // -16384..16383.
               amounts[axis] = ((data[pos] & 255) << 8 | data[pos + 1] & 255) - 49152;
               pos += 2;
            }
         }
         indices[kept] = slot;
         xs[kept] = amounts[0];
         ys[kept] = amounts[1];
         zs[kept] = amounts[2];
         ++kept;
         last = slot;
      }
      // The arrays keep their full length; only the first transformCount entries count.
      AnimationFrame frame = new AnimationFrame();
      frame.skeleton = skeleton;
      frame.transformCount = kept;
      frame.transformIndices = indices;
      frame.translateX = xs;
      frame.translateY = ys;
      frame.translateZ = zs;
      return frame;
   }
}
