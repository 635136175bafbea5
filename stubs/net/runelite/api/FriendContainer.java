package net.runelite.api;

/**
 * Stand-in for the host's view of the friend list: its queue of pending login notices.
 */
public interface FriendContainer {
   Deque<PendingLogin> getPendingLogins();
}
