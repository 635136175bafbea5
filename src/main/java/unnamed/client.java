package unnamed;

import java.awt.Canvas;
import net.runelite.api.Client;
import net.runelite.api.hooks.Callbacks;

/**
 * The client. Its static fields are the game state the other classes read as client.x; its
 * instance is what the host talks to. run() cycles, paced by FramePacer, until stop() is called.
 */
public final class client implements Client {
   static final int CYCLE_MILLIS = 20;
   public static boolean fpsUnlocked;
   public static int gameState;
   public static long frameTargetNanos;
   public static int cycle;
   /** The game (server tick) cycle count, kept encoded by its writers. */
   static int gameCycle;
   /** The hint arrow the server last set. */
   static final Element hintArrow = new Element();
   /** Where the last projected scene point fell on screen (encoded, read with * -995717877 and * 1951337775; x is -1 when off screen). */
   static int screenX;
   static int screenY;
   public static boolean ready;
   // The session the client runs in (set through RestThreadFactory.setClient).
   static Session session;
   // While set, option slots are not filled (ChatMessage.addToChat returns at once).
   static boolean inputBlocked;
   /** Set through SplineCurve.setClientFlag. */
   static boolean settingEnabled;
   static SlotHolder slotHolder;
   /** The world views by id: the top-level scene and the world entities' scenes. */
   static final NodeHashSet worldViews = new NodeHashSet(16);
   /** The count the worker's pending work must reach (encoded, read with * 1234672651). */
   static int requiredCount;
   /** Component flag ranges: component key to the head ChunkNode of its chain. */
   static final java.util.HashMap chunkTable = new java.util.HashMap();
   // Extra cycles a tween lasts beyond its cursor's arrival, kept encoded (Tween.seed folds it in).
   static int tweenOffset;
   // Camera: distances for zoom 0 and 100, whether the orbit camera is in use, and the camera
   // sync mode and stage (kept encoded).
   static int zoomMin;
   static int zoomMax;
   static boolean orbitCamera;
   static int syncMode;
   static int syncStage;
   // Tooltips: whether they are shown, and the screen rectangles (count, bounds, redraw flags) a
   // tooltip drawn over them marks for redraw.
   static boolean showTooltips;
   static int rectangleCount;
   static int[] rectangleX = new int[100];
   static int[] rectangleY = new int[100];
   static int[] rectangleWidth = new int[100];
   static int[] rectangleHeight = new int[100];
   static boolean[] rectangleNeedsRedraw = new boolean[100];
   static final boolean $assertionsOff = !client.class.desiredAssertionStatus();
   static final ClientLogger logger = new ClientLogger(System.err);
   // Map loading: where map squares come from, the scene's fetched squares (sceneLoader is the
   // same cache under the name the scene reset uses), the load running, region data from the
   // server waiting for its load, and whether a load waits for the scene to be reset.
   static MapDataSource mapDataSource;
   static final MapDataCache mapDataCache = new MapDataCache();
   static final MapDataCache sceneLoader = mapDataCache;
   static MapLoader activeMapLoader;
   static byte[] pendingRegionData;
   static boolean mapLoadPending;
   static final Cache spriteCache = new Cache(128);
   /** Set to the encoded -1 when the design screen asks to leave it (content code 205). */
   static int resetTimer;

   /** Low-detail mode: the map region check skips plain ground decorations. */
   static boolean lowDetail;
   /** Map objects whose definitions are not ready yet, kept encoded (1 counts as 98959047). */
   static int loadingCount;
   /** The world this client is logged in to, kept encoded (1 counts as 923992907). */
   static int currentWorld;
   /** The account type, kept encoded (1 counts as 1796199091); type 1 lifts the 200-friend and 100-ignore limits. */
   static int accountType;
   /** Stamped by each friend or ignore list change, written as client.cycle * 360423245. */
   static int socialChangeCycle;
   // Camera set from outside: when customCameraPosition / customCameraAngle are on, the position
   // and angles come from these one-shot sources (null once read) instead of the focus point.
   static boolean customCameraPosition;
   static boolean customCameraAngle;
   static boolean cameraHeightAbsolute;
   static CameraPositionSource cameraPositionSource;
   static CameraValueSource cameraPitchSource;
   static CameraValueSource cameraYawSource;
   /** The right-click menu's entries. */
   static final MenuSlots slots = new MenuSlots();
   /** The mouse-wheel rotation of this cycle (kept encoded; read with * 1370924433). */
   static int mouseWheelRotation;
   /** While set, every component's flags carry bit 21 (see MouseRecorder.getLocationFlags). */
   static boolean flagLocations;
   public final Canvas canvas = new Canvas();
   final Callbacks callbacks;
   final Pacer pacer = new FramePacer();
   volatile boolean running = true;
   /** Set by the host: true when it draws the frames on the GPU; a software host leaves it false. */
   public volatile boolean gpu;

   public client(Callbacks callbacks) {
      this.callbacks = callbacks;
      bootstrap.client = this;
      Globals.host = this;
      AppBootstrap.fq = this;
      AppBootstrap.instance = this;
      ClientHolder.instance = this;
      ClientAccess.client = this;
      ClientAccess.instance = this;
      MapState.runeLiteClient = this;
      MapState.clientInstance = this;
   }

   @Override
   public Callbacks getCallbacks() {
      return this.callbacks;
   }

   @Override
   public int getBaseX() {
      return MapState.scene.offsetX * 1409092661;
   }

   @Override
   public int getBaseY() {
      return MapState.scene.offsetY * 267347979;
   }

   @Override
   public boolean isGpu() {
      return this.gpu;
   }

   public void run() {
      ready = true;

      while(this.running) {
         int ticks = this.pacer.paceDefault(CYCLE_MILLIS, 1);

         for(int i = 0; i < ticks; ++i) {
            cycle += 440204461;
         }
         // the sound of the cycles that passed goes to the output line
         Renderer.mixer.pump(ticks * Renderer.mixer.sampleRate * CYCLE_MILLIS / 1000);
      }
   }

   /** Reports an error the client recovered from: the message, then the cause's trace if any. */
   static void reportError(String message, Throwable cause) {
      logger.error("{}", message);
      if (cause != null) {
         cause.printStackTrace(logger.out);
      }
   }

   /** Starts a map load at once: the game state becomes 25, loading. */
   static void beginMapLoad(MapLoader loader) {
      gameState = 25 * 1295816281;
   }

   /** The host's rank value for a clan rank byte. */
   static net.runelite.api.clan.ClanRank getRank(byte rank) {
      return new net.runelite.api.clan.ClanRank(rank);
   }

   /** Names the cache worker thread before it starts, so thread dumps tell it apart. */
   static void beforeWorkerStart(int check) {
      ErrorLog.thread.setName("cache-worker");
   }

   public void stop() {
      this.running = false;
   }
}
