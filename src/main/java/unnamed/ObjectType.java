package unnamed;

/** How the scene's tiles are drawn, as the "settilerendermode" command picks it by number. */
public enum ObjectType {
   /** Tiles faced to the camera. */
   CAMERA,
   /** Tiles faced to the camera's target. */
   TARGET;

   /** The mode new world views start with, under each name their creators use. */
   static final ObjectType DEFAULT = CAMERA;
   /**
    * Aliases of CAMERA, so identity checks hold under all three names.
    */
   static final ObjectType defaultType = CAMERA;
   static final ObjectType instance = CAMERA;

   static ObjectType[] modes() {
      // A new array on each call, in declaration order, so the index is the command's number.
      return values();
   }
}
