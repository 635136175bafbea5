/*
 * Decodes a clan channel from a Buffer and keeps its members as a list of LocationKey records, in
 * the order the buffer gives them. The constructor runs readClanData, which fills the header
 * fields and builds the member list. Every method that adds or removes a member sets sortedIndices
 * to null, and the next call to getSortedMemberIndices rebuilds it lazily; findMember
 * binary-searches members in that order. addMember, addMemberNotify and kickMember also post
 * ClanMemberJoined or ClanMemberLeft through the client callbacks. Lookups by display name scan
 * the list linearly and throw when hasDisplayNames is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import net.runelite.api.clan.ClanChannel;
import net.runelite.api.clan.ClanChannelMember;
import net.runelite.api.events.ClanMemberJoined;
import net.runelite.api.events.ClanMemberLeft;

public class ClanChannelData extends LinkedNode implements ClanChannel {

    /**
     * Set by flag bit 1 of the header; when true, each member record carries a long that the
     * decoders read and then discard.
     */
    boolean hasMemberHashes;
    /**
     * Starts true, and flag bit 2 can only set it to true. It decides whether each member record
     * includes a name string, and the name lookups throw when it is false.
     */
    boolean hasDisplayNames = true;
    /**
     * Holds LocationKey entries in wire order. Positions shift on removal, which is why every
     * mutator also clears sortedIndices.
     */
    public List members;
    /**
     * Cached member positions in name order, with null meaning the cache must be rebuilt.
     * buildSortedIndices and computeSortedIndices share this cache, so whichever one runs first
     * after it is cleared decides which name key the order uses.
     */
    int[] sortedIndices;
    public long lastUpdate;
    public String name = null;
    public byte rank;
    public byte joinRank;
    static final int MEMBER_LIMIT = 61;

    static {
        new BitSet(65536);
    }

    /**
     * Returns the same cached array on every call until a member change clears it, so a caller
     * holding the array sees an old order after members change.
     */
    public int[] getSortedMemberIndices() {
        return buildSortedIndices(this, -243030340);
    }

    public int getMemberCount() {
        return members.size();
    }

    /**
     * Appends without posting ClanMemberJoined, unlike addMember and addMemberNotify.
     */
    void addMemberQuiet(LocationKey member) {
        this.members.add(member);
        this.sortedIndices = null;
    }

    void appendMember(LocationKey member) {
        this.members.add(member);
        this.sortedIndices = null;
    }

    @Override
    public String getName() {
        return name;
    }

    public ClanChannelData(Buffer buffer) {
        this.readClanData(buffer, 754680367);
    }

    @Override
    public List getMembers() {
        return members;
    }

    /**
     * Binary search over members, ordered by normalized name. It works only if the cached order
     * was built from the same normalized names that are compared below, as buildSortedIndices
     * does.
     */
    @Override
    public ClanChannelMember findMember(String memberName) {
        // When normalization gives null, no search is made and the result is null.
        String normalized = (new Label(memberName, Easing.current)).normalize();
        if (normalized == null) {
            return null;
        } else {
            List memberList = this.getMembers();
            int[] indices = this.getSortedMemberIndices();
            int low = 0;
            // For an empty list, high starts at -1, so the loop is skipped and null is returned.
            int high = indices.length - 1;

            // binary search over the members in sorted name order
            while (low <= high) {
                // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
                // With 5 members, low 0 and high 4 give mid 2; if that name sorts below the
                // target, low becomes 3 and the next mid is (3+4)>>>1 = 3.
                int mid = low + high >>> 1;
                LocationKey member = (LocationKey)memberList.get(indices[mid]);
                int comparison = member.getLabel().normalize().compareTo(normalized);
                if (comparison < 0) {
                    low = mid + 1;
                } else {
                    // Reached only when comparison is 0, meaning an exact normalized match.
                    if (comparison <= 0) {
                        return member;
                    }

                    high = mid - 1;
                }
            }

            return null;
        }
    }

    /**
     * Rebuilds the cache only when it is null. It collects each member's normalized name next to
     * its list position, then sorts both arrays together with StringSorter over the full range.
     * findMember reads the result as positions in ascending name order.
     */
    public static int[] buildSortedIndices(ClanChannelData channel, int check) {
        if(channel == null)
        channel.computeSortedIndices(check);
        try{
        if (null == channel.sortedIndices) {
            if (check == -2009727527) {
                throw new IllegalStateException();
            }

            String[] names = new String[channel.members.size()];
            channel.sortedIndices = new int[channel.members.size()];

            for (int index = 0; index < channel.members.size(); ++index) {
                names[index] = ((LocationKey)channel.members.get(index)).label.getNormalizedName(317451761);
                channel.sortedIndices[index] = index;
            }

            // For an empty list the range is 0 to -1 and both arrays have length 0.
            StringSorter.sort(names, channel.sortedIndices, 0, names.length - 1, (byte) 0);
        }

        return channel.sortedIndices;
    }catch(RuntimeException exception){
        throw ExceptionWrapper.wrap(exception,"gr.ab(" + ')');}}

    /**
     * Removing an entry shifts later positions down by one, so the cached order would point at the
     * wrong members; clearing it forces a rebuild.
     */
    void removeMemberAt(int index) {
        this.members.remove(index);
        this.sortedIndices = null;
    }

    /**
     * Appends the member, clears the cached order, and then posts ClanMemberJoined, so listeners
     * already see the member in the list.
     */
    public static void addMember(ClanChannelData channel, LocationKey member, int check) {
        if(channel == null)
        channel.addMemberNotify(member, check);
        try {
            channel.members.add(member);
            channel.sortedIndices = null;
            channel.notifyMemberJoined(member);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.at(" + ')');
        }
    }

    /**
     * Posts ClanMemberLeft before removing the entry, because notifyMemberLeft looks the member up
     * by index. Removing first would report the following member, or go out of range for the last
     * one.
     */
    void kickMember(int index, int check) {
        this.notifyMemberLeft(index);

        try {
            this.members.remove(index);
            this.sortedIndices = null;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.ag(" + ')');
        }
    }

    /**
     * Reads the member at the index without removing it; the event carries this channel and that
     * member.
     */
    public void notifyMemberLeft(int index) {
        LocationKey member = (LocationKey)this.getMembers().get(index);
        AppBootstrap.instance.getCallbacks().post(new ClanMemberLeft(this, member));
    }

    public int memberCount() {
        return this.members.size();
    }

    public int totalMembers() {
        return this.members.size();
    }

    public int membersSize() {
        return this.members.size();
    }

    void dropMemberAt(int index) {
        this.members.remove(index);
        this.sortedIndices = null;
    }

    public static void removeMemberStatic(ClanChannelData channel, int index) {
        channel.members.remove(index);
        channel.sortedIndices = null;
    }

    public static int getMemberTotalStatic(ClanChannelData channel, int check) {
        if (channel == null) {
            return channel.getMemberTotal(check);
        }
        try {
            return channel.members.size();
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.aj(" + ')');
        }
    }

    public void notifyMemberJoined(LocationKey member) {
        AppBootstrap.instance.getCallbacks().post(new ClanMemberJoined(this, member));
    }

    /**
     * Returns the position of the first member whose display name matches, ignoring case, or -1 if
     * none does. With duplicate names, the earliest position wins.
     */
    public int indexOfDisplayName(String displayName) {
        if (!this.hasDisplayNames) {
            throw new RuntimeException("Displaynames not available");
        } else {
            for(int index = 0; index < this.members.size(); ++index) {
                if (((LocationKey)this.members.get(index)).label.getName(1291704747).equalsIgnoreCase(displayName)) {
                    return index;
                }
            }

            return -1;
        }
    }

    /**
     * Static form of indexOfDisplayName that works on the given channel, with the same first-match
     * and -1 rules.
     */
    public static int indexOfNameStatic(ClanChannelData channel, String displayName) {
        if (!channel.hasDisplayNames) {
            throw new RuntimeException("Displaynames not available");
        } else {
            for(int index = 0; index < channel.members.size(); ++index) {
                if (((LocationKey)channel.members.get(index)).label.getName(1291704747).equalsIgnoreCase(displayName)) {
                    return index;
                }
            }

            return -1;
        }
    }

    /**
     * Same scan as indexOfDisplayName, except that a check of 977 throws before the first
     * comparison, and every exception is rethrown wrapped by ExceptionWrapper.
     */
    public static int indexOfNameCheckedStatic(ClanChannelData channel, String displayName, short check) {
        if (channel == null) {
            channel.indexOfNameChecked(displayName, check);
        }
        try {
            if (!channel.hasDisplayNames) {
                throw new RuntimeException("Displaynames not available");
            } else {
                for(int index = 0; index < channel.members.size(); ++index) {
                    if(check == 977)
                        throw new IllegalStateException();

                    if (((LocationKey)channel.members.get(index)).label.getName(1291704747).equalsIgnoreCase(displayName)) {
                        return index;
                    }
                }

                return -1;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.ah(" + ')');
        }
    }

    public int findIndexByName(String displayName) {
        if (!this.hasDisplayNames) {
            throw new RuntimeException("Displaynames not available");
        } else {
            for(int index = 0; index < this.members.size(); ++index) {
                if (((LocationKey)this.members.get(index)).label.getName(1291704747).equalsIgnoreCase(displayName)) {
                    return index;
                }
            }

            return -1;
        }
    }

    /**
     * Wire layout: a flags byte, an optional version byte, a long hash, a long for lastUpdate, the
     * name string, one skipped value, the rank byte, the join-rank byte, and an unsigned short
     * member count. Each member then has an optional long, an optional name, a rank byte, an
     * unsigned short world, and, from version 3, one more skipped value.
     */
    void readClanStateLegacy(Buffer buffer) {
        int flags = buffer.readUnsignedByte(1431703214);
        if ((flags & 1) != 0) {
            this.hasMemberHashes = true;
        }

        if (0 != (flags & 2)) {
            this.hasDisplayNames = true;
        }

        // Without flag bit 4 the version stays 2, so members carry no trailing value.
        int version = 2;
        if ((flags & 4) != 0) {
            version = buffer.readUnsignedByte(662475197);
        }

        this.hash = buffer.readLong((byte) 0);
        this.lastUpdate = buffer.readLong((byte) 0) * -1040068125452116139L;
        this.name = buffer.readString(45935393);
        Buffer.skipValue(buffer, (byte) 13);
        this.rank = buffer.readByte(-2117163402);
        this.joinRank = buffer.readByte(-2137229970);
        int count = buffer.readUnsignedShort((short) -17844);
        // With a count of zero, members is not reassigned and keeps whatever list, or null, it
        // held before.
        if (count > 0) {
            this.members = new ArrayList(count);

            for(int index = 0; index < count; ++index) {
                LocationKey member = new LocationKey();
                if (this.hasMemberHashes) {
                    buffer.readLong((byte) 0);
                }

                if (this.hasDisplayNames) {
                    member.label = new Label(buffer.readString(777013266));
                }

                member.rank = buffer.readByte(-2098521028);
                member.world = buffer.readUnsignedShort((short) 5663) * 1456621255;
                if (version >= 3) {
                    Buffer.skipValue(buffer, (byte) 13);
                }

                // The index always equals the current size here, so this appends.
                this.members.add(index, member);
            }
        }

    }

    /**
     * Instance form of addMember: append, clear the cache, then post the join event.
     */
    void addMemberNotify(LocationKey member, int check) {
        try {
            this.members.add(member);
            this.sortedIndices = null;
            this.notifyMemberJoined(member);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.at(" + ')');
        }
    }

    /**
     * Clamps the value to 0..127 before passing it on, so 200 becomes 127 and -5 becomes 0.
     */
    static final void setClampedValue(int value, int check) {
        try {
            value = Math.min(Math.max(value, 0), 127);
            ByteOption.cache.setSoundEffectVolumeAndNotify(value,-1733680250);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.nt(" + ')');
        }
    }

    /**
     * Same count as getMemberCount, with any exception rethrown wrapped.
     */
    public int getMemberTotal(int check) {
        try {
            return this.members.size();
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.aj(" + ')');
        }
    }

    public int indexOfNameChecked(String displayName,short check) {
        try {
            if (!this.hasDisplayNames) {
                throw new RuntimeException("Displaynames not available");
            } else {
                for(int index = 0; index < this.members.size(); ++index) {
                    if(check == 977)
                        throw new IllegalStateException();

                    if (((LocationKey)this.members.get(index)).label.getName(1291704747).equalsIgnoreCase(displayName)) {
                        return index;
                    }
                }

                return -1;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "gr.ah(" + ')');

        }
    }

    static int[] sharedSortBuffer;

    /**
     * Reads the same layout as readClanStateLegacy, with each exception rethrown wrapped. The
     * constructor passes a check above -171267385, so none of the guard branches fire on that
     * path.
     */
    void readClanData(Buffer buffer, int check) {
        try {
        int flags = buffer.readUnsignedByte(1277944207);
        if ((flags & 1) != 0) {
            if(check <= -171267385) return; else {
                    this.hasMemberHashes = true;}
        }

        if (0 != (flags & 2)) {
            if(check <= -171267385) throw new IllegalStateException(); else {
            this.hasDisplayNames = true;}
        }

        int version = 2;
        if ((flags & 4) != 0) {
            if(check <= -171267385) throw new IllegalStateException(); else {
                version = buffer.readUnsignedByte(-187008527);}
        }

        this.hash = buffer.readLong((byte) 0);
        this.lastUpdate = buffer.readLong((byte) 0) * -1040068125452116139L;
        this.name = buffer.readString(-1137957544);
        Buffer.skipValue(buffer, (byte) 13);
        this.rank = buffer.readByte(-1999662303);
        this.joinRank = buffer.readByte(-2107117858);
        int count = buffer.readUnsignedShort((short) 12189);
        if (count > 0) {
            if(check <= -171267385) throw new IllegalStateException(); else {
            this.members = new ArrayList(count);
            }
            for(int index = 0; index < count; ++index) {
                if(check <= -171267385) throw new IllegalStateException(); else {

                LocationKey member = new LocationKey();
                if (this.hasMemberHashes) {
                    if(check <= -171267385) return; else {
                buffer.readLong((byte) 0);}
                }

                if (this.hasDisplayNames) {
                    if(check <= -171267385) throw new IllegalStateException(); else {
                    member.label = new Label(buffer.readString(-159356815));
                    }}

                member.rank = buffer.readByte(-2128534175);
                member.world = buffer.readUnsignedShort((short) -2848) * 1456621255;
                if (version >= 3) {
                    if(check <= -171267385) throw new IllegalStateException(); else{
                        Buffer.skipValue(buffer, (byte) 13);}
                }
                this.members.add(index, member);
            }}
        }
    }catch(RuntimeException e){throw ExceptionWrapper.wrap(e,"gr.af(" + ')');}
    }

    /**
     * Reads the same layout as readClanStateLegacy. Reading again overwrites the header and
     * rebuilds members when the count is positive, but the two flags can only turn on, never off.
     */
    void readClanState(Buffer buffer) {
        int flags = buffer.readUnsignedByte(1332292604);
        if ((flags & 1) != 0) {
            this.hasMemberHashes = true;
        }

        if (0 != (flags & 2)) {
            this.hasDisplayNames = true;
        }

        int version = 2;
        if ((flags & 4) != 0) {
            version = buffer.readUnsignedByte(1211091449);
        }

        this.hash = buffer.readLong((byte) 0);
        this.lastUpdate = buffer.readLong((byte) 0) * -1040068125452116139L;
        this.name = buffer.readString(-15902912);
        Buffer.skipValue(buffer, (byte) 13);
        this.rank = buffer.readByte(-2073797234);
        this.joinRank = buffer.readByte(-2056570877);
        int count = buffer.readUnsignedShort((short) -16367);
        if (count > 0) {
            this.members = new ArrayList(count);

            for(int index = 0; index < count; ++index) {
                LocationKey member = new LocationKey();
                if (this.hasMemberHashes) {
                    buffer.readLong((byte) 0);
                }

                if (this.hasDisplayNames) {
                    member.label = new Label(buffer.readString(848572106));
                }

                member.rank = buffer.readByte(-2083657502);
                member.world = buffer.readUnsignedShort((short) 15794) * 1456621255;
                if (version >= 3) {
                    Buffer.skipValue(buffer, (byte) 13);
                }

                this.members.add(index, member);
            }
        }

    }

    void deleteMemberAt(int index) {
        this.members.remove(index);
        this.sortedIndices = null;
    }

    /**
     * Fills the same cache as buildSortedIndices, but it keys the sort on label.getName instead of
     * the normalized name.
     */
    public int[] computeSortedIndices(int check) {
        try {
            if (null == this.sortedIndices) {
                if (check == -2009727527) {
                    throw new IllegalStateException();
                }

                String[] names = new String[this.members.size()];
                this.sortedIndices = new int[this.members.size()];

                for (int index = 0; index < this.members.size(); ++index) {
                    names[index] = ((LocationKey)this.members.get(index)).label.getName(317451761);
                    this.sortedIndices[index] = index;
                }

                StringSorter.sort(names, this.sortedIndices, 0, names.length - 1, (byte) 0);
            }

            return this.sortedIndices;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception,"gr.ab(" + ')');}}
}
