package net.runelite.api;

/** Stand-in for the host's view of a player in the scene. */
public interface Player extends Actor {
}
