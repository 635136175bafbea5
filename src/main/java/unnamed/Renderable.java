package unnamed;

/** Something drawn in the scene; it hands the renderer the model to draw for it. */
public abstract class Renderable implements net.runelite.api.Renderable {
   protected abstract Cursor3 getModel();
}
