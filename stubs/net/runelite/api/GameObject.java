package net.runelite.api;

/** Stand-in for the host's view of a scene object that can cover several tiles. */
public interface GameObject extends TileObject {
}
