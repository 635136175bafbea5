package net.runelite.api;

/**
 * Stand-in for the host's view of a friend-list member.
 */
public interface Friend extends ChatPlayer {
}
