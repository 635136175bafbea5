package net.runelite.api.worldmap;

import net.runelite.api.coords.WorldPoint;

/** Stand-in for the host's view of an icon on the world map: where it stands and its type. */
public interface WorldMapIcon {
   WorldPoint getCoordinate();

   int getType();
}
