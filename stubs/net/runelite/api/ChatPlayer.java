package net.runelite.api;

/**
 * Stand-in for the host's view of a player on a chat list: a named member on a world.
 */
public interface ChatPlayer extends Nameable {
   int getWorld();
}
