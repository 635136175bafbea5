package net.runelite.api.worldmap;

/** Stand-in for the host's view of one region of the world map (the files call none of its members). */
public interface WorldMapRegion {
}
