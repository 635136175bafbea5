package net.runelite.api;

import net.runelite.api.hooks.Callbacks;

/**
 * Stand-in for the host's view of the client: the members the client's files call or implement.
 */
public interface Client {
   Callbacks getCallbacks();

   /** World tile x of the scene's south-west corner. */
   int getBaseX();

   /** World tile y of the scene's south-west corner. */
   int getBaseY();

   /** Whether the host draws the frames on the GPU (false: the client's software buffer). */
   boolean isGpu();

   /** The world map the client shows. */
   net.runelite.api.worldmap.WorldMap getWorldMap();
}
