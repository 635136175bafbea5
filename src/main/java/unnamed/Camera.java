package unnamed;

/**
 * The pointer as the 3-D view reads it: its position on the canvas (kept encoded: written by
 * MouseState.moveTo with * 1378848551 and * -1737741135, read back with * -1995247465 and
 * * 1034591313), and whether the view is locked so no picking ray is drawn from it.
 */
public class Camera {
   /**
    * These hold the encoded form. Read them only through the read constants.
    */
   static int pointerX;
   static int pointerY;
   static boolean locked;
}
