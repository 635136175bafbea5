package net.runelite.api.worldmap;

/** Stand-in for the host's view of the world map renderer: whether a map is loaded, and its regions. */
public interface WorldMapRenderer {
   boolean isLoaded();

   WorldMapRegion[][] getMapRegions();
}
