package unnamed;

/**
 * A UI component under the name the layout and scroll code use for it: one class with CameraState.
 */
public class LocationDef extends CameraState {
}
