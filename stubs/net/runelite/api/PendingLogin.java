package net.runelite.api;

/**
 * Stand-in for the host's view of a friend's pending login notice.
 */
public interface PendingLogin {
   String getName();

   short getWorld();
}
