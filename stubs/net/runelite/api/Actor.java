package net.runelite.api;

/** Stand-in for the host's view of an actor (a player or NPC in the scene). */
public interface Actor {
}
