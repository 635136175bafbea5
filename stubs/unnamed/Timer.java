package unnamed;

/**
 * Plain stand-in for the 3-D rasterizer's clip and detail state (the renderer is not rebuilt
 * here): the rectangle TimeSource's triangles are clipped to (left/top inclusive, right/bottom
 * exclusive) and the draw state whose lowDetail makes gouraud triangles flat.
 */
public class Timer {
   static int clipLeft;
   static int clipTop;
   static int clipRight;
   static int clipBottom;
   static final Rasterizer2 lowRes = new Rasterizer2();

   /** The 3-D clip becomes the 2-D drawing target's clip rectangle again. */
   static void reset() {
      clipLeft = Graphics2.clipLeft;
      clipTop = Graphics2.clipTop;
      clipRight = Graphics2.clipRight;
      clipBottom = Graphics2.clipBottom;
   }
}
