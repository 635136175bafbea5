package net.runelite.api;

import java.awt.Shape;

/** Stand-in for the host's view of a ground decoration. */
public interface GroundObject extends TileObject {
   Renderable getRenderable();

   Shape getConvexHull();

   int getConfig();
}
