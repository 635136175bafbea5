package net.runelite.api.clan;

import java.time.LocalDate;

/** Stand-in for the host's view of one clan member: the members the client implements. */
public interface ClanMember {
   String getName();

   ClanRank getRank();

   LocalDate getJoinDate();
}
