package unnamed;

/** Statics shared across the client's parts. */
public class Globals {
   /** The top-level world view as the scene-edit code reaches it (the same view as MapState.scene). */
   static WorldView worldMap;
   /** The running client instance, the object the host talks to; set by its constructor. */
   public static client host;
}
