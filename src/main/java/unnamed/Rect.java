package unnamed;

import java.awt.Rectangle;

/**
 * An axis-aligned rectangle given by its corner and size; the JDK rectangle does the work.
 */
public class Rect extends Rectangle {
   /**
    * A negative width or height is kept as given, and Rectangle then reports the rectangle as
    * empty.
    */
   Rect(int x, int y, int width, int height) {
      super(x, y, width, height);
   }
}
