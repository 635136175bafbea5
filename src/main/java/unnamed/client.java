package unnamed;

import java.awt.Canvas;
import net.runelite.api.Client;
import net.runelite.api.hooks.Callbacks;

/**
 * The client. Its static fields are the game state the other classes read as client.x; its
 * instance is what the host talks to. run() cycles, paced by FramePacer, until stop() is called.
 */
public final class client implements Client {
   /** The graphics detail level (encoded, read with * -164453967): 2 and above is high detail. */
   static int detailLevel;
   /** The current tick (encoded, read with * 695919107). */
   static int currentTick;
   /** The step of the login screen. */
   static LoginState2 loginState;
   /** The camera position in fine world units (encoded, read with * -986859555 and * 1951668287). */
   static int cameraX;
   static int cameraY;
   /** The height of the camera focus above the ground (encoded, read with * -1493763175). */
   static int focusHeight;
   /** The view scale (encoded, read with * 991579481): 334 is the base scale. */
   static int viewScale;
   /** The zoom offset (encoded, read with * -1139461277): each unit pulls the camera 4 units closer at base scale. */
   static int viewOffset;
   /** The members flag, tile settings of the local region set (RegionSnapshot swaps them). */
   static boolean localMembers;
   static int[][][] localTileSettings;
   /** Tile settings of the main region set. */
   static int[][][] tileSettings;
   static final int CYCLE_MILLIS = 20;
   public static boolean fpsUnlocked;
   public static int gameState;
   public static long frameTargetNanos;
   /** The client's cycle count, kept encoded (read with * -1149647067). */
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
   /** The local player's appearance (kits, colours, equipment), as the appearance designer edits it. */
   static Map2 map = new Map2();
   /** Cycles added to item despawn and visible times as the host reads them. */
   static int cycleOffset;
   /** Debug switches of the chat commands: z-buffer debug, drawing the local player, mouse-over text. */
   static boolean zDebug;
   static boolean renderSelf = true;
   static boolean showMouseOverText = true;
   /** The player's staff level (encoded; read with * -164453967): 2 and up may use debug commands. */
   static int staffLevel;
   // While set, option slots are not filled (ChatMessage.addToChat returns at once).
   static boolean inputBlocked;
   /** Set through SplineCurve.setClientFlag. */
   static boolean settingEnabled;
   static SlotHolder slotHolder;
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
   // Map loading: where map squares come from (none without a cache), the scene's fetched
   // squares (sceneLoader is the same cache under the name the scene reset uses), the load
   // running, region data from the server waiting for its load, and whether a load waits for the
   // scene to be reset.
   static MapDataSource mapDataSource = (squareX, squareY) -> null;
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
   /** The client-wide toggle ObjectDefinition.setToggled writes. */
   static boolean toggled;
   /** The component with script id 1337, once a layout pass has met it. */
   static LocationDef activeLocation;
   /** The queue component handlers are run from (EventQueue.instance). */
   static final EventQueue actionQueue = EventQueue.instance;

   /** The view modes in id order (ViewMode.all). */
   static ViewMode[] getViewModes(int guard) {
      return ViewMode.all();
   }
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
   /** The chat's messages, newest first (CharFilterOne.addMessage). */
   static final java.util.ArrayDeque<ChatMessage> chatMessages = new java.util.ArrayDeque<>();
   /** The mouse-wheel rotation of this cycle (kept encoded; read with * 1370924433). */
   static int mouseWheelRotation;
   /** While set, every component's flags carry bit 21 (see MouseRecorder.getLocationFlags). */
   static boolean flagLocations;
   /** The one server connection: outgoing packets are queued and flushed through it (also read as connection, serverConnection). */
   static final PacketWriter packetWriter = new PacketWriter();
   static final PacketWriter connection = packetWriter;
   static final PacketWriter serverConnection = packetWriter;
   /** The incoming side of the connection: its length is the packet being read (encoded). */
   static final PacketWriter inbound = packetWriter;
   /** The clan channels the player is in, by slot (null where none). */
   static final ClanChannelData[] clanChannels = new ClanChannelData[3];
   /** The settings of the player's clans, by slot (null where none). */
   static final StreamWriter[] clanSettings = new StreamWriter[3];
   /** The top-level world view (made at login) and the views of its world entities, made as they spawn (ObjectCache.createObject). */
   static final ObjectCache topLevelWorldView = new ObjectCache();
   /** The world views by id: the top-level scene (under -1) and the world entities' scenes, as topLevelWorldView keeps them. */
   static final NodeHashSet worldViews = topLevelWorldView.objects;
   /** The id of the world view the local player is in (encoded, read with * 2110948989). */
   static int worldViewIndex;
   /** The local player's slot in the player list (encoded, read with * 695919107). */
   static int localPlayerIndex;
   /** The id of the world view the local player stands in (encoded; -1 the top-level scene). */
   static int currentViewId;
   /** The frame counter the scene stamps drawn tiles with (encoded, read with * -1150390511). */
   static int drawCycle;
   /** Pending script actions' scroll regions, reset together (KeyInputController.releasePendingActions). */
   static final NodeList scrollRegions = new NodeList();
   /** Client settings applied by KeyInputController.applySetting (the ints kept encoded by that writer). */
   static boolean flagOption;
   static int modeOption;
   static int wordOption;
   static int rangeOption;
   static AuthMethodType primaryMethod;
   static AuthMethodType secondaryMethod;
   /**
    * The component picked up for dragging (ObfuscatedPanel.updateTarget), the component it is
    * placed in, the press position (encoded) and whether the drag has begun; menuOpen while the
    * right-click menu is shown.
    */
   static CameraState selectedTarget;
   static CameraState targetLocation;
   static int targetX;
   static int targetY;
   static boolean targetActive;
   static boolean menuOpen;
   /** The item or spell selection: 1 while an item is selected for use, and whether a spell is. */
   static int selectionState;
   static boolean spellSelected;
   /** The selected item's name and the selected spell's option and name, as the menu shows them. */
   static String selectedName;
   static String spellAction;
   static String spellName;
   /** Whether an examinable NPC lists Examine first; the attack option setting (AuthMethodType). */
   static boolean examineFirst;
   static AuthMethodType attackMode = AuthMethodType.defaultType;
   /** The index of the player that owner-only NPCs belong to (read with * -1983100829). */
   static int ownerIndex;

   /** Drops the item and spell selection. */
   static void clearSelection(int guard) {
      selectionState = 0;
      spellSelected = false;
   }

   /** Tells the preferences that client state they hold changed, so they are written again. */
   static void update(int guard) {
      Brightness.notifyChanged(guard);
   }
   public final Canvas canvas = new Canvas();
   final Callbacks callbacks;
   final Pacer pacer = new FramePacer();
   volatile boolean running = true;
   /** Set by the host: true when it draws the frames on the GPU; a software host leaves it false. */
   public volatile boolean gpu;

   /**
    * Registers the new instance under every static name other classes reach the client by, so it
    * must run before run() or any host call that reads those fields.
    */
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

   /** The object the program runs as; its class's signers go into the login hash. */
   final Object appObject = this;

   /** A fresh random key for this run, sent at login. */
   static int createClientKey() {
      // Makes a new SecureRandom on each call; connect() takes four of these as the connection
      // key.
      return new java.security.SecureRandom().nextInt();
   }

   @Override
   public Callbacks getCallbacks() {
      return this.callbacks;
   }

   @Override
   public int getBaseX() {
      // The scene keeps its offset encoded; this multiplier decodes it for the host.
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

   /** The world map the client shows: the host reads its zoom and its renderer (the loaded WorldMapView). */
   @Override
   public net.runelite.api.worldmap.WorldMap getWorldMap() {
      return WorldMapFocus.instance;
   }

   /**
    * Cycles on this thread until stop() clears running; the download worker is stopped only after
    * the loop ends.
    */
   public void run() {
      ready = true;
      ClientInput.loadPreferences();
      // The frame buffer made next takes the canvas size, at least 1 by 1, since an AWT canvas
      // that is not laid out yet reports 0 by 0. GameInterface.create reads that buffer's size, so
      // the buffer must exist first.
      ClientInput.attach(this.canvas);
      // the frame buffer over the canvas: it makes itself SceneRenderer.instance
      new MainBuffer(Math.max(1, this.canvas.getWidth()), Math.max(1, this.canvas.getHeight()), this.canvas, true);
      loadCache(System.getProperty("client.cache.dir", "cache"));
      // the interface: viewport, chat area and chat input line, the line attached to the keyboard
      GameInterface.create(SceneRenderer.instance.getWidth(), SceneRenderer.instance.getHeight());
      // the login step's downloads (world list, content document) start on the download worker
      HttpSupport.start();
      // With no serverHost this returns false and the loop runs unconnected: typed commands still
      // run, and packets only queue.
      this.connect(serverHost, serverPort);

      while(this.running) {
         // ticks counts the 20 ms cycles that have passed. It scales both the cycle count and the
         // sound mixed this pass: 1 tick at a 22050 Hz rate gives 22050 * 20 / 1000 = 441 samples.
         // Multiplying before dividing keeps that exact, since 20 / 1000 alone is 0 in int
         // arithmetic.
         int ticks = this.pacer.paceDefault(CYCLE_MILLIS, 1);

         for(int i = 0; i < ticks; ++i) {
            // Each add is one cycle in encoded form, so reading with * -1149647067 still gives the
            // plain count however many ticks are added.
            cycle += 440204461;
         }
         // the scene's timings (spawns, graphics objects, projectiles) count the same cycles
         gameCycle = clientTick = cycle;
         ClientInput.poll();
         // one step of the music queue (songs queued, faded, started)
         Playlist.processCommands();
         // friends' logins and logouts, once old enough, go to the chat
         NodeLookup.friendManager.processLoginNotices();
         // the interface takes this cycle's mouse, runs the component handlers and the menu
         GameInterface.cycle();
         // the ambient sounds of placed locations and the area sounds, as far as the player hears them
         SceneSounds.step(ticks);
         // the sound of the cycles that passed goes to the output line
         Renderer.mixer.pump(ticks * Renderer.mixer.sampleRate * CYCLE_MILLIS / 1000);
         exchangePackets();
         HttpSupport.step();
         // the player figures and world entities move along their paths
         GameWorld.step();
         // Drawn after GameWorld.step, so the frame shows this cycle's positions.
         this.drawFrame();
      }
      HttpSupport.loader.stop();
   }

   /**
    * Draws this cycle's frame into the frame buffer (its pixels become the 2-D drawing target):
    * before login the loading screen, a box whose bar fills as the cycles pass; once logged in the
    * world (GameWorld.draw). Then hands the frame to the host's draw callback.
    */
   void drawFrame() {
      // SceneRenderer.instance is the buffer that the MainBuffer made in run() registered.
      MainBuffer buffer = SceneRenderer.instance;
      buffer.flush();
      int width = buffer.getWidth();
      int height = buffer.getHeight();
      // Clears the whole frame to black so nothing of the last frame shows around the world or the
      // loading box.
      Graphics2.fillRectangle(0, 0, width, height, 0);
      if (Game.localPlayer != null) {
         // logged in: the world in place of the loading box
         GameWorld.draw();
      } else {
         // Centres the 304 by 34 box: on an 800 by 600 frame it starts at (248, 282).
         int boxX = width / 2 - 152;
         int boxY = height / 2 - 18;
         Graphics2.drawRectangleOutline(boxX, boxY, 304, 34, 0x8c1111);
         // The bar runs from 0 to 300 pixels, filling the box inside its 2-pixel border. It grows
         // 2 pixels per cycle and starts over every 151 cycles: a decoded cycle of 200 gives 200 %
         // 151 * 2 = 98. Masking with Integer.MAX_VALUE keeps a wrapped negative count from giving
         // a negative width.
         Graphics2.fillRectangle(boxX + 2, boxY + 2, (cycle * -1149647067 & Integer.MAX_VALUE) % 151 * 2, 30, 0x8c1111);
      }
      // The map goes after the world or loading box and before the interface, so the interface is
      // drawn over it.
      drawWorldMap(width);
      GameInterface.draw();
      // The host gets the pixels only after every layer is drawn.
      buffer.draw(0, 0, (byte) 0);
   }

   /** The world map loaded from the cache (WorldMapView.loadMap); null while none is. */
   static WorldMapView worldMap;

   /**
    * Loads the archives from the cache directory, one directory per archive (see Archive.load),
    * and hands each to the code that reads it; then the font and the world map are loaded from
    * them. A missing directory is reported and its archives read as empty, as missing archives
    * are; a world map that cannot be decoded is reported and the client runs on without it.
    */
   static void loadCache(String dir) {
      // A missing directory is only reported; each Archive.load below then meets a missing
      // directory, as the method comment describes.
      java.io.File root = new java.io.File(dir);
      if (!root.isDirectory()) {
         reportError("no cache directory: " + root.getAbsolutePath(), null);
      }
      try {
         Archive config = Archive.load(new java.io.File(root, "config"));
         Archive models = Archive.load(new java.io.File(root, "models"));
         Archive sprites = Archive.load(new java.io.File(root, "sprites"));
         Archive fonts = Archive.load(new java.io.File(root, "fonts"));
         Archive songs = Archive.load(new java.io.File(root, "songs"));
         Archive map = Archive.load(new java.io.File(root, "map"));
         ClientUtils.initialise(config, sprites, fonts, 0);
         EntityDefinition.setArchive(config);
         GraphicsObjectImpl.setGlobals(config, models, 0);
         Mode.assignHandles(sprites, fonts, 0);
         Playlist.setContext(songs, Archive.load(new java.io.File(root, "patches")), Archive.load(new java.io.File(root, "samples")), new java.util.ArrayList());
         PacketWriter.pageCache = CurveStore.of(Archive.load(new java.io.File(root, "sounds")));
         Archives.scripts = Archive.load(new java.io.File(root, "scripts"));
         EnumLoader.archive = config;
         StructDefinition.archive = config;
         RowConfig.setArchiveSource(config);
         LocDefinition.archive = config;
         Definition.archive = config;
         LocDefinition.modelArchive = models;
         ResourceLoader2.instance = Archive.load(new java.io.File(root, "frames"));
         IndexedHeapQueue.holder = Archive.load(new java.io.File(root, "bases"));
         SinTable.spriteArchive = sprites;
         // the scene's map squares, camera cursor and minimap dots
         GameWorld.loadCache(root, models, sprites);
         // the font: the glyph sprites of the sprite group named "font", its advances in the same group of the font archive
         CharCodec.font = SpriteLoader.load(sprites, fonts, sprites.getGroupId("font", 0), 0, 0);
         // the world map: the first map named in the map archive's header group
         int header = map.getGroupId(MapArchiveGroup.HEADER.name, 0);
         // A header group with no file names names no map, and worldMap stays null.
         if (header >= 0 && map.fileNames[header].length > 0) {
            worldMap = new WorldMapView(new Slot[0], new java.util.HashMap(), map, sprites);
            try {
               worldMap.loadMap(map, map.fileNames[header][0], false, (byte) 1);
            } catch (RuntimeException e) {
               reportError("cannot load the world map " + map.fileNames[header][0], e);
               // Cleared so that drawWorldMap skips a map whose load failed partway.
               worldMap = null;
            }
         }
      } catch (java.io.IOException e) {
         // One unreadable archive ends the whole load here; the archives assigned before it stay
         // set.
         reportError("cannot read the cache in " + root.getAbsolutePath(), e);
      }
   }

   /**
    * Draws the loaded world map's regions into the frame's top-left corner: the whole map, at the
    * zoom the view works out for a quarter of the frame's width.
    */
   static void drawWorldMap(int frameWidth) {
      // Nothing is drawn before a map has loaded, or after its load failed.
      if (worldMap == null || !worldMap.isLoaded()) {
         return;
      }
      // Each region spans 64 map units, so a map 10 regions wide is 640 units.
      int unitsWide = worldMap.regions.length * 64;
      int unitsTall = worldMap.regions[0].length * 64;
      WorldMapFocus.instance.zoom = WorldMapView.clampZoom(worldMap, frameWidth / 4, unitsWide);
      // The pixel side of one region at the chosen zoom: zoom 0.5 gives 32 pixels, making that
      // 10-region map 320 pixels wide.
      int side = (int)(64.0f * WorldMapFocus.instance.zoom);
      worldMap.drawRegions(0, 0, unitsWide - 1, unitsTall - 1, 0, 0, worldMap.regions.length * side, worldMap.regions[0].length * side, -1726513482);
   }

   /** Reports an error the client recovered from: the message, then the cause's trace if any. */
   static void reportError(String message, Throwable cause) {
      logger.error("{}", message);
      if (cause != null) {
         cause.printStackTrace(logger.out);
      }
   }

   /** Gives the frame buffer a depth buffer, or drops it ("zbuf" command). */
   void setDepthBuffer(boolean enabled, byte guard) {
      if (SceneRenderer.instance != null) {
         AbstractRasterizer.setDepthBuffer(SceneRenderer.instance, enabled);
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
      // running is volatile, so the run loop on its own thread sees the change at its next check
      // and ends after the current cycle.
      this.running = false;
      ClientInput.stop();
   }
   /** Where the animation being stepped stands (see GraphicsObjectImpl.process). */
   static final SceneBuilder sceneBuilder = new SceneBuilder();
   /** Whether the mouse held a scrollbar's track last cycle (AnimationSequence.adjustCameraScroll). */
   static boolean scrollbarDragging;
   /** How far beside a scrollbar a held drag still counts (encoded; read with * -1432753275). */
   static int scrollbarDragMargin;
   /**
    * Assigned from cycle on each pass, so it holds the same encoded value as cycle and gameCycle.
    */
   static int clientTick;

   /**
    * The player sync state: its activeIndices (activeCount of them, encoded) are the players in
    * view. friendComponents and componentIdList are the names other code reads it by.
    */
   static final PlayerSyncManager playerSync = new PlayerSyncManager();
   static final PlayerSyncManager friendComponents = playerSync;
   static final PlayerSyncManager componentIdList = playerSync;
   /** The public chat mode (0: show all; encoded, read with * -1410398771). */
   static int chatMode;
   /** Public messages of filtered senders not holding this text (lower case) are highlighted; empty: none. */
   static String chatFilter = "";
   /** The server tick count and the cycle of the current frame (encoded by their writers). */
   static int worldTick;
   static int currentCycle;
   /** Low-detail mode (see CameraTarget). */
   static boolean pathEnabled;
   static final CameraTarget cameraTarget = new CameraTarget();
   /** The mark of the current draw pass, stamped on each tile a centred actor was drawn on (encoded). */
   static int tileMarker;
   /** The plane scene updates apply to (encoded, read with * 559710253); -1: the scene's current plane. */
   static int plane = 1412313179;
   /** The projectiles the server has sent, in order. */
   static final java.util.List<PendingSpawn> spawnQueue = new java.util.ArrayList<>();

   /** The game server the client connects to, set by the host from its command line (no connection while null). */
   public static String serverHost;
   public static int serverPort;

   /**
    * The connect step: opens the connection through Connection2, sends the four ints of a fresh
    * key, and waits for the server's one-byte answer (0: accepted). Both ends then seed their
    * ciphers from the key: the outgoing opcodes with the key itself, the incoming ones with each
    * int plus 50. Returns whether the client is connected.
    */
   boolean connect(String host, int port) {
      // With no host configured, no socket is tried and the client stays unconnected.
      if (host == null) {
         return false;
      }
      try {
         Connection2 connection = Connection2.open(new java.net.Socket(host, port), 40000, 5000);
         // The four key ints are sent unciphered as the 16-byte hello and are also kept to seed
         // both ciphers below, so the same values must serve both.
         int[] key = new int[4];
         Buffer hello = new Buffer(16);
         for (int i = 0; i < 4; ++i) {
            key[i] = createClientKey();
            hello.writeInt(key[i], 0);
         }
         connection.writeBytes(hello.array, 0, 16, 0);
         // Polls every 5 ms for the single answer byte. After 10 seconds it closes the socket and
         // gives up.
         long deadline = System.currentTimeMillis() + 10000L;
         while (!connection.isAvailable(1)) {
            if (System.currentTimeMillis() > deadline) {
               connection.close(0);
               throw new java.io.IOException("no answer from " + host + ":" + port);
            }
            Thread.sleep(5L);
         }
         int answer = connection.readUnsignedByte((byte) 0);
         // Any nonzero answer closes the socket, and the value goes into the reported error.
         if (answer != 0) {
            connection.close(0);
            throw new java.io.IOException("connection refused: " + answer);
         }
         // Both ciphers are set before attach, so no packet on this connection is sent or read
         // without them.
         packetWriter.cipher = new StreamCipher(key);
         int[] inKey = new int[4];
         for (int i = 0; i < 4; ++i) {
            // A key int of 7 seeds the incoming cipher with 57.
            inKey[i] = key[i] + 50;
         }
         packetWriter.inputBuffer.setCipher(new StreamCipher(inKey));
         // Drops any packet half-read on an earlier connection, so reading starts at an opcode.
         packetWriter.serverPacket = null;
         packetWriter.attach(connection, 0);
         return true;
      } catch (java.io.IOException | InterruptedException e) {
         // Failures are reported and returned as false rather than thrown, so run() carries on
         // unconnected.
         reportError("cannot connect to " + host + ":" + port, e);
         return false;
      }
   }

   /** The lines the player typed: "::" commands and public chat, run and sent in the client's next cycle. */
   static final java.util.Queue<String> typedCommands = new java.util.concurrent.ConcurrentLinkedQueue<>();

   /** The host's friend, ignore and clan member requests, run in the client's next cycle as typed commands are. */
   static final java.util.Queue<Runnable> hostRequests = new java.util.concurrent.ConcurrentLinkedQueue<>();

   @Override
   public void addFriend(String name) {
      // Host calls only queue their work; exchangePackets runs it inside the client's cycle,
      // between the typed commands and the packet reads.
      hostRequests.add(() -> NodeLookup.friendManager.addFriend(name));
   }

   @Override
   public void removeFriend(String name) {
      hostRequests.add(() -> NodeLookup.friendManager.removeFriend(name, 1359926464));
   }

   @Override
   public void setFriendRank(String name, int rank) {
      hostRequests.add(() -> FriendManager.sendFriendUpdate(name, rank));
   }

   @Override
   public void addIgnore(String name) {
      hostRequests.add(() -> NodeLookup.friendManager.addIgnore(name, 0));
   }

   @Override
   public void removeIgnore(String name) {
      hostRequests.add(() -> FriendManager.removeIgnore(NodeLookup.friendManager, name, true, 0));
   }

   @Override
   public void clanMemberAction(int clanId, int memberIndex, boolean cursorLock) {
      hostRequests.add(() -> PacketBuffer2.sendEntityRequest(clanId, memberIndex, cursorLock, 0));
   }

   /** The members of the clan settings in slot clanId (views of its rows, read live), or null while the slot holds none. */
   @Override
   public java.util.List<net.runelite.api.clan.ClanMember> getClanMembers(int clanId) {
      // clanId is the slot index, 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
      StreamWriter settings = clanSettings[clanId];
      if (settings == null) {
         return null;
      }
      // Builds a new list on each call, and its views read this settings object live. A later full
      // settings packet replaces the object in the slot, leaving earlier lists on the old one.
      java.util.List<net.runelite.api.clan.ClanMember> members = new java.util.ArrayList<>();
      for (int i = 0; i < settings.count; ++i) {
         members.add(new ClanMemberImpl(settings, i));
      }
      return members;
   }

   /** Takes a chat line the player typed; a "::" command or public chat goes in the next cycle, an empty line nowhere. */
   public static void typeCommand(String line) {
      // Empty lines are dropped; a null line throws NullPointerException here.
      if (!line.isEmpty()) {
         typedCommands.add(line);
      }
   }

   /**
    * One cycle of the connection: runs the typed chat commands and sends the typed public chat
    * (each queues its packet: with no connection, lost or never made, the commands still do their
    * local part and the packets wait in the queue), reads and handles the packets that have
    * arrived, then sends the queued ones.
    */
   static void exchangePackets() {
      // Read once per cycle; a null connection still lets the typed lines below run.
      Connection2 connection = packetWriter.connection;
      try {
         for (String line = typedCommands.poll(); line != null; line = typedCommands.poll()) {
            // A line without the "::" prefix is public chat, and it is queued even with no
            // connection.
            if (!line.startsWith("::")) {
               // public chat, with its colour and effect prefixes
               packetWriter.send(ShapeMasks.buildPacket(MessageMode.PUBLIC.getId(0), line, null, 0, -859780085), 0);
               continue;
            }
            String command = line.substring(2);
            try {
               GroundItem.handleDebugCommand(command, 0);
            } catch (RuntimeException e) {
               // a command that fails is reported; the next one and the connection go on
               reportError("command failed: ::" + command, e);
            }
         }
         // Host requests and incoming packets need a connection; until one exists, the host
         // requests stay queued.
         if (connection == null) {
            return;
         }
         for (Runnable request = hostRequests.poll(); request != null; request = hostRequests.poll()) {
            try {
               request.run();
            } catch (RuntimeException e) {
               reportError("host request failed", e);
            }
         }
         // while a map load runs, the packets after it wait for its region (GameWorld.applyMapLoad)
         while (activeMapLoader == null && readPacket(packetWriter, connection)) {
         }
         // Queued packets, including chat queued this cycle, go out after the arrived ones are
         // handled.
         packetWriter.flushQueued();
      } catch (java.io.IOException | RuntimeException e) {
         // a lost connection or a packet its decoder could not read: the connection is dropped
         reportError("connection lost", e);
         // A failing host request is caught above and never reaches here; any other IOException or
         // RuntimeException from reading, handling or flushing drops the connection.
         packetWriter.releaseConnection();
      }
   }

   /**
    * Reads one server packet if all of it has arrived: the opcode (ciphered), the length for a
    * sized packet, then the body into the packet buffer, which handlePacket decodes. Returns false
    * when the rest has not arrived yet; what was read stays in the writer for the next call.
    */
   static boolean readPacket(PacketWriter writer, Connection2 connection) throws java.io.IOException {
      Input buffer = writer.inputBuffer;
      // serverPacket stays set between calls while its body is incomplete, so each opcode is read
      // from the stream only once.
      if (writer.serverPacket == null) {
         if (!connection.isAvailable(1)) {
            return false;
         }
         connection.readBytes(buffer.array, 0, 1, 0);
         buffer.offset = 0;
         int opcode = buffer.readUnsignedByte();
         writer.serverPacket = ServerPacket.forOpcode(opcode);
         if (writer.serverPacket == null) {
            // An unknown opcode throws, because its length, and so the place of the next opcode,
            // is unknown; exchangePackets then drops the connection.
            throw new java.io.IOException("unknown server packet " + opcode);
         }
         // length is kept encoded: written with * -1466321111 and read with * 1910035737.
         writer.length = writer.serverPacket.size * -1466321111;
      }
      int length = writer.length * 1910035737;
      // A negative size marks a sized packet: -1 means a one-byte length and -2 a two-byte
      // big-endian one. For example, the bytes 0x01 0x2C give 300.
      if (length < 0) {
         int header = -length;
         if (!connection.isAvailable(header)) {
            return false;
         }
         connection.readBytes(buffer.array, 0, header, 0);
         length = header == 1 ? buffer.array[0] & 255 : (buffer.array[0] & 255) << 8 | buffer.array[1] & 255;
         // Checked before reading, so the body never runs past the buffer array.
         if (length > buffer.array.length) {
            throw new java.io.IOException("server packet too long: " + length);
         }
         // Stored as a plain nonnegative size, so a later call after a partial arrival skips the
         // header it has already read.
         writer.length = length * -1466321111;
      }
      if (!connection.isAvailable(length)) {
         return false;
      }
      connection.readBytes(buffer.array, 0, length, 0);
      buffer.offset = 0;
      ServerPacket packet = writer.serverPacket;
      // Cleared before the handler runs, so the next call starts at a new opcode.
      writer.serverPacket = null;
      // The decoder reads from the buffer's start; only the first length bytes belong to this
      // packet.
      handlePacket(packet, buffer, length);
      return true;
   }

   /** Hands a server packet's body (length bytes in buffer, read from its start) to its decoder. */
   static void handlePacket(ServerPacket packet, Input buffer, int length) {
      if (packet == ServerPacket.UPDATE_FRIENDLIST) {
         NodeLookup.friendManager.readFriends(buffer, length, 0);
      } else if (packet == ServerPacket.PLAYER_INFO) {
         playerSync.readAndVerifyBlock(buffer, length, 0);
      } else if (packet == ServerPacket.WORLDENTITY_INFO_V5 || packet == ServerPacket.WORLDENTITY_INFO_V6) {
         PacketHandler.readPlayerUpdate(MapState.scene, buffer, packet == ServerPacket.WORLDENTITY_INFO_V5 ? 5 : 6, (byte) -115);
      } else if (packet == ServerPacket.CLANCHANNEL_FULL) {
         int slot = buffer.readUnsignedByte(0);
         // A body of just the slot byte clears that slot's channel.
         clanChannels[slot] = length == 1 ? null : new ClanChannelData(buffer);
      } else if (packet == ServerPacket.UPDATE_IGNORELIST) {
         IgnoreList.readIgnoreList(NodeLookup.friendManager.ignores, buffer, length);
      } else if (packet == ServerPacket.CLANCHANNEL_DELTA) {
         ClanChannelData channel = clanChannels[buffer.readUnsignedByte(0)];
         // a delta for a slot that holds no channel is skipped, as sendEntityRequest skips one
         if (channel != null) {
            ArrayOps delta = new ArrayOps();
            delta.read(buffer, length);
            delta.apply(channel);
         }
      } else if (packet == ServerPacket.CLANSETTINGS_FULL) {
         int slot = buffer.readUnsignedByte(0);
         // Settings follow the same rule: a body of one byte, the slot alone, empties the slot.
         clanSettings[slot] = length == 1 ? null : StreamWriter.read(buffer);
      } else if (packet == ServerPacket.CLANSETTINGS_DELTA) {
         StreamWriter settings = clanSettings[buffer.readUnsignedByte(0)];
         if (settings != null) {
            OptionGroup delta = new OptionGroup();
            delta.read(buffer, length);
            delta.apply(settings);
         }
      } else if (packet == ServerPacket.FRIENDSCHAT) {
         // An empty body clears the friends chat panel.
         Base37Codec.activePanel = length == 0 ? null : ChatMemberList.read(buffer, length);
      } else if (packet == ServerPacket.LOGIN_ANSWER) {
         GameWorld.login(buffer);
      } else if (packet == ServerPacket.RUNCLIENTSCRIPT) {
         ScriptRunner.run(ScriptRunner.read(buffer), null);
      } else if (packet == ServerPacket.VARP_SMALL || packet == ServerPacket.VARP_LARGE) {
         // Both forms start with an unsigned short id; the small one then carries a signed byte
         // value, the large one a full int.
         Lookup.setFromServer(buffer.readUnsignedShort(0), packet == ServerPacket.VARP_SMALL ? buffer.readByte(0) : buffer.readInt(0));
      } else if (packet == ServerPacket.DESIGN_OPEN) {
         GameInterface.openDesign();
      } else if (packet == ServerPacket.NPC_PLACE) {
         GameWorld.placeNpc(buffer);
      } else if (packet.sceneOp != null) {
         // Any packet with a scene operation is handled here, so REBUILD_REGION reaches the branch
         // below only while it has none.
         ActionUtil.handleSceneOp(packet.sceneOp, -161437365);
      } else if (packet == ServerPacket.REBUILD_REGION) {
         FormattedException.loadMap(buffer.readUnsignedShort(0), buffer.readUnsignedShort(0), true, 0);
      }
   }

   // The viewport camera (ActionUtil.handleViewportClick).
   /** Which input mode the viewport is in (encoded; read with * 1502231355): 0 and 3 take input. */
   static int actionMode;
   /** Whether the mouse wheel zooms the viewport. */
   static boolean mouseWheelEnabled = true;
   /** The viewport zoom, 2.0 to 8.0; 4.0 is the middle. */
   static double cameraZoom = 4.0;
   /** The overlay kinds of the world views; key -1 is the top-level view's. */
   static final ObjectCache overlayState = topLevelWorldView;
   /** The camera's turn, 0..2047 for a full turn (encoded; read with * -2134462057). */
   static int cameraYaw;
   /** The sector (0..15, relative to the camera) last clicked, and the cycles left to show it (both encoded). */
   static int selectedIndex;
   static int clickTimer;
   /**
    * The tile a viewport click asked the camera to go to, and the click's offset from the
    * viewport centre; cameraTargetHeld once a click has set them (the focus stays there).
    */
   static boolean cameraTargetHeld;
   static int cameraTargetTileX;
   static int cameraTargetTileY;
   static int cameraTargetOffsetX;
   static int cameraTargetOffsetY;

   static void setCameraTarget(int tileX, int tileY, int offsetX, int offsetY) {
      cameraTargetTileX = tileX;
      cameraTargetTileY = tileY;
      cameraTargetOffsetX = offsetX;
      cameraTargetOffsetY = offsetY;
      cameraTargetHeld = true;
   }

   /** An angle in radians as a turn of 0..2047 (2048 steps a full turn). */
   static int angleToYaw(double angle) {
      // Math.PI maps to 1024, and negative angles wrap into range: -π/2 gives -512 & 2047 = 1536.
      return (int) Math.round(angle * 1024.0 / Math.PI) & 2047;
   }

   /** Turns the camera by sector sixteenths of a full turn (128 steps each). */
   static void applyOrbit(int sector) {
      // Decodes the yaw, turns it, and masks it back into 0..2047 before re-encoding. For example,
      // 1900 plus sector 4 (512) is 2412, and 2412 & 2047 = 364.
      int yaw = (cameraYaw * -2134462057 + sector * 128) & 2047;
      cameraYaw = yaw * 1297538599;
   }

   /** The scene layer each loc shape stands in: 0 walls, 1 wall decorations, 2 objects, 3 floor decorations. */
   static final int[] shapeToLayer = {0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3};
}
