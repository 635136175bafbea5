package net.runelite.api;

/** Stand-in for the host's view of a 3-D model. */
public interface Model {
}
