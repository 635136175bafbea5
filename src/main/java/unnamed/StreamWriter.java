package unnamed;

/**
 * A clan's settings: one row per member in parallel arrays (name, rank, join day as an offset in
 * days), filled when the settings are decoded.
 */
public class StreamWriter {
   String[] names;
   byte[] ranks;
   int[] joinDays;
   /** The members' name hashes, beside names. */
   long[] hashes;
   /** How many members are held; the arrays may be longer. */
   int count;

   /**
    * Reads whole settings: a member count (unsigned short), then each member's name, rank (signed
    * byte) and join day (unsigned short). The members read carry no name hash (-1).
    */
   static StreamWriter read(Buffer buffer) {
      StreamWriter settings = new StreamWriter();
      // Reads the member count first, then one name, rank and join day per member, in that order.
      for (int count = buffer.readUnsignedShort(0), index = 0; index < count; ++index) {
         // writeStringEntry appends at count, which equals index because settings starts empty.
         // The rank and join-day writes rely on that.
         settings.writeStringEntry(-1L, buffer.readString(0), 0, 0);
         settings.writeByteEntry(index, buffer.readByte(0), 0);
         // Overwrites the join day 0 that writeStringEntry stored.
         writePair(settings, index, buffer.readUnsignedShort(0), 0);
      }
      return settings;
   }

   public String[] getNames() {
      return this.names;
   }

   public byte[] getRanks() {
      return this.ranks;
   }

   /** Sets the rank of the member at index. */
   void writeByteEntry(int index, byte rank, int check) {
      // Writes any slot the array holds, even one at or beyond count.
      this.ranks[index] = rank;
   }

   /** Adds a member: its name hash, name and join day, with rank 0. */
   void writeStringEntry(long hash, String name, int joinDay, int check) {
      // Capacity starts at 4 and doubles. Example: adding a fifth member grows the arrays from 4
      // to 8.
      if (this.names == null || this.count == this.names.length) {
         int capacity = this.names == null ? 4 : this.names.length * 2;
         // copyOf pads the new room with null or 0, so all four arrays keep the same length.
         this.names = java.util.Arrays.copyOf(this.names == null ? new String[0] : this.names, capacity);
         this.ranks = java.util.Arrays.copyOf(this.ranks == null ? new byte[0] : this.ranks, capacity);
         this.joinDays = java.util.Arrays.copyOf(this.joinDays == null ? new int[0] : this.joinDays, capacity);
         this.hashes = java.util.Arrays.copyOf(this.hashes == null ? new long[0] : this.hashes, capacity);
      }
      this.hashes[this.count] = hash;
      this.names[this.count] = name;
      this.ranks[this.count] = 0;
      this.joinDays[this.count] = joinDay;
      ++this.count;
   }

   /** Sets the join day of the member at index (a change read as two unsigned shorts). */
   static void writePair(StreamWriter settings, int index, int joinDay, int check) {
      settings.joinDays[index] = joinDay;
   }

   /** Removes the member at index (a change carrying one unsigned short); the rows after it move up. */
   void writeShort(int index, byte check) {
      // Example: with count 5 and index 1, the 3 rows after index move up one place.
      int tail = this.count - index - 1;
      System.arraycopy(this.names, index + 1, this.names, index, tail);
      System.arraycopy(this.ranks, index + 1, this.ranks, index, tail);
      System.arraycopy(this.joinDays, index + 1, this.joinDays, index, tail);
      System.arraycopy(this.hashes, index + 1, this.hashes, index, tail);
      --this.count;
      // Only the freed name slot is cleared; its rank, join day and hash stay beyond count.
      this.names[this.count] = null;
   }
}
