package net.runelite.api;

/** Stand-in for the host's view of a sprite's pixels (the client's sprites implement it). */
public interface SpritePixels {
}
