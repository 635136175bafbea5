package unnamed;

/** Maps points between world views. */
public class RenderFactory {
   /**
    * Local point (x, y) of view as a point of the top-level scene: moved by the tiles between the
    * view's south-west corner and the scene's (128 local units a tile). Points of the scene itself,
    * or of no view, stay as they are. z is 0.
    */
   static Canvas transformPoint(WorldView view, int x, int y, int guard) {
      WorldView scene = MapState.scene;
      if (view != null && scene != null && view != scene) {
         // The shift binds looser than the minus, so the tile difference is taken first and then
         // scaled by 128. Views 2 tiles apart move x by 256.
         x += view.offsetX * 1409092661 - scene.offsetX * 1409092661 << 7;
         y += view.offsetY * 267347979 - scene.offsetY * 267347979 << 7;
      }
      return new Canvas((float) x, (float) y, 0.0F);
   }
}
