package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

/** Stand-in for the host's view of a graphic played on a tile. */
public interface GraphicsObject extends Renderable {
   int getId();

   LocalPoint getLocation();

   int getStartCycle();

   int getLevel();

   int getZ();

   boolean finished();

   void setFinished(boolean finished);

   Animation getAnimation();

   int getAnimationFrame();
}
