package net.runelite.api;

/** Stand-in for the host's view of an item stack lying on a tile. */
public interface TileItem {
   int getId();

   int getQuantity();

   int getOwnership();

   boolean isPrivate();

   int getDespawnTime();

   int getVisibleTime();

   void markFirstPlaced();
}
