package net.runelite.api;

/** Stand-in for the host's view of an animation sequence. */
public interface Animation {
}
