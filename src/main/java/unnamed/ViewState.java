package unnamed;

/**
 * Camera view state. Each Viewport keeps one instance as its state cache.
 */
public class ViewState {
}
