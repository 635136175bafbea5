package unnamed;

/**
 * The logged-in world as the client's loop drives it: the login answer sets up the local player
 * and the top-level world view, each cycle moves the player figures and the world entities along
 * their paths, and each frame puts the world into the scene with the hint arrow over it. The
 * scene updates the server sends are stepped here too: loc changes, graphics objects,
 * projectiles and the players' action sequences; and the camera follows the local player.
 */
public class GameWorld {
   /**
    * Reads the login answer: the staff level and account type bytes, the world and the local
    * player's slot (shorts), the local player's name (text), then the player positions
    * (PlayerSyncManager.initAndReadLocal). The top-level world view is made first (as ObjectCache
    * makes the world entities' views), so the local figure is made in it; the figure takes the
    * name, as the friend and ignore checks compare names with it. The view's base tile then goes six 8-tile zones south-west of the
    * player's zone, so the 104-tile scene is centred on it; the zone base the scene updates name
    * tiles in is the player's zone; and the figure is placed again relative to that base.
    */
   static void login(Input buffer) {
      // Each field is stored times a fixed factor, and every write of a field uses the same one
      // (offsetX takes 1973872157 here and in applyMapLoad). A write with another factor leaves a
      // value the readers misread.
      client.staffLevel = buffer.readUnsignedByte(0) * -46201007;
      client.accountType = buffer.readUnsignedByte(0) * 1796199091;
      client.currentWorld = buffer.readUnsignedShort(0) * 923992907;
      client.localPlayerIndex = buffer.readUnsignedShort(0) * -977381205;
      String name = buffer.readString(0);
      client.worldViewIndex = -1 * 1066902229;
      // The top-level scene is made once; a later login reuses it, with the plane and base
      // overwritten below.
      if (MapState.scene == null) {
         MapState.scene = client.topLevelWorldView.addObjectRect(104, 104, ClientPreferences.getParticleLevelStatic(ByteOption.cache, (byte) -33), 0);
         MapResources.shared.scene = MapState.scene;
         // the scene being shown: settings changed from now on reach it (setdrawdistance)
         MapResources.instance = MapResources.shared;
         // loc animations (NodeComparator.placeOverlay) are placed in this view's object grid
         Globals.worldMap = MapState.scene;
      }
      // Fills client.playerSync.players; the local entry read below and the figure named on the
      // next line exist only after this call.
      client.playerSync.initAndReadLocal(buffer, 1143728167);
      Game.localPlayer.username = new CacheKey(name, NodeLookup.friendManager.context);
      ActorList local = client.playerSync.players[client.localPlayerIndex * 695919107];
      WorldView scene = MapState.scene;
      scene.plane = local.world.z * -1767433947 * 706924623;
      // Zone arithmetic: a player on world tile 3200 is in zone 400; six zones back gives base
      // tile 3152, so the player stands 48 tiles into the 104-tile scene, which matches the zone
      // base of 48 set below.
      scene.offsetX = ((local.world.x * -560139499 >> 3) - 6) * 8 * 1973872157;
      scene.offsetY = ((local.world.y * 119460563 >> 3) - 6) * 8 * -1840389213;
      // 48 = six 8-tile zones, the player's zone in scene tiles. It must be set before the figure
      // is placed again, as that placement is relative to this base.
      MapRegionX.baseX = 48 * -1239991573;
      MapRegionY.baseY = 48 * 1171850983;
      local.layoutActorsByMode(Direction.TELEPORT, 0);
   }

   /**
    * Places an NPC in the top-level scene, or takes it away (NPC_PLACE): its index, its definition
    * id (65535: the NPC of that index goes) and its scene tile. An NPC already under the index is
    * replaced. The NPC stands on the tile's centre with its definition (ModelLoader.getLoader),
    * kept in the scene's entityNodes under its index and listed in npcIds, where the menu
    * (GameInterface.buildMenu) and the scene pass (PlayerSyncManager.updateTileSyncs) find it.
    */
   static void placeNpc(Input buffer) {
      int index = buffer.readUnsignedShort(0);
      int id = buffer.readUnsignedShort(0);
      int x = buffer.readUnsignedByte(0);
      int y = buffer.readUnsignedByte(0);
      WorldView scene = MapState.scene;
      // Removing first makes a new NPC replace whatever held the index. 65535 stops after the
      // removal.
      scene.npcIds.remove(index);
      scene.entityNodes.remove(index);
      if (id == 65535) {
         return;
      }
      ChunkConfig npc = new ChunkConfig();
      npc.definition = ModelLoader.getLoader(id, 0);
      npc.slotIndex = index * -495173683;
      // Fine units are 128 a tile; | 64 puts the NPC at the centre: tile 10 becomes 1344.
      npc.fineX = (x << 7 | 64) * 802075603;
      npc.fineY = (y << 7 | 64) * 1916300853;
      // The NPC is the value and its index the key.
      scene.entityNodes.put(npc, index);
      scene.npcIds.add(index);
   }

   /**
    * One cycle of the world: in every world view each player figure takes its walk step
    * (EntryTable.stepMovement) and each world entity moves along its trail and updates its
    * animation frame and draw state.
    */
   static void step() {
      // Runs first, so the whole step works against the new base once a load is in.
      applyMapLoad();
      int cycle = client.cycle * -1149647067;
      // Cycles since the last step, e.g. 500 after 497 gives 3. If the cycle ever goes back,
      // clamping keeps it from turning negative.
      int elapsed = Math.max(0, cycle - lastCycle);
      lastCycle = cycle;
      PlayerSyncManager sync = client.playerSync;
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
            Actor figure = (Actor) view.actorNodes.get(sync.activeIndices[i]);
            if (figure != null) {
               EntryTable.stepMovement(figure, -1532215744);
               if (figure instanceof Component2) {
                  stepAnimation(view, (Component2) figure, elapsed);
               }
            }
         }
         for (int i = 0; i < view.entityIds.size(0); ++i) {
            MovingEntity entity = (MovingEntity) NodeTable.get(view.entities, view.entityIds.get(i, 0));
            if (entity != null) {
               entity.advanceTrail(cycle);
               entity.updateMovement(false, (byte) 1);
            }
         }
         applyLocChanges(view);
         // graphics objects play from their start cycle and go once their sequence has ended
         for (java.util.Iterator<GraphicsObjectImpl> it = view.spawnQueue.iterator(); it.hasNext();) {
            GraphicsObjectImpl object = it.next();
            // Objects whose start has not come neither step nor leave the queue.
            if (cycle >= object.getStartCycle()) {
               object.step(elapsed);
               if (object.finished()) {
                  it.remove();
               }
            }
         }
      }
      // projectiles fly from their start cycle and are dropped at their end
      client.spawnQueue.removeIf(projectile -> !projectile.step(cycle));
      // The camera follows the local player and has no focus without it.
      if (Game.localPlayer != null) {
         stepCamera();
      }
   }

   /**
    * Makes the active map load current once its squares are in (MapLoader.run, on its own
    * thread): its region becomes the current one and the scene's base tile moves to its area's.
    * What stands in the scene keeps its world tile: the players are placed again from theirs (as
    * the login places the local one), the world entities and a viewport click's camera focus
    * shift against the base's move (MovingEntity.move); the old scene's ground items, loc
    * changes and graphics objects go (the server sends the new region's), and scene updates name
    * tiles in the local player's zone again. Until then the client reads no packets
    * (client.exchangePackets), so the ones sent after the region's are read against it.
    */
   static void applyMapLoad() {
      MapLoader load = client.activeMapLoader;
      if (load == null || !load.finished) {
         return;
      }
      // Cleared before the scene check, so a load with no scene still ends the wait and sets the
      // region.
      client.activeMapLoader = null;
      client.mapLoadPending = false;
      CurrentRegionX.regionX = load.regionX * -525311889;
      CurrentRegionY.regionY = load.regionY * -232271255;
      WorldView scene = load.resources.scene;
      if (scene == null) {
         return;
      }
      // Tile shift of the base, e.g. old 3152, new 3200 gives dx 48. Entities then move by -48 *
      // 128 = -6144 fine units so they keep their world tile.
      int dx = load.baseX - scene.offsetX * 1409092661;
      int dy = load.baseY - scene.offsetY * 267347979;
      scene.offsetX = load.baseX * 1973872157;
      scene.offsetY = load.baseY * -1840389213;
      PlayerSyncManager sync = client.playerSync;
      // Placed after the base has moved, so each player is placed again against the new base.
      for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
         sync.players[sync.activeIndices[i]].layoutActorsByMode(Direction.TELEPORT, 0);
      }
      for (int i = 0; i < scene.entityIds.size(0); ++i) {
         MovingEntity entity = (MovingEntity) NodeTable.get(scene.entities, scene.entityIds.get(i, 0));
         if (entity != null) {
            entity.move(-dx * 128, -dy * 128);
         }
      }
      for (LinkList[][] plane : scene.linkTiles) {
         for (LinkList[] column : plane) {
            java.util.Arrays.fill(column, null);
         }
      }
      scene.entries.clear();
      for (java.util.Map<Long, ?> slots : java.util.List.of(scene.grid.walls, scene.grid.wallDecorations, scene.grid.gameObjects, scene.grid.groundObjects)) {
         slots.clear();
      }
      scene.spawnQueue.clear();
      client.cameraTargetTileX -= dx;
      client.cameraTargetTileY -= dy;
      if (Game.localPlayer != null) {
         // fineX >> 10 is fine / 128 / 8, the zone; << 3 gives its first tile. Fine 6208 is tile
         // 48, zone 6, base 48.
         MapRegionX.baseX = (Game.localPlayer.fineX * 685317211 >> 10 << 3) * -1239991573;
         MapRegionY.baseY = (Game.localPlayer.fineY * 846066717 >> 10 << 3) * 1171850983;
      }
   }

   /** The client cycle of the last step (the cycles since then are the ones a step plays). */
   static int lastCycle;

   /**
    * A figure's action sequence over the cycles passed: its delay counts down first, then its
    * frame moves on (ModelUtil.computeFlags, about where the figure stands); past the last frame
    * the sequence stops.
    */
   static void stepAnimation(WorldView view, Component2 figure, int elapsed) {
      int delay = figure.animationDelay * -407050073;
      if (delay > 0) {
         // Only the delay counts down in this step. Cycles beyond it are not carried into the
         // frame, which starts moving on the next step.
         figure.animationDelay = Math.max(0, delay - elapsed) * -1681244393;
         return;
      }
      client.sceneBuilder.beginBuild(view, figure.fineX * 685317211, figure.fineY * 846066717, false, 0);
      int flags = ModelUtil.computeFlags(figure.animation, elapsed, client.sceneBuilder, (byte) 0);
      client.sceneBuilder.endBuild((byte) 15);
      // Bit 1 of the flags means the sequence ran past its last frame.
      if ((flags & 1) != 0) {
         figure.animation.resetSequence(0);
      }
   }

   /**
    * Applies the view's loc changes (MovingEntity.findOrAddEntry) whose start has come: a start
    * above 0 counts down a cycle at a time; at 0 the change is placed (placeLoc) and its start
    * becomes -1. Placed changes stay listed, so a loc animation sent later finds them.
    */
   static void applyLocChanges(WorldView view) {
      for (PageCache entry = (PageCache) view.entries.headNode(); entry != null; entry = (PageCache) view.entries.nextCursor()) {
         int start = entry.startCycle * 949173411;
         // Counts steps, not elapsed cycles: one per call however many cycles passed. Starts of -1
         // (placed) or below are left alone.
         if (start > 0) {
            entry.startCycle = (start - 1) * -1615112437;
         } else if (start == 0) {
            placeLoc(view, entry);
            entry.startCycle = -1 * -1615112437;
         }
      }
   }

   /**
    * Puts a loc change into the view's object grid: the loc in the change's layer (0 walls, 1
    * wall decorations, 2 objects, 3 floor decorations) on its tile goes, its ambient sound fading
    * out; for an id of 0 or more
    * the new one takes its place, keyed as LocationKey keys locs, drawn as its definition's model
    * (that of the transform it picks, LocDefinition.resolve) turned by the change's rotation, and
    * animated (a Block) when the change carries a sequence.
    */
   static void placeLoc(WorldView view, PageCache entry) {
      int plane = entry.level * -1246535827;
      int x = entry.x * -1120115229;
      int y = entry.y * -415042087;
      int layer = entry.type * -2084342841;
      int id = entry.id * 1545330595;
      int rotation = entry.rotation * 1418182061;
      int shape = entry.shape * 1219776691;
      int sequence = entry.state * 1413251517;
      Long tile = VoxelGrid.tileKey(plane, x, y);
      VoxelGrid grid = view.grid;
      // Any layer other than 0 to 2 is treated as floor decoration (3).
      java.util.Map<Long, ?> slots = layer == 0 ? grid.walls : layer == 1 ? grid.wallDecorations : layer == 2 ? grid.gameObjects : grid.groundObjects;
      // The old loc always goes first, so an id below 0 only clears the tile.
      if (slots.remove(tile) != null) {
         // the loc that leaves takes its ambient sound with it
         SceneSounds.removeLoc(view, plane, x, y);
      }
      if (id < 0) {
         return;
      }
      long key = LocationKey.compute(plane, x, y, 2, false, id, view.getId(), (byte) 0);
      LocDefinition definition = LocLoader.get(id, (byte) 0);
      // The sound comes from the definition as sent, before a transform is picked.
      SceneSounds.placeLoc(view, plane, x, y, rotation, definition);
      LocDefinition shown = LocDefinition.resolve(definition, 0);
      // With no transform shown, the slot is still filled, holding a null renderable.
      Renderable loc = shown == null ? null : shown.getModel(rotation);
      if (sequence >= 0) {
         loc = new Block(view, id, shape, rotation, plane, x, y, sequence, false, loc);
      }
      if (layer == 0) {
         TileSlot wall = new TileSlot();
         wall.key = key * 4598822511169690255L;
         wall.primary = loc;
         grid.walls.put(tile, wall);
      } else if (layer == 1) {
         TileSlotWide decoration = new TileSlotWide();
         decoration.key = key * -1305631478532873545L;
         decoration.primary = loc;
         grid.wallDecorations.put(tile, decoration);
      } else if (layer == 2) {
         TileSlotSimple object = new TileSlotSimple();
         object.key = key * 8086213063851915793L;
         object.primary = loc;
         grid.gameObjects.put(tile, object);
      } else {
         GroundObjectImpl decoration = new GroundObjectImpl();
         decoration.hash = key * -4023642028905611417L;
         decoration.renderable = loc;
         grid.groundObjects.put(tile, decoration);
      }
   }

   /**
    * One cycle of the camera. Its focus (client.cameraX, cameraY and focusHeight, and the focus
    * the camera sync moves towards) is the local player's fine position, or once a viewport click
    * asked for a tile the focus that click set (GameInterface.cycle), and the ground height
    * there. While the host sets the camera (customCameraPosition or customCameraAngle) the
    * camera sync moves it (QueryBody.syncCamera); otherwise ViewMode.updateCamera places it
    * behind the focus at the pitch it holds (kept to 128..383, as the sync keeps it), the
    * viewport's yaw and the zoom of the view scale.
    */
   static void stepCamera() {
      Actor local = Game.localPlayer;
      int x = client.cameraTargetHeld ? client.cameraX * -986859555 : local.fineX * 685317211;
      int y = client.cameraTargetHeld ? client.cameraY * 1951668287 : local.fineY * 846066717;
      int height = Effects.heightAt(MapState.scene, x, y, MapState.scene.plane * 1633830575, -983664452);
      client.cameraX = x * 59988085;
      client.cameraY = y * 1776015295;
      client.focusHeight = height * 323233961;
      Session3.focusX = x * -874854193;
      Lobby.focusY = y * 807052091;
      if (client.customCameraPosition || client.customCameraAngle) {
         QueryBody.syncCamera(0);
      } else {
         // Pitch is kept to 128 to 383 whatever WorldPitch holds.
         int pitch = Math.min(Math.max(WorldPitch.cameraPitch * 2139939671, 128), 383);
         ViewMode.updateCamera(x, height, y, pitch, client.cameraYaw * -2134462057, 256, client.viewScale * 991579481, (byte) 0);
      }
   }

   /**
    * Puts this frame's world into each view's scene (the renderer stand-in): the player figures
    * through ActorList.updateActorPathing, the local one unless the ::renderself switch hides it.
    * Then draws the models of what the top-level view holds (drawModels) and the hint arrow over
    * the frame.
    */
   static void draw() {
      client.tileMarker += -843816463;
      PlayerSyncManager sync = client.playerSync;
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         view.scene.clearFrame();
         for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
            int slot = sync.activeIndices[i];
            // The local slot is skipped only when renderSelf is off.
            if (client.renderSelf || slot != client.localPlayerIndex * 695919107) {
               ActorList.updateActorPathing(view, slot, true, -1351759808);
            }
         }
         for (GraphicsObjectImpl object : view.spawnQueue) {
            if (client.cycle * -1149647067 >= object.getStartCycle()) {
               view.scene.addEntity(object.getLevel(), object.getX(), object.getY(), object.getZ(), 60, object, 0, -1L, false);
            }
         }
      }
      WorldView scene = MapState.scene;
      for (PendingSpawn projectile : client.spawnQueue) {
         // Projectiles without a source are kept but not drawn.
         if (projectile.from != null) {
            scene.scene.addEntity(projectile.plane, projectile.fineX, projectile.fineY, projectile.height, 60, projectile, 0, -1L, false);
         }
      }
      // the camera's cursor model, placed from the camera's focus along its yaw
      if (cursor != null) {
         MiscUtils.renderScene(scene, DataWriter.cameraYaw * -948425081, cursor, 0);
      }
      drawModels(scene);
      FlagSyncEntry.drawHintArrow(0, 0, 0);
      // Top-right corner, 8 pixels in from the right and top edges.
      drawMinimapIcons(Graphics2.width - MINIMAP_SIZE - 8, 8);
   }

   /**
    * Draws the models of what this frame put into the view's scene, as a renderer asks for them:
    * each player figure's (its appearance posed at its sequence's frame, Component2.getModel),
    * each entity's (graphics objects, projectiles, the cursor) and each loc's of the object grid
    * (an animated one posed at its frame, Block), the locs at their tile's corner on the ground,
    * and each ground item's of the view's piles (GroundItem.getModel) at its tile's centre on the
    * ground. The model rasterizer begins a new frame first.
    */
   static void drawModels(WorldView view) {
      ModelRasterizer.beginFrame();
      for (Scene.PlacedActor placed : view.scene.actors) {
         if (placed.actor instanceof Component2) {
            drawModel(((Component2) placed.actor).getModel(), placed.x, placed.y, placed.height, placed.angle);
         }
      }
      for (Scene.Placed placed : view.scene.entities) {
         drawModel(placed.entity.getModel(), placed.x, placed.y, placed.height, placed.angle);
      }
      VoxelGrid grid = view.grid;
      for (java.util.Map<Long, ?> slots : java.util.List.of(grid.walls, grid.wallDecorations, grid.gameObjects, grid.groundObjects)) {
         for (java.util.Map.Entry<Long, ?> entry : slots.entrySet()) {
            long tile = entry.getKey();
            // Tile keys hold y in bits 0 to 15, x in bits 16 to 31 and the plane above them. Locs
            // are drawn at the tile's corner (x * 128).
            int x = (int) (tile >> 16 & 0xffff) * 128;
            int y = (int) (tile & 0xffff) * 128;
            int height = Effects.heightAt(view, x, y, (int) (tile >> 32), -983664452);
            for (Renderable loc : locsOf(entry.getValue())) {
               drawModel(loc == null ? null : loc.getModel(), x, y, height, 0);
            }
         }
      }
      for (int plane = 0; plane < view.linkTiles.length; ++plane) {
         // Assumes every plane of linkTiles is at least 104 by 104.
         for (int x = 0; x < 104; ++x) {
            for (int y = 0; y < 104; ++y) {
               if (view.linkTiles[plane][x][y] != null) {
                  // Ground items stand at the tile's centre: tile 10 is fine 1344.
                  int height = Effects.heightAt(view, x * 128 + 64, y * 128 + 64, plane, -983664452);
                  for (Object item : view.linkTiles[plane][x][y]) {
                     drawModel(((GroundItem) item).getModel(), x * 128 + 64, y * 128 + 64, height, 0);
                  }
               }
            }
         }
      }
   }

   /** The renderables an object grid slot holds (a wall's and a decoration's two, else one). */
   static Renderable[] locsOf(Object slot) {
      if (slot instanceof TileSlot wall) {
         return new Renderable[] {wall.primary, wall.secondary};
      }
      if (slot instanceof TileSlotWide decoration) {
         return new Renderable[] {decoration.primary, decoration.secondary};
      }
      if (slot instanceof TileSlotSimple object) {
         return new Renderable[] {object.primary};
      }
      // Anything not of the three slot kinds must be a GroundObjectImpl; another type fails the
      // cast.
      return new Renderable[] {((GroundObjectImpl) slot).renderable};
   }

   /** How near the camera a model's origin may be and still be drawn (fine units). */
   static final int NEAR = 50;

   /**
    * Draws model (nothing for null) standing at fine scene position x, y and height, turned by
    * angle, relative to the camera (ViewMode.updateCamera's position, pitch and yaw): its offset
    * from the camera turned by the camera's yaw, its vertices by its angle and that yaw, then
    * all pitched by the camera's pitch and divided by the depth of its origin
    * (RenderableComparator.drawTransformed). A model whose origin is nearer than NEAR (at or
    * behind the camera) is not drawn.
    */
   static void drawModel(Cursor3 model, int x, int y, int height, int angle) {
      if (model == null) {
         return;
      }
      // Angles run 0 to 2047 for a full turn. The sine and cosine tables are scaled by 65536,
      // hence the >> 16.
      int yaw = DataWriter.cameraYaw * -948425081 & 2047;
      int pitch = WorldPitch.cameraPitch * 2139939671 & 2047;
      int dx = x - WorldCamera.cameraX * 2116644007;
      int dy = height - WorldHeight.cameraY * -159980405;
      int dz = y - WorldDepth.cameraZ * 1327006193;
      int offsetX = dz * ColorUtils.sine[yaw] + dx * ColorUtils.cosine[yaw] >> 16;
      int offsetZ = dz * ColorUtils.cosine[yaw] - dx * ColorUtils.sine[yaw] >> 16;
      // Depth of the origin along the view after pitch. Models nearer than NEAR are not drawn, so
      // the division by depth never meets 0 or a negative value.
      int depth = dy * ColorUtils.sine[pitch] + offsetZ * ColorUtils.cosine[pitch] >> 16;
      if (depth >= NEAR) {
         // The model's own angle is added to the camera yaw and wrapped to 0 to 2047.
         RenderableComparator.drawTransformed(model, 0, angle + yaw & 2047, 0, pitch, offsetX, dy, offsetZ, depth);
      }
   }

   /** The model the camera shows at its focus (MiscUtils.renderScene); null without a cache. */
   static Cursor3 cursor;
   /** The minimap dots: a ground item pile's and a player's (null without a cache). */
   static Sprite itemDot;
   static Sprite playerDot;
   /** The minimap's side in pixels, and its area: a disc as rows of a Hitbox (made on first use). */
   static final int MINIMAP_SIZE = 160;
   static Hitbox minimap;

   /**
    * Reads what the scene takes from the cache: map squares come from the maps archive (group
    * "m" + square x + "_" + square y, file 0) as map loads ask for them; the cursor model is the
    * model group named "cursor"; the minimap dots are files 0 (ground items) and 1 (players) of
    * the sprite group named "mapdots". The loc settings a loc animation reads for a loc change
    * (GroundItem.lookupCached: group 6) come from the settings archive; an archive the cache does
    * not have is empty.
    */
   static void loadCache(java.io.File root, Archive models, Archive sprites) throws java.io.IOException {
      Song.archive = Archive.load(new java.io.File(root, "settings"));
      Archive maps = Archive.load(new java.io.File(root, "maps"));
      client.mapDataSource = (squareX, squareY) -> {
         int group = maps.getGroupId("m" + squareX + "_" + squareY, 0);
         // A square the archive has no group for yields null.
         return group < 0 ? null : maps.getFile(group, 0, 0);
      };
      int model = models.getGroupId("cursor", 0);
      ModelBuilder builder = model < 0 ? null : ModelBuilder.load(models, model);
      cursor = builder == null ? null : builder.loadDefault();
      int dots = sprites.getGroupId("mapdots", 0);
      if (dots >= 0) {
         itemDot = FormattedException.loadSprite(sprites, dots, 0, (byte) 0);
         playerDot = FormattedException.loadSprite(sprites, dots, 1, (byte) 0);
      }
   }

   /**
    * Draws the minimap's dots in the minimap at (left, top): each ground item pile of the scene's
    * plane and each other player, placed by its offset from the local player (4 pixels a tile)
    * and turned with the camera's yaw (Base37Codec.drawSprite; dots beyond the minimap's edge are
    * left out).
    */
   static void drawMinimapIcons(int left, int top) {
      // Without either dot sprite the minimap draws nothing, not even the disc.
      if (itemDot == null || playerDot == null) {
         return;
      }
      if (minimap == null) {
         minimap = new Hitbox();
         minimap.width = MINIMAP_SIZE * 203499423;
         minimap.height = MINIMAP_SIZE * 216619453;
         minimap.rowStarts = new int[MINIMAP_SIZE];
         minimap.rowWidths = new int[MINIMAP_SIZE];
         int radius = MINIMAP_SIZE / 2;
         for (int row = 0; row < MINIMAP_SIZE; ++row) {
            // A disc of radius 80 sampled at row centres: row 0 gives half 8 (start 72, width 16),
            // row 80 gives half 79 (start 1, width 158).
            int half = (int) Math.sqrt(radius * radius - (row - radius + 0.5) * (row - radius + 0.5));
            minimap.rowStarts[row] = radius - half;
            minimap.rowWidths[row] = 2 * half;
         }
      }
      WorldView scene = MapState.scene;
      Actor local = Game.localPlayer;
      // Fine / 32 is 4 pixels a tile. Item dots add 2 to reach the tile's centre: tile 50 is pixel
      // 202.
      int centreX = local.fineX * 685317211 / 32;
      int centreY = local.fineY * 846066717 / 32;
      int yaw = DataWriter.cameraYaw * -948425081 & 2047;
      LinkList[][] piles = scene.linkTiles[scene.plane * 1633830575];
      for (int x = 0; x < piles.length; ++x) {
         for (int y = 0; y < piles[x].length; ++y) {
            if (piles[x][y] != null) {
               Base37Codec.drawSprite(left, top, x * 4 + 2 - centreX, y * 4 + 2 - centreY, yaw, itemDot, minimap, 0);
            }
         }
      }
      PlayerSyncManager sync = client.playerSync;
      for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
         Actor figure = (Actor) scene.actorNodes.get(sync.activeIndices[i]);
         if (figure != null && figure != local) {
            Base37Codec.drawSprite(left, top, figure.fineX * 685317211 / 32 - centreX, figure.fineY * 846066717 / 32 - centreY, yaw, playerDot, minimap, 0);
         }
      }
   }
}
