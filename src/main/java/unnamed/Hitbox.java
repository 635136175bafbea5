package unnamed;

/**
 * A shaped screen area: width and height (kept encoded; read with * 1385837663 and
 * * 1078307221), and for each row the first column inside it and the number of columns inside.
 */
public class Hitbox {
   int width;
   int height;
   int[] rowStarts;
   int[] rowWidths;

   int getWidth() {
      return this.width * 1385837663;
   }

   int getHeight() {
      return this.height * 1078307221;
   }

   /** Whether (x, y), relative to the area's top left, lies inside the shape. */
   boolean contains(int x, int y) {
      // Anything outside the bounding box is rejected first, so rowStarts and rowWidths need only
      // height entries.
      if (y < 0 || y >= this.getHeight() || x < 0 || x >= this.getWidth()) {
         return false;
      }
      int start = this.rowStarts[y];
      // Each row is one span: start inclusive, start plus its width exclusive.
      return x >= start && x < start + this.rowWidths[y];
   }
}
