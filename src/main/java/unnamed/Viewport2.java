package unnamed;

/** The top-level world view under the name the camera code uses: MapState.scene, one object. */
public class Viewport2 extends MapState {
}
