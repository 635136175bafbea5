package unnamed;

/**
 * Plain stand-in for the 3-D model rasterizer (the renderer is not rebuilt here): instead of
 * filling the faces of a projected model it counts the models handed to it and keeps the screen
 * points (Cursor3.screenX, screenY) and tag of the last one.
 */
public class ModelRasterizer {
   static int drawCount;
   static int[] lastX = new int[0];
   static int[] lastY = new int[0];
   static long lastTag;

   /** Takes the first count projected points of the model drawn under tag. */
   static void draw(Cursor3 model, int count, long tag) {
      ++drawCount;
      lastX = java.util.Arrays.copyOf(Cursor3.screenX, count);
      lastY = java.util.Arrays.copyOf(Cursor3.screenY, count);
      lastTag = tag;
   }
}
