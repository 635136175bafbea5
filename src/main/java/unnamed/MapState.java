package unnamed;

/**
 * Map and camera state shared by the scene code: the world view the camera follows, the orbit
 * camera's yaw, and the ids of the map load in progress and of the one waiting.
 */
public class MapState {
   /** The client instance (one object, also reached as AppBootstrap.fq and others). */
   static client runeLiteClient;
   static client clientInstance;
   static net.runelite.api.WorldView focusedEntity;
   static int orbitYaw;
   /** The top-level world view (scene) whose map is loaded. */
   static WorldView scene;
   static MapState current = new MapState();
   int activeLoadId;
   int pendingLoadId;
}
