package unnamed;

/**
 * The ignore list: a name table of PrioritizedName entries capped at 400, the counterpart of
 * FriendList on the ignore side.
 */
public class IgnoreList extends EntryTable2 {
   /** The session whose name rules the keys read in are built under. */
   final Session4 owner;

   public IgnoreList(Session4 owner) {
      // Capacity 400 matches the add limit in readIgnoreList.
      super(400);
      this.owner = owner;
   }

   /**
    * Reads the server's ignore records until the buffer offset reaches end, in the form of the
    * friend records (FriendList.readFriendList): a rename byte, the name and the previous name,
    * which counts only with the rename byte 1: then an entry under the previous name is renamed
    * (or dropped when the new name has its own). New names are added while there is room.
    * Listeners hear of the change.
    */
   static void readIgnoreList(IgnoreList list, Buffer buffer, int end) {
      // The offset is kept encoded; end is a plain offset.
      while (buffer.offset * 140499425 < end) {
         boolean hasPreviousName = buffer.readUnsignedByte(0) == 1;
         CacheKey name = new CacheKey(buffer.readString(0), list.owner);
         // The previous name is always read, to keep the stream in step, even when the rename byte
         // is not 1.
         String previousText = buffer.readString(0);
         CacheKey previousName = hasPreviousName ? new CacheKey(previousText, list.owner) : null;
         // An invalid name aborts the whole read: records already read stay applied and listeners
         // are not told.
         if (!CacheKey.isValid(name, 0)) {
            throw new IllegalStateException();
         }

         NamedEntry entry = list.findByKey(name, (byte) 0);
         if (hasPreviousName) {
            NamedEntry previous = list.findByKey(previousName, (byte) 0);
            // When both names have entries, the new name's entry is kept and the old one is
            // dropped, so no duplicate remains.
            if (previous != null && entry != previous) {
               if (entry != null) {
                  list.removeEntry(previous, 0);
               } else {
                  entry = previous;
               }
            }
         }

         // An existing entry is updated even at the cap; only new names are limited to 400.
         if (entry != null) {
            list.relinkEntry(entry, name, previousName, (byte) 0);
         } else if (list.size(0) < 400) {
            list.createAndLink(name, previousName, -1107307781);
         }
      }

      // Listeners are told once per read, after all records.
      Config.onIgnoreListChanged(0);
   }

   @Override
   NamedEntry createEntry(int guard) {
      // Every factory makes PrioritizedName, so all entries and arrays of the table share one
      // type.
      return new PrioritizedName();
   }

   @Override
   NamedEntry[] createArray(int size, byte guard) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry createSpare() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createFirst() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createLast() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry createNext() {
      return new PrioritizedName();
   }

   @Override
   NamedEntry[] createKeyArray(int size) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry[] createEntryArray(int size) {
      return new PrioritizedName[size];
   }

   @Override
   NamedEntry createSpareEntry() {
      return new PrioritizedName();
   }
}
