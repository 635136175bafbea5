package unnamed;

/**
 * A clan channel change: a member joined. The member comes in the form the whole channel sends
 * its members in (ClanChannelData.readClanData): name, rank, world.
 */
public class MemberJoinEntry extends StringLongSorter {
   final ArrayOps owner;
   LocationKey member;

   MemberJoinEntry(ArrayOps owner) {
      this.owner = owner;
   }

   @Override
   void readFlags(Buffer buffer, int check) {
      // A fresh member is made on each read, so a member taken by an earlier read is never
      // overwritten.
      this.member = new LocationKey();
      this.member.label = new Label(buffer.readString(0));
      this.member.rank = buffer.readByte(0);
      // The world is kept encoded, like the other multiplied ints here; readers undo the
      // multiplier.
      this.member.world = buffer.readUnsignedShort(0) * 1456621255;
   }

   @Override
   void writeFlags(ClanChannelData channel, int check) {
      ClanChannelData.addMember(channel, this.member, check);
   }
}
