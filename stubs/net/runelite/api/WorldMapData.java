package net.runelite.api;

/**
 * Stand-in for the host's interface of one world map area definition, as the host asks it about
 * positions.
 */
public interface WorldMapData {
   /** True when the world position (tile x, y) lies on this area's surface. */
   boolean surfaceContainsPosition(int x, int y);
}
