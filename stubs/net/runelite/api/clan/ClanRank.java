package net.runelite.api.clan;

/** Stand-in for the host's clan rank: a rank number, equal when the numbers are equal. */
public final class ClanRank {
   private final int rank;

   public ClanRank(int rank) {
      this.rank = rank;
   }

   public int getRank() {
      return this.rank;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ClanRank && ((ClanRank) other).rank == this.rank;
   }

   @Override
   public int hashCode() {
      return this.rank;
   }

   @Override
   public String toString() {
      return "ClanRank(rank=" + this.rank + ")";
   }
}
