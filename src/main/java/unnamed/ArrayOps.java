package unnamed;

/**
 * A clan channel delta: the changes (StringLongSorter) read from the server's packet, each naming
 * this delta its owner, applied in order to the channel. Also the chat colour pattern reader.
 */
public class ArrayOps {
   final java.util.List<StringLongSorter> changes = new java.util.ArrayList<>();

   /**
    * Reads changes until the buffer offset reaches end: each a kind byte (1: a member joined,
    * MemberJoinEntry; FlagSyncEntry.TYPE_ID: a member left, FlagSyncEntry), then its fields.
    */
   void read(Buffer buffer, int end) {
      // The cursor is decoded here and only checked between changes, so a change that runs past
      // end is still read whole.
      while (buffer.offset * 140499425 < end) {
         int kind = buffer.readUnsignedByte(0);
         StringLongSorter change = kind == 1 ? new MemberJoinEntry(this) : kind == FlagSyncEntry.TYPE_ID ? new FlagSyncEntry(this) : null;
         if (change == null) {
            // An unknown kind ends the read with an exception, and the changes already read stay
            // in the list.
            throw new IllegalStateException("clan channel change kind " + kind);
         }
         change.readFlags(buffer, 1086721568);
         this.changes.add(change);
      }
   }

   void apply(ClanChannelData channel) {
      for (StringLongSorter change : this.changes) {
         // Changes are applied in read order, so each one sees the channel as the earlier ones
         // left it.
         change.writeFlags(channel, 0);
      }
   }

   /**
    * Reads the colour pattern of a chat text that starts with Session2.colorPatternPrefix: one to
    * eight digits closed by a colon, e.g. "pattern203:hi" gives {2, 0, 3}. Returns null when the
    * text does not start with the prefix or no such digits and colon follow it.
    */
   static byte[] parsePattern(String text, int check) {
      String prefix = Session2.colorPatternPrefix;
      if (!text.startsWith(prefix)) {
         return null;
      }
      int colon = text.indexOf(':', prefix.length());
      // count is the number of characters between the prefix and the colon. A missing colon also
      // gives a count below 1.
      int count = colon - prefix.length();
      if (colon < 0 || count < 1 || count > 8) {
         return null;
      }
      byte[] pattern = new byte[count];
      for (int i = 0; i < count; ++i) {
         char c = text.charAt(prefix.length() + i);
         // One non-digit before the colon rejects the whole text. The digits are never partly
         // returned.
         if (c < '0' || c > '9') {
            return null;
         }
         pattern[i] = (byte)(c - '0');
      }
      return pattern;
   }
}
