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
   /** The client's right-click menu (the same object as client.slots). */
   static final MenuSlots menu = client.slots;
   static MapState current = new MapState();
   int activeLoadId;
   int pendingLoadId;

   /** The area sounds the server asked for, oldest first, waiting to be played. */
   static final java.util.ArrayDeque<AreaSound> areaSounds = new java.util.ArrayDeque<>();

   static void addLoc(int viewId, int id, int x, int y, int range, int offset, int delay, int count, int guard) {
      // Appended at the tail, so the deque keeps the oldest sound first. Only the sound is queued;
      // guard is dropped.
      areaSounds.add(new AreaSound(viewId, id, x, y, range, offset, delay, count));
   }
}
