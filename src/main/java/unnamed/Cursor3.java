package unnamed;

import java.awt.Shape;
import net.runelite.api.Perspective;

/** A 3-D model of the scene. A model drawn as a renderable is its own model. */
public class Cursor3 extends Renderable implements net.runelite.api.Model {
   /** The model's vertices: how many, and their x and y (fine scene units). */
   int pointCount;
   int[] xCoords;
   int[] yCoords;
   /** Whether the bounds worked out from the vertices still hold; moving a vertex clears it. */
   boolean boundsValid;

   /** The vertices were moved: the bounds must be worked out again. */
   void update() {
      this.boundsValid = false;
   }

   /** The model's vertex data; null until it is loaded. */
   int[] vertexData;

   @Override
   protected Cursor3 getModel() {
      return this;
   }

   /**
    * The model's outline on the canvas when placed at fine scene position x, y, turned by
    * orientation and raised by z, as the host's geometry helpers give it (null when not on
    * screen).
    */
   Shape kl(int x, int y, int orientation, int z) {
      return Perspective.getClickbox(AppBootstrap.fq, this, orientation, x, y, z);
   }
}
