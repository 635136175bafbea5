package unnamed;

/**
 * The base a set of animation frames shares (IndexedArchive): its id in the base archive and its
 * data, null when the archive does not hold it yet.
 */
public class CurveSplitter {
   final int id;
   final byte[] data;

   CurveSplitter(int id, byte[] data) {
      this.id = id;
      this.data = data;
      // Registering here means a later base with the same id replaces the earlier one in the
      // table.
      loaded.put(id, this);
   }

   /** The bases read so far, by id (CurveSplitter.getTable finds a frame set's base here). */
   static final java.util.Map<Integer, CurveSplitter> loaded = new java.util.HashMap<>();
   /** The base's bone table, decoded once. */
   EntryTable bones;

   /**
    * The bone table of base id: the bytes after its skeleton hold a ushort bone count, then the
    * bones as EntryTable reads them. Null while the base is not held or when it has no bones.
    */
   static EntryTable getTable(int id, byte guard) {
      CurveSplitter base = loaded.get(id);
      if (base == null || base.data == null) {
         return null;
      }
      // Only a decoded table is kept; a base too short for one is checked again on every call.
      if (base.bones == null) {
         Skeleton skeleton = base.skeleton();
         // One count byte, then a type and a label count per slot, then every label: 2 slots with
         // 3 and 1 labels end at 1 + 4 + 4 = 9.
         int end = 1 + 2 * skeleton.labels.length;
         for (int[] labels : skeleton.labels) {
            end += labels.length;
         }
         // The two bytes of the bone count must fit; a shorter base gives no table.
         if (end + 2 > base.data.length) {
            return null;
         }
         Buffer buffer = new Buffer(base.data);
         // The offset field is kept encoded, hence the multiplier.
         buffer.offset = end * 715532833;
         base.bones = new EntryTable(buffer, buffer.readUnsignedShort(0));
      }
      return base.bones;
   }

   /** The skeleton this base holds, decoded once. */
   Skeleton decoded;

   /**
    * The base as a skeleton. Layout: a byte slot count n, n type bytes, n label-count bytes, then
    * each slot's labels as bytes.
    */
   Skeleton skeleton() {
      // Decoded on the first call; later calls return the same Skeleton.
      if (this.decoded == null) {
         // Every byte is read unsigned, so counts, types and labels run from 0 to 255.
         int count = this.data[0] & 255;
         Skeleton skeleton = new Skeleton();
         skeleton.transformTypes = new int[count];
         skeleton.labels = new int[count][];
         int pos = 1;
         for (int slot = 0; slot < count; ++slot) {
            skeleton.transformTypes[slot] = this.data[pos++] & 255;
         }
         for (int slot = 0; slot < count; ++slot) {
            skeleton.labels[slot] = new int[this.data[pos++] & 255];
         }
         for (int slot = 0; slot < count; ++slot) {
            for (int label = 0; label < skeleton.labels[slot].length; ++label) {
               skeleton.labels[slot][label] = this.data[pos++] & 255;
            }
         }
         this.decoded = skeleton;
      }
      return this.decoded;
   }
}
