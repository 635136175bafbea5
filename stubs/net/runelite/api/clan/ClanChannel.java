package net.runelite.api.clan;

import java.util.List;

/**
 * Stand-in for the host's view of a clan channel: its name, its members and a lookup by name.
 */
public interface ClanChannel {
   String getName();

   List getMembers();

   ClanChannelMember findMember(String name);
}
