package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain stand-in for the 3-D model rasterizer (the renderer is not rebuilt here): instead of
 * filling the faces of a projected model it draws nothing; it counts the models handed to it and
 * keeps the screen points (Cursor3.screenX, screenY) and tag of the last one, and each model of
 * the frame begun last (beginFrame) with its screen points.
 */
public class ModelRasterizer {
   static int drawCount;
   static int[] lastX = new int[0];
   static int[] lastY = new int[0];
   static long lastTag;

   /** A model handed in this frame and its projected points. */
   static final class Drawn {
      final Cursor3 model;
      final int[] x;
      final int[] y;

      Drawn(Cursor3 model, int[] x, int[] y) {
         this.model = model;
         this.x = x;
         this.y = y;
      }
   }

   static final List<Drawn> frame = new ArrayList<>();

   /** A new frame: the models of the last one are dropped. */
   static void beginFrame() {
      frame.clear();
   }

   /** Takes the first count projected points of the model drawn under tag. */
   static void draw(Cursor3 model, int count, long tag) {
      ++drawCount;
      lastX = Arrays.copyOf(Cursor3.screenX, count);
      lastY = Arrays.copyOf(Cursor3.screenY, count);
      lastTag = tag;
      frame.add(new Drawn(model, lastX, lastY));
   }
}
