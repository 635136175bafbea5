package unnamed;

/**
 * The logged-in world as the client's loop drives it: the login answer sets up the local player
 * and the top-level world view, each cycle moves the player figures and the world entities along
 * their paths, and each frame puts the world into the scene with the hint arrow over it.
 */
public class GameWorld {
   /**
    * Reads the login answer: the staff level and account type bytes, the world and the local
    * player's slot (shorts), then the player positions (PlayerSyncManager.initAndReadLocal). The
    * top-level world view is made first (as ObjectCache makes the world entities' views), so the
    * local figure is made in it. The view's base tile then goes six 8-tile zones south-west of the
    * player's zone, so the 104-tile scene is centred on it; the zone base the scene updates name
    * tiles in is the player's zone; and the figure is placed again relative to that base.
    */
   static void login(Input buffer) {
      client.staffLevel = buffer.readUnsignedByte(0) * -46201007;
      client.accountType = buffer.readUnsignedByte(0) * 1796199091;
      client.currentWorld = buffer.readUnsignedShort(0) * 923992907;
      client.localPlayerIndex = buffer.readUnsignedShort(0) * -977381205;
      client.worldViewIndex = -1 * 1066902229;
      if (MapState.scene == null) {
         MapState.scene = client.topLevelWorldView.addObjectRect(104, 104, ClientPreferences.getParticleLevelStatic(ByteOption.cache, (byte) -33), 0);
         MapResources.shared.scene = MapState.scene;
      }
      client.playerSync.initAndReadLocal(buffer, 1143728167);
      ActorList local = client.playerSync.players[client.localPlayerIndex * 695919107];
      WorldView scene = MapState.scene;
      scene.plane = local.world.z * -1767433947 * 706924623;
      scene.offsetX = ((local.world.x * -560139499 >> 3) - 6) * 8 * 1973872157;
      scene.offsetY = ((local.world.y * 119460563 >> 3) - 6) * 8 * -1840389213;
      MapRegionX.baseX = 48 * -1239991573;
      MapRegionY.baseY = 48 * 1171850983;
      local.layoutActorsByMode(Direction.TELEPORT, 0);
   }

   /**
    * One cycle of the world: in every world view each player figure takes its walk step
    * (EntryTable.stepMovement) and each world entity moves along its trail and updates its
    * animation frame and draw state.
    */
   static void step() {
      int cycle = client.cycle * -1149647067;
      PlayerSyncManager sync = client.playerSync;
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
            Actor figure = (Actor) view.actorNodes.get(sync.activeIndices[i]);
            if (figure != null) {
               EntryTable.stepMovement(figure, -1532215744);
            }
         }
         for (int i = 0; i < view.entityIds.size(0); ++i) {
            MovingEntity entity = (MovingEntity) NodeTable.get(view.entities, view.entityIds.get(i, 0));
            if (entity != null) {
               entity.advanceTrail(cycle);
               entity.updateMovement(false, (byte) 1);
            }
         }
      }
   }

   /**
    * Puts this frame's world into each view's scene (the renderer stand-in): the player figures
    * through ActorList.updateActorPathing, the local one unless the ::renderself switch hides it.
    * Then draws the hint arrow over the frame.
    */
   static void draw() {
      client.tileMarker += -843816463;
      PlayerSyncManager sync = client.playerSync;
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         view.scene.clearFrame();
         for (int i = 0; i < sync.activeCount * 1188562551; ++i) {
            int slot = sync.activeIndices[i];
            if (client.renderSelf || slot != client.localPlayerIndex * 695919107) {
               ActorList.updateActorPathing(view, slot, true, -1351759808);
            }
         }
      }
      FlagSyncEntry.drawHintArrow(0, 0, 0);
   }
}
