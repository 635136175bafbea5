/*
 * Presents one entry of the shared clan arrays held in a StreamWriter as a RuneLite ClanMember.
 * Name, rank and join date are read from those arrays at index on each call, so they follow any
 * later change to the arrays. equals and hashCode compare name and rank only; the join date plays
 * no part.
 */
package unnamed;

import java.time.LocalDate;

import net.runelite.api.clan.ClanMember;
import net.runelite.api.clan.ClanRank;

public class ClanMemberImpl implements ClanMember {
    @Override
    public int hashCode() {
        int prime = 59;
        int result = 1;
        String name = getName();
        // A null name adds 43 instead of a string hash, and a null rank does the same on the next
        // line.
        int nameHash = result * 59 + (name == null ? 43 : name.hashCode());
        ClanRank rank = getRank();
        return nameHash * 59 + (rank == null ? 43 : rank.hashCode());
    }
    @Override
    public String getName() {
        return clanData.getNames()[index];
    }
    @Override
    public net.runelite.api.clan.ClanRank getRank() {
        // The raw rank value is mapped to a ClanRank through client.getRank.
        return client.getRank(clanData.getRanks()[index]);
    }
    @Override
    public LocalDate getJoinDate() {
        // The stored value is a day count added to epoch day 11745; a stored 10, for example,
        // gives epoch day 11755.
        return LocalDate.ofEpochDay(11745 + clanData.joinDays[index]);
    }

    @Override
    public String toString() {
        return "ClanMemberImpl(getName=" + this.getName() + ", getRank=" + this.getRank() + ")";
    }

    /**
     * equals also asks the other object to accept this one, so a subclass that overrides canEqual
     * can refuse equality.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ClanMemberImpl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ClanMemberImpl)) return false;
        final ClanMemberImpl other = (ClanMemberImpl) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$rank = this.getRank();
        final Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
        return true;
    }

    public ClanMemberImpl(final StreamWriter clanData, final int index) {
        this.clanData = clanData;
        this.index = index;
    }

    public final StreamWriter clanData;
    public final int index;
}
