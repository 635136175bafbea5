package net.runelite.api.worldmap;

/** Stand-in for the host's view of the world map: the zoom it is shown at. */
public interface WorldMap {
   float getWorldMapZoom();
}
