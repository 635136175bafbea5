package net.runelite.api.worldmap;

/** Stand-in for the host's view of the world map: the zoom it is shown at, and its renderer. */
public interface WorldMap {
   float getWorldMapZoom();

   WorldMapRenderer getWorldMapRenderer();
}
