package unnamed;

/**
 * The friends chat the player is in: its members (ChatMember) by name, as the server's friends
 * chat packet lists them. While the player is in one it is Base37Codec.activePanel.
 */
public class ChatMemberList extends EntryTable2 {
   ChatMemberList() {
      // The table is sized for 400 members, the same cap the read loop checks.
      super(400);
   }

   /**
    * Reads members until the buffer offset reaches end, each as a friend record holds it: a name,
    * a world (unsigned short) and the channel rank (signed byte). Names beyond the capacity are
    * dropped.
    */
   static ChatMemberList read(Buffer buffer, int end) {
      ChatMemberList list = new ChatMemberList();
      // offset is decoded before the comparison. A record is read whole even past end, so end must
      // fall on a record boundary.
      while (buffer.offset * 140499425 < end) {
         CacheKey name = new CacheKey(buffer.readString(0), null);
         int world = buffer.readUnsignedShort(0);
         // Signed: a rank byte 0xFF reads as -1.
         int rank = buffer.readByte(0);
         // One invalid name throws, and no list is returned.
         if (!CacheKey.isValid(name, 0)) {
            throw new IllegalStateException();
         }
         // A repeated name keeps its first entry. Repeats and members past 400 are still read, so
         // the buffer stays aligned.
         if (list.findByKey(name, (byte) 0) == null && list.size(0) < 400) {
            ChatMember member = (ChatMember) list.createAndLink(name, null, -1107307781);
            // Stored encoded, the form the ChatMember readers decode.
            member.world = world * -487551925;
            member.index = rank * 1796733759;
         }
      }
      return list;
   }

   @Override
   NamedEntry createEntry(int guard) {
      return new ChatMember();
   }

   @Override
   NamedEntry[] createArray(int size, byte guard) {
      return new ChatMember[size];
   }

   @Override
   NamedEntry createSpare() {
      return new ChatMember();
   }

   @Override
   NamedEntry createFirst() {
      return new ChatMember();
   }

   @Override
   NamedEntry createLast() {
      return new ChatMember();
   }

   @Override
   NamedEntry createNext() {
      return new ChatMember();
   }

   @Override
   NamedEntry[] createKeyArray(int size) {
      return new ChatMember[size];
   }

   @Override
   NamedEntry[] createEntryArray(int size) {
      return new ChatMember[size];
   }

   @Override
   NamedEntry createSpareEntry() {
      return new ChatMember();
   }
}
