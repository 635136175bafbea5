package net.runelite.api.clan;

/**
 * Stand-in for the host's view of one member of a clan channel.
 */
public interface ClanChannelMember {
   String getName();
}
