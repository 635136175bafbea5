package unnamed;

/** Drops the tables of the last decoded sprite file once its sprites are built. */
public class ResourceManager {
   static void releaseTemp(int check) {
      SpriteLoader.releaseArrays();
   }

   /**
    * This does the same as releaseTemp; both ignore check.
    */
   static void reset(int check) {
      SpriteLoader.releaseArrays();
   }
}
