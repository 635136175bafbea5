package unnamed;

/**
 * A UI component under the name the layout and scroll code use for it: one class with CameraState.
 */
public class LocationDef extends CameraState {
   // The range the component tracks (WorldMapElement.updateBounds widens it in mode 0 while the
   // extent is not negative); each held encoded by its writers.
   int mode;
   /**
    * Kept at zero or more while updateBounds still widens the range.
    */
   int extent;
   int maxX;
   int minX;

   /**
    * Its layout, each int kept encoded by its writers: the position (x, y) worked out from the
    * parent's size, the mode of each axis (0 from the left/top, 1 from the right/bottom, 2 a
    * fraction of the parent in 1/16384ths, 4 from the other axis by scaleNum/scaleDen), the
    * target values the modes start from, its script id and type.
    */
   int x;
   int y;
   int modeX;
   int modeY;
   int targetX;
   int targetY;
   int scaleNum;
   int scaleDen;
   int scriptId;
   int typeId;
   /** The handler queued when a layout pass moves it; null when it has none. */
   Object[] callback;
   /** The component a type 12 component carries along when it moves. */
   LocationDef child;

   /**
    * Null when nothing has been attached.
    */
   LocationDef getChild(int guard) {
      return this.child;
   }

   /** Places it at (x, y). */
   void moveTo(int x, int y, int guard) {
      // Stored encoded, like every layout field; a raw value written here would read back as a
      // different number.
      this.x = x * -1669219621;
      this.y = y * -237570313;
   }
}
