package net.runelite.api;

/**
 * Stand-in for the host's view of a member of a friends chat channel.
 */
public interface FriendsChatMember extends ChatPlayer {
   FriendsChatRank getRank();
}
