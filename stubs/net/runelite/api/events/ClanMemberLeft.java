package net.runelite.api.events;

import net.runelite.api.clan.ClanChannel;
import net.runelite.api.clan.ClanChannelMember;

/**
 * Stand-in for the host's event that a member left a clan channel.
 */
public final class ClanMemberLeft {
   private final ClanChannel clanChannel;
   private final ClanChannelMember clanMember;

   /**
    * No getters here, unlike RuneLite's event.
    */
   public ClanMemberLeft(ClanChannel clanChannel, ClanChannelMember clanMember) {
      this.clanChannel = clanChannel;
      this.clanMember = clanMember;
   }

   @Override
   public String toString() {
      return "ClanMemberLeft(" + this.clanChannel.getName() + ", " + this.clanMember.getName() + ")";
   }
}
