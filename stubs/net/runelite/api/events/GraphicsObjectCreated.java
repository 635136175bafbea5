package net.runelite.api.events;

import net.runelite.api.GraphicsObject;

/** Stand-in for the host's event that a graphic was placed on a tile. */
public final class GraphicsObjectCreated {
   private final GraphicsObject graphicsObject;

   public GraphicsObjectCreated(GraphicsObject graphicsObject) {
      this.graphicsObject = graphicsObject;
   }

   public GraphicsObject getGraphicsObject() {
      return this.graphicsObject;
   }

   @Override
   public String toString() {
      return "GraphicsObjectCreated(" + this.graphicsObject.getId() + ")";
   }
}
