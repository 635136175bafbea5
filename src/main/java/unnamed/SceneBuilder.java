package unnamed;

/**
 * Where an animation being advanced stands while its frames are stepped: the world view and the
 * fine scene position, set by beginBuild before the step and cleared by endBuild after it.
 */
public class SceneBuilder {
   WorldView view;
   int x;
   int y;
   boolean local;
   boolean building;

   void beginBuild(WorldView view, int x, int y, boolean local, int guard) {
      this.view = view;
      this.x = x;
      this.y = y;
      this.local = local;
      this.building = true;
   }

   void endBuild(byte guard) {
      // x, y and local keep their last values; only view and building are cleared.
      this.view = null;
      this.building = false;
   }
}
