package net.runelite.api;

/** Stand-in for the host's view of something drawn in the scene. */
public interface Renderable {
}
