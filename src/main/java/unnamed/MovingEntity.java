/*
 * Tracks an entity that moves across a tile scene: its current location, a trail of up to ten
 * queued waypoints, and a pathfinder that walks the location toward them. setPath, moveTo and
 * setPathIfInRange push in-range targets onto the front of the trail and put the entity straight
 * onto out-of-range ones. advancePath and its twins then run the pathfinder each tick, beginning
 * once per leg and lowering the count when a leg finishes. Scene data from an ObjectDefinition
 * feeds the world view's render state and the next action's sequence, and updateMovement picks
 * which AnimationState to render and whether to enter the settled state that isSettled and its
 * twins report.
 */
package unnamed;

import net.runelite.api.WorldEntity;

public class MovingEntity extends LinkedNode implements Movable, WorldEntity {

   /**
    * The entity's current position; it is final, so the spawnPosition alias and every copyFrom or
    * translate act on this one object.
    */
   public final TilePosition location;
   /** location under the name the spawn records of the player sync use (the same object). */
   final TilePosition spawnPosition;
   /**
    * Source of the scene origin offsets, the render-state ambient and recolor values and the next
    * action's sequence; the scene and offset methods read it without a null check, so it must be
    * assigned before they run.
    */
   public ObjectDefinition sceneData;
   /**
    * updateMovement and the scene setters write into worldView.renderState, and the settled checks
    * read it back from there.
    */
   public WorldView worldView;

   /**
    * Fixed pool of ten waypoint slots with the newest at index 0; pushes rotate slots instead of
    * replacing them, so each Cursor object lasts as long as the entity.
    */
   Cursor[] trail;
   /**
    * Stored scaled: the live waypoint count is read as pathStep * -42403791 and changed by adding
    * or subtracting 1713070289; the push code only grows that count while it is below 9.
    */
   int pathStep;
   /**
    * Read as worldViewId * 251123639; a reading of -1 means no separate world view, and the size
    * lookups then fall back to the main scene.
    */
   public int worldViewId;
   MoveKind moveKind;
   /**
    * Mask read as flags * -931259577; hasMaskBit and its twins test bits 0 to 4 of it, and every
    * setter stores its argument multiplied by 1641619063.
    */
   int flags;
   Pathfinder pathfinder;
   /**
    * Set once pathfinder.begin has run for the current leg; cleared when a leg completes or the
    * path is reset, so the next advance call begins a fresh leg.
    */
   boolean pathing;
   /**
    * Fallback animation that updateMovement uses whenever target is not playable; the scene
    * setters give it the scene data's getVarbitId as its sequence.
    */
   public AnimationState nextAction;
   /**
    * Preferred animation; getActiveTarget returns it only when lockState reads zero and its
    * sequence has playable frames.
    */
   public AnimationState target;
   /**
    * Read as lockState * 1520716977; any non-zero reading stops target from being chosen.
    */
   public int lockState;
   public int index;
   /** The world position the entity's spawn record gives (the tile its world view's corner stands on). */
   Colors coordinates;

   void setCoordinates(Colors coordinates, int guard) {
      this.coordinates = coordinates;
   }

   /** setCoordinates under the name the player sync uses. */
   void setDescriptor(Colors descriptor, int guard) {
      this.setCoordinates(descriptor, guard);
   }

   /** setPath under the name the player sync uses. */
   final void setPosition(TilePosition pos, byte check) {
      this.setPath(pos, check);
   }

   /** The id of the sequence the entity plays (target's), -1 when none. */
   int getSequenceId(int guard) {
      return this.target.getSequenceId((byte) 0);
   }
   /**
    * These hold the same values as the literals updateMovement and the speed checks use: the 0.01
    * speed factor, the -1200 height offset, tint components 2, 20 and 127, and 31, the mask of the
    * five bits hasMaskBit can test.
    */
   static final float SPEED_EPSILON;
   static final int SNAP_LIMIT;
   static final byte STATE_FLAG;
   static final byte MODE_FLAG;
   static final byte FULL_WEIGHT;
   static final int FLAG_MASK;

   public MovingEntity(int id, WorldView view) {
      // location is created first and spawnPosition aliases it, so both names refer to the same
      // TilePosition.
      this.location = new TilePosition();
      this.spawnPosition = this.location;
      this.index = 0;
      this.trail = new Cursor[10];
      this.pathStep = 0;
      this.moveKind = MoveKind.DEFAULT;
      this.worldViewId = 653543929;
      this.flags = -649416599;
      // The pathfinder starts as a Tween and keeps its own state, which the translate methods
      // shift along with the trail.
      this.pathfinder = new Tween();
      this.pathing = false;
      this.nextAction = new AnimationState();
      this.target = new AnimationState();
      this.lockState = 0;
      this.index = id * 128609151;
      this.worldView = view;
      this.pathStep = 0;

      // Every slot gets its Cursor here; later code reads trail[0].cursor and translates all slots
      // with no null checks.
      for(int i = 0; i < 10; ++i) {
         this.trail[i] = new Cursor();
      }

   }

   public static boolean isSettledStatic(MovingEntity type, short garbageShort) {
      if (type == null) {
         type.isAtRest(garbageShort);
      }

      try {
         // True only when the speed factor equals the value updateMovement writes when settling;
         // the 1.0F of its other branch, or any other value, gives false.
         if (0.01F == type.worldView.renderState.speedFactor) {
            if (garbageShort >= 196) {
               throw new IllegalStateException();
            }

            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.aj(").append(')').toString());
      }
   }

   public static void shiftStatic(MovingEntity type, int deltaX, int deltaY) {
      if (type == null) {
         type.getSizeY();
      }

      // Every slot, live or not, plus the location and the pathfinder, moves by the same delta, so
      // the distances between them do not change; e.g. a delta of (8, -8) takes a location at
      // (100, 100) and a waypoint at (105, 100) to (108, 92) and (113, 92).
      for(int i = 0; i < type.trail.length; ++i) {
         type.trail[i].cursor.translate(deltaX, deltaY, -963978268);
      }

      type.location.translate(deltaX, deltaY, -963978268);
      type.pathfinder.translate(deltaX, deltaY, 617010467);
   }

   public final void onTick(int x, int y) {
   }

   public boolean isStopped() {
      return 0.01F == this.worldView.renderState.speedFactor;
   }

   public boolean isSettled() {
      return 0.01F == this.worldView.renderState.speedFactor;
   }

   public int getFlagBits() {
      return this.location.getOrientation(2139957378);
   }

   public static void setFlagValue(MovingEntity type, int flag) {
      if (type == null) {
         type.getLayerDepth();
      }

      // Overwrites the whole mask, not one bit.
      type.flags = flag * 1641619063;
   }

   public TilePosition getCurrentPath() {
      // With no queued waypoints the answer is the entity's own location, otherwise the newest
      // waypoint in trail[0]; the returned object is live, so changing it moves the entity or that
      // waypoint.
      return this.pathStep * -42403791 == 0 ? this.location : this.trail[0].cursor;
   }

   public final void setPathIfInRange(TilePosition pos) {
      // Uses tile coordinates and the range 0 to 103: a target at tile (50, 60) is queued as a
      // waypoint, while (104, 5) or (-1, 0) puts the entity straight there and empties the trail.
      int tileX = pos.getTileX(-286734746);
      int tileY = pos.getTileY(-1247585848);
      if (tileX >= 0 && (tileX < 104 && tileY >= 0 && tileY < 104)) {
         // dx and dy are the gap to the newest waypoint, passed on as absolute values; e.g. a
         // target x of 3210 against a waypoint x of 3215 gives 5.
         int dx = pos.getX(362646552) - this.trail[0].cursor.getX(843568230);
         int dy = pos.getY(-474100068) - this.trail[0].cursor.getY(415441767);
         insertPath(this, pos, Math.abs(dx), Math.abs(dy), (byte)-25);
      } else {
         resetPathStatic(this, pos, -1812928513);
      }

   }

   public static TilePosition getActivePathStatic(MovingEntity type) {
      if (type == null) {
         type.getPathOrSelf();
      }

      return type.pathStep * -42403791 == 0 ? type.location : type.trail[0].cursor;
   }

   public Canvas buildTransformedModel(int x, int y, int check) {
      try {
         Transform toTransform = ModelFactory.obtainTransform((byte)-64);
         Mat4 toMat = Archive.obtainMatrix((byte)59);
         // Yaw in radians from the low eleven bits of the orientation: 0 to 2047 span one full
         // turn, so 512 gives pi/2 and 2048 wraps to 0.
         toTransform.rotation.setEuler((float)(6.283185307179586D * ((this.location.getOrientation(1388223331) & 0x7ff) / 2048.0F)), 0.0F, 0.0F);
         toTransform.translation.set(this.location.getX(-2005575891), 0.0F, this.location.getY(-1029815058), -1153187728);
         toMat.setFromQuaternion(toTransform, -1789246529);
         // Inverting the placement matrix makes this the reverse of computeOffset: the point goes
         // through the inverse first, then the scene origin from getSceneX and getSceneSpan is
         // added, where computeOffset subtracts it before projecting.
         toMat.invertInPlace(-1122683549);
         // The pooled Transform and Mat4 are released once their data is no longer needed; only
         // the returned Canvas outlives the call.
         toTransform.release(541031587);
         Canvas slot = toMat.projectPoint(x, 0.0F, y, (byte)-15);
         slot.add(this.getSceneX((byte)10), 0.0F, getSceneSpan(this, (byte)0), -712492383);
         toMat.release(-2033706754);
         return slot;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.am(").append(')').toString());
      }
   }

   public static void insertTrail(MovingEntity type, TilePosition pos, int dx, int dy) {
      // The count grows only while it is below 9. With count 3 it becomes 4, and the loop bubbles
      // the spare slot at index 4 down to index 0 while waypoints 0 to 3 move up one. With count 9
      // the oldest waypoint, at index 9, is bubbled to the front and overwritten.
      if (type.pathStep * -42403791 < 9) {
         type.pathStep += 1713070289;
      }

      for(int i = type.pathStep * -42403791; i > 0; --i) {
         Cursor swap = type.trail[i];
         type.trail[i] = type.trail[i - 1];
         type.trail[i - 1] = swap;
      }

      // Copies the target into the reused front slot and stamps it with the current client.cycle
      // in scaled form.
      type.trail[0].cursor.copyFrom(pos, (byte)0);
      type.trail[0].count = 210005445 * client.cycle;
   }

   public MoveKind getMoveKindAlt(short garbageShort) {
      try {
         return this.moveKind;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ac(").append(')').toString());
      }
   }

   public static ViewMode getSceneHandleStatic(MovingEntity type, boolean useDefault) {
      if (type == null) {
         type.getPathOrSelf();
      }

      // With useDefault true sceneData is never read, so this works before any scene data is
      // assigned; otherwise sceneData must be set.
      return useDefault?ViewMode.DEFAULT:type.sceneData.getCategory();
   }

   public static int getTargetSizeStatic(MovingEntity type) {
      return type.target.getSequenceId((byte)-84);
   }

   public TilePosition getActivePath() {
      return this.pathStep * -42403791 == 0 ? this.location : this.trail[0].cursor;
   }

   public static void assignScene(MovingEntity type, ObjectDefinition data) {
      if (type == null) {
         type.getWidthTiles();
      }

      // data must be non-null: its ambient and recolor values go straight into the shared render
      // state, and its getVarbitId becomes nextAction's sequence through setWaypoint.
      type.sceneData = data;
      type.worldView.renderState.ambient = data.getAmbientId((byte)44);
      type.worldView.renderState.recolor = data.getRecolorA(-1569856573);
      type.setWaypoint(data.getVarbitId((byte)4), 1231314047);
   }

   @Override
   public WorldView getWorldView() {
      return this.worldView;
   }

   public void resetPath(TilePosition pos) {
      // Snaps location and the front slot to the same point and empties the trail; clearing
      // pathing makes the next push start a fresh pathfinder leg instead of continuing an old one.
      this.location.copyFrom(pos, (byte)0);
      this.trail[0].cursor.copyFrom(pos, (byte)0);
      this.pathStep = 0;
      this.pathing = false;
   }

   public ViewMode getSceneHandle(boolean useDefault) {
      return useDefault?ViewMode.DEFAULT:this.sceneData.getCategory();
   }

   public static int getTargetStatic(MovingEntity type) {
      return type.target.getSequenceId((byte)-29);
   }

   public static void resetPathStatic(MovingEntity type, TilePosition pos, int check) {
      if (type == null) {
         type.setPathTo(pos, check);
         return;
      }

      try {
         // Same reset as resetPath. setPath and moveTo fall back to it for targets outside the
         // 104-tile range, and the advance methods call it when the trail is empty.
         type.location.copyFrom(pos, (byte)0);
         type.trail[0].cursor.copyFrom(pos, (byte)0);
         type.pathStep = 0;
         type.pathing = false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ax(").append(')').toString());
      }
   }

   public void advanceTrail(int ticks) {
      try {
         // With nothing queued, each call snaps location back onto trail[0].cursor and clears
         // pathing.
         if(this.pathStep * -42403791 == 0) {
            resetPathStatic(this, this.trail[0].cursor, 194976153);
         } else {
            // begin runs once per leg, from the current location toward the front slot; the
            // pathing flag keeps it from restarting on every tick.
            if(!this.pathing) {
               this.pathfinder.begin(this.location, this.trail[0], ticks, 1882012107);
               this.pathing = true;
            }

            // advance gets the location, the ticks and the live count; when it returns true the
            // count drops by one and pathing clears, so the next call begins the next leg.
            if(this.pathfinder.advance(this.location, ticks, this.pathStep * -42403791, (byte)109)) {
               this.pathStep -= 1713070289;
               this.pathing = false;
            }

         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.aw(").append(')').toString());
      }
   }

   public final void setPath(TilePosition pos, byte check) {
      try {
         // Unlike setPathIfInRange, this tests chunk coordinates against 0 to 103. A check of 2
         // returns with no change once chunk x is non-negative. Otherwise in-range targets are
         // queued, and the rest put the entity straight onto pos.
         int tileX = pos.getChunkX(-286734746);
         int tileY = pos.getChunkY(456590338);
         if (tileX >= 0) {
            if (check == 2) {
               return;
            }

            if (tileX < 104) {
               if (check == 2) {
                  throw new IllegalStateException();
               }

               if (tileY >= 0) {
                  if (check == 2) {
                     throw new IllegalStateException();
                  }

                  if (tileY < 104) {
                     int dx = pos.getX(723975532) - this.trail[0].cursor.getX(-1844251536);
                     int dy = pos.getY(674176279) - this.trail[0].cursor.getY(2040107814);
                     // The check of -42 is negative, so insertPath goes on to grow the trail
                     // instead of returning early.
                     insertPath(this, pos, Math.abs(dx), Math.abs(dy), (byte)-42);
                     return;
                  }
               }
            }
         }

         resetPathStatic(this, pos, 1554894486);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ao(").append(')').toString());
      }
   }

   public Canvas computeOffset(int x, int y, int check) {
      try {
         Transform transform = ModelFactory.obtainTransform((byte)-28);
         Mat4 matrix = Archive.obtainMatrix((byte)22);
         // Builds the entity's placement from its yaw and location, then applies it to the point
         // taken relative to the scene origin; e.g. x 5000 with a getSceneX of 4800 is projected
         // as 200 along the first axis.
         transform.rotation.setEuler((float)((this.location.getOrientation(1806229771) & 0x7ff) / 2048.0F * 6.283185307179586D), 0.0F, 0.0F);
         transform.translation.set(this.location.getX(-485840228), 0.0F, this.location.getY(1720164385), 1140750912);
         int dx = x - this.getSceneX((byte)10);
         int dy = y - getSceneSpan(this, (byte)0);
         matrix.setFromQuaternion(transform, -1097472906);
         transform.release(-1567104906);
         Canvas result = matrix.projectPoint((float)dx, 0.0F, (float)dy, (byte)-62);
         matrix.release(2109536053);
         return result;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ai(").append(')').toString());
      }
   }

   public boolean hasMaskBit(int bit) {
      // Bits 0 to 4 are read from the unscaled mask. Bit 2 tests the value 4, so a mask reading 3
      // gives false and 6 gives true. Any bit outside 0 to 4, negatives included, answers true
      // without reading the mask.
      return bit >= 0 && bit <= 4 ? 0 != (this.flags * -931259577 & 1 << bit):true;
   }

   public static boolean testFlag(MovingEntity type, int bit, byte fromRenderable) {
      if (type == null) {
         type.hasFlagBit(bit, fromRenderable);
      }

      try {
         // Same test as hasMaskBit; for a non-negative bit, callers must pass fromRenderable 0, or
         // an IllegalStateException is raised and wrapped.
         if (bit >= 0) {
            if (fromRenderable != 0) {
               throw new IllegalStateException();
            }

            if (bit <= 4) {
               if (fromRenderable != 0) {
                  throw new IllegalStateException();
               }

               return 0 != (type.flags * -931259577 & 1 << bit);
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.av(").append(')').toString());
      }
   }

   public boolean hasFlag(int bit) {
      return bit >= 0 && bit <= 4 ? 0 != (this.flags * -931259577 & 1 << bit):true;
   }

   public static int getSceneSpan(MovingEntity type, byte check) {
      if (type == null) {
         return type.getSceneOffset(check);
      }

      try {
         // Second-axis scene origin: the world view's base Y in scaled form plus the scene data's
         // getRecolorA; sceneData must be set.
         return type.worldView.baseY * -209248704 + type.sceneData.getRecolorA(335467483);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ar(").append(')').toString());
      }
   }

   public int getSceneSpan2() {
      return this.worldView.baseY * -209248704 + this.sceneData.getRecolorA(15097471);
   }

   public void applyScene(ObjectDefinition def) {
      this.sceneData = def;
      this.worldView.renderState.ambient = def.getAmbientId((byte)55);
      this.worldView.renderState.recolor = def.getRecolorA(-1771570673);
      this.setWaypoint(def.getVarbitId((byte)4), 1231314047);
   }

   public static MoveKind getMoveKindStatic(MovingEntity type, short garbageShort) {
      if (type == null) {
         type.getMoveKindAlt(garbageShort);
      }

      try {
         return type.moveKind;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ac(").append(')').toString());
      }
   }

   public int getSceneX(byte check) {
      try {
         // First-axis counterpart of getSceneSpan, pairing baseX with getAmbientId; computeOffset
         // subtracts both to make a point scene-relative.
         return this.worldView.baseX * 1372588096 + this.sceneData.getAmbientId((byte)30);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.as(").append(')').toString());
      }
   }

   public TilePosition getPathOrSelf() {
      return this.pathStep * -42403791 == 0?this.location:this.trail[0].cursor;
   }

   public void shiftPosition(int deltaX, int deltaY, int check) {
      try {
         for(int i = 0; i < this.trail.length; ++i) {
            // check must be 140499425, the value move passes; any other value throws on the first
            // slot, before anything has moved.
            if (check != 140499425) {
               throw new IllegalStateException();
            }

            this.trail[i].cursor.translate(deltaX, deltaY, -963978268);
         }

         this.location.translate(deltaX, deltaY, -963978268);
         this.pathfinder.translate(deltaX, deltaY, 2092436005);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ak(").append(')').toString());
      }
   }

   @Override
   public int getSizeX() {
      return this.location.getY(-1518033975);
   }

   public boolean isSpeedAtEpsilon() {
      return 0.01F == this.worldView.renderState.speedFactor;
   }

   @Override
   public int getLayerDepth() {
      return this.location.getX(275078517);
   }

   public int getTargetId(int check) {
      try {
         return this.target.getSequenceId((byte)-7);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.au(").append(')').toString());
      }
   }

   public boolean isIdle() {
      return 0.01F == this.worldView.renderState.speedFactor;
   }

   @Override
   public int getWidthTiles() {
      return this.location.getX(-1033498323);
   }

   @Override
   public float getSpeedX() {
      return this.location.tileX * -1017755391;
   }

   @Override
   public float getSpeedY() {
      return this.location.tileY * 855251639;
   }

   public static Canvas computeStaticOffset(MovingEntity type, int x, int y) {
      if (type == null) {
         type.getSceneIndex();
      }

      Transform transform = ModelFactory.obtainTransform((byte)-6);
      Mat4 matrix = Archive.obtainMatrix((byte)24);
      transform.rotation.setEuler((float)((type.location.getOrientation(1487872341) & 0x7ff) / 2048.0F * 6.283185307179586D), 0.0F, 0.0F);
      transform.translation.set(type.location.getX(827052228), 0.0F, type.location.getY(689196852), -1367422491);
      int dx = x - type.getSceneX((byte)10);
      int dy = y - getSceneSpan(type, (byte)0);
      matrix.setFromQuaternion(transform, -986313396);
      transform.release(-1555703203);
      Canvas result = matrix.projectPoint((float)dx, 0.0F, (float)dy, (byte)-121);
      matrix.release(-230652566);
      return result;
   }

   public int getPathX(int check) {
      try {
         return this.location.getPlane((byte)3);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ah(").append(')').toString());
      }
   }

   @Override
   public int getWorldViewHeight() {
      // Uses the entity's own world view size when worldViewId is set and WorldView.se finds that
      // view; an unset id or a failed lookup falls back to MapState.scene's size.
      // getWorldViewWidth, getWorldViewDepth and getWorldViewSizeX follow the same steps.
      if(251123639 * this.worldViewId != -1) {
         WorldView view = WorldView.se(this.worldViewId * 251123639);
         if(null != view) {
            return view.size * 1633830575;
         }
      }

      return 1633830575 * MapState.scene.size;
   }

   public static TilePosition getPathForState(MovingEntity type, byte check) {
      if (type == null) {
         return type.getActivePathAlt(check);
      }

      try {
         TilePosition pos;
         if (-42403791 * type.pathStep == 0) {
            // A check of 1 is needed only on the empty-trail branch; with waypoints queued, any
            // check returns trail[0].cursor.
            if (check != 1) {
               throw new IllegalStateException();
            }

            pos = type.location;
         } else {
            pos = type.trail[0].cursor;
         }

         return pos;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ae(").append(')').toString());
      }
   }

   public void setSceneData(ObjectDefinition data, int check) {
      try {
         this.sceneData = data;
         this.worldView.renderState.ambient = data.getAmbientId((byte)125);
         this.worldView.renderState.recolor = data.getRecolorA(-1564832027);
         this.setWaypoint(data.getVarbitId((byte)4), 1231314047);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.aq(").append(')').toString());
      }
   }

   public void refreshScene(ObjectDefinition data) {
      this.sceneData = data;
      this.worldView.renderState.ambient = data.getAmbientId((byte)102);
      this.worldView.renderState.recolor = data.getRecolorA(-46490070);
      this.setWaypoint(data.getVarbitId((byte)4), 1231314047);
   }

   public int getSceneOffset(byte check) {
      try {
         // Uses the same base as getSceneSpan but adds getSizeYAlt instead of getRecolorA, so the
         // two can differ for the same scene data.
         return this.worldView.baseY * -209248704 + this.sceneData.getSizeYAlt(335467483);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ar(").append(')').toString());
      }
   }

   public static boolean isFlagSet(CurveStore curveStore, int mode) {
      // Indexes the enabled array directly; a mode outside its bounds throws
      // ArrayIndexOutOfBoundsException.
      return curveStore.enabled[mode];
   }

   public static int getLocationX(MovingEntity type, int check) {
      if (type == null) {
         type.getPathIndex(check);
      }

      try {
         return type.location.getOrientation(1818735272);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.af(").append(')').toString());
      }
   }

   void insertTrailEntry(TilePosition pos, int dx, int dy, byte check) {
      try {
         // A negative check goes ahead. A non-negative one returns with no change while the count
         // is below 9. At 9 the oldest slot is recycled whatever the check.
         if (-42403791 * this.pathStep < 9) {
            if (check >= 0) {
               return;
            }

            this.pathStep += 1713070289;
         }

         for(int i = -42403791 * this.pathStep; i > 0; --i) {
            Cursor swap = this.trail[i];
            this.trail[i] = this.trail[i - 1];
            this.trail[i - 1] = swap;
         }

         this.trail[0].cursor.copyFrom(pos, (byte)0);
         // Stamped with client.gameCycle, where insertPath and insertTrail use client.cycle.
         this.trail[0].count = 210005445 * client.gameCycle;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.an(").append(')').toString());
      }
   }

   public int getPathIndex(int check) {
      try {
         return this.location.getTileY(-703798972);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ds(").append(')').toString());
      }
   }

   public boolean hasFlagBit(int bit, byte fromRenderable) {
      try {
         if (bit >= 0) {
            if (fromRenderable != 0) {
               throw new IllegalStateException();
            }

            if (bit <= 4) {
               if (fromRenderable != 0) {
                  throw new IllegalStateException();
               }

               return 0 != (this.flags * -931259577 & 1 << bit);
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.av(").append(')').toString());
      }
   }

   public boolean isStoppedStatic() {
      return isSettledStatic(this, (short)-18801);
   }

   void setWaypoint(int sequenceId, int check) {
      try {
         // Replaces only nextAction's sequence; target is left alone, so a playable target still
         // wins in updateMovement.
         this.nextAction.setSequence(sequenceId, -873776482);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.az(").append(')').toString());
      }
   }

   // Pushes a new waypoint to the front of the trail
   public static void insertPath(MovingEntity type, TilePosition pos, int dx, int dy, byte check) {
      if (type == null) {
         type.insertTrailEntry(pos, dx, dx, check);
      }

      try {
         // Every caller in this class passes a negative check, so from here the early return is
         // never taken; growth stops at 9, and after that each push drops the oldest waypoint.
         if (-42403791 * type.pathStep < 9) {
            if (check >= 0) {
               return;
            }

            type.pathStep += 1713070289;
         }

         for(int i = -42403791 * type.pathStep; i > 0; --i) {
            Cursor temp = type.trail[i];
            type.trail[i] = type.trail[i - 1];
            type.trail[i - 1] = temp;
         }

         type.trail[0].cursor.copyFrom(pos, (byte)0);
         // The stamp records the cycle the waypoint was pushed on, in the same scaled form as
         // insertTrail.
         type.trail[0].count = 210005445 * client.cycle;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.an(").append(')').toString());
      }
   }

   public void setLayer(int layer) {
      // Like setStance, setFacing, setFlags and setFlagValue, this replaces the whole mask rather
      // than one bit.
      this.flags = layer * 1641619063;
   }

   public void setStance(int stance) {
      this.flags = stance * 1641619063;
   }

   AnimationState getActiveTarget(int check) {
      try {
         // All three conditions must hold: no lock, a sequence on target, and playable frames in
         // that sequence. If any fails the result is null, and updateMovement falls back to
         // nextAction.
         if (this.lockState * 1520716977 == 0 && AnimationState.hasSequence(this.target, -2130941939)) {
            if (check <= -638289588) {
               throw new IllegalStateException();
            }

            if (AnimationSequence.hasPlayableFrames(AnimationState.getSequenceOf(this.target, -1899237829), 829201616)) {
               if (check <= -638289588) {
                  throw new IllegalStateException();
               }

               return this.target;
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.at(").append(')').toString());
      }
   }

   public void setFacing(int facing) {
      this.flags = facing * 1641619063;
   }

   public int getTargetCount() {
      return this.target.getSequenceId((byte)-76);
   }

   @Override
   public int getOffsetX(int check) {
      try {
         return this.location.getY(-423275440);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.dv(").append(')').toString());
      }
   }

   public void updateMovement(boolean settle, byte check) {
      try {
         // target is chosen when getActiveTarget allows it, otherwise nextAction.
         AnimationState active = this.getActiveTarget(1604372687);
         AnimationState chosen;
         if (active != null) {
            if (check <= 0) {
               throw new IllegalStateException();
            }

            chosen = active;
         } else {
            chosen = this.nextAction;
         }

         // The animator is reset first, so when no frame is set below, the render state carries no
         // frame from an earlier call.
         this.worldView.renderState.animator.reset(-305013850);
         if (chosen != null) {
            if (check <= 0) {
               throw new IllegalStateException();
            }

            // A sequence id of -1 means nothing to play; a frame that is not ready, or a sequence
            // with no frame set, likewise leaves the animator reset.
            if (chosen.getSequenceId((byte)31) != -1) {
               if (check <= 0) {
                  throw new IllegalStateException();
               }

               if (chosen.isFrameReady((byte)0)) {
                  if (check <= 0) {
                     return;
                  }

                  if (AnimationState.getSequenceOf(chosen, -1251314073).hasFrameSetId(-1981700751)) {
                     if (check <= 0) {
                        throw new IllegalStateException();
                     }

                     // Loads the frame set named by the sequence, takes the table from its
                     // splitter and uses entry 0; if that entry is missing, no frame is applied
                     // and mirror stays as it was.
                     CurveLoader curve = FrameSetLoader.getFrameSet(379971991 * AnimationState.getSequenceOf(chosen, 613892378).frameSetId, -1378346986);
                     EntryTable table = CurveSplitter.getTable(curve.splitter.id, (byte)7);
                     ModelGroup group = EntryTable.findEntry(table, 0, 87054968);
                     if (null != group) {
                        if (check <= 0) {
                           throw new IllegalStateException();
                        }

                        table.process(curve, chosen.getFrameIndex(1547094563), 411045109);
                        this.worldView.renderState.animator.setFrame(group.getMergedModel(909299242), -154508597);
                        // mirror is negated each time a frame is applied, so two applied frames
                        // bring it back to its original sign.
                        this.worldView.renderState.mirror = -this.worldView.renderState.mirror;
                     }
                  }
               }
            }
         }

         // viewSize is refreshed on every call, before the settle choice.
         this.worldView.renderState.viewSize = this.worldView.size * 1633830575;
         if (settle) {
            if (check <= 0) {
               throw new IllegalStateException();
            }

            // The settled branch writes the 0.01F speed factor that isSettled, isStopped, isIdle
            // and isSpeedAtEpsilon test for; the other branch writes 1.0F and clears the tint, so
            // those checks then report false.
            this.worldView.renderState.heightOffset = -1200;
            this.worldView.renderState.speedFactor = 0.01F;
            this.worldView.renderState.tint.set((byte)38, (byte)2, (byte)20, (byte)127);
         } else {
            this.worldView.renderState.heightOffset = 0;
            this.worldView.renderState.speedFactor = 1.0F;
            this.worldView.renderState.tint.clear();
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ag(").append(')').toString());
      }
   }

   public void setFlags(int flags, byte check) {
      try {
         this.flags = 1641619063 * flags;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ad(").append(')').toString());
      }
   }

   public void resetPathTo(TilePosition point) {
      this.location.copyFrom(point, (byte) 0);
      this.trail[0].cursor.copyFrom(point, (byte) 0);
      this.pathStep = 0;
      this.pathing = false;
   }

   public final void advancePath(int ticks) {
      // Same stepping as advanceTrail and stepTrail, but runtime exceptions are not wrapped.
      if(0 == this.pathStep * -42403791) {
         resetPathStatic(this, this.trail[0].cursor, -1258594595);
      } else {
         if(!this.pathing) {
            this.pathfinder.begin(this.location, this.trail[0], ticks, 1858577307);
            this.pathing = true;
         }

         if(this.pathfinder.advance(this.location, ticks, this.pathStep * -42403791, (byte)75)) {
            this.pathStep -= 1713070289;
            this.pathing = false;
         }

      }
   }

   public TilePosition getActivePathAlt(byte garbageByte) {
      try {
         TilePosition pos;
         if (-42403791 * this.pathStep == 0) {
            if (garbageByte != 1) {
               throw new IllegalStateException();
            }

            pos = this.location;
         } else {
            pos = this.trail[0].cursor;
         }

         return pos;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ae(").append(')').toString());
      }
   }

   static {
      SPEED_EPSILON = 0.01F;
      SNAP_LIMIT = -1200;
      STATE_FLAG = 2;
      MODE_FLAG = 20;
      FULL_WEIGHT = 127;
      FLAG_MASK = 31;
   }

   @Override
   public int getSceneStartZ() {
      return this.getWorldViewSizeX(-565244070);
   }

   public ViewMode getSceneOrDefault(boolean useDefault, byte check) {
      try {
         return useDefault?ViewMode.DEFAULT:this.sceneData.getCategory();
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.aa(").append(')').toString());
      }
   }

   @Override
   public int getSceneStartX() {
      return this.getFlagsCount(-1225897704);
   }

   @Override
   public int getSceneStartY() {
      return this.getOffsetX(1777919612);
   }

   @Override
   public int getWorldViewSizeX(int check) {
      try {
         // A check above -1681902826 lets a found world view answer; a lower value throws instead.
         if(251123639 * this.worldViewId != -1) {
            WorldView view = WorldView.se(this.worldViewId * 251123639);
            if(null != view) {
               if (check <= -1681902826) {
                  throw new IllegalStateException();
               }

               return view.size * 1633830575;
            }
         }

         return 1633830575 * MapState.scene.size;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ab(").append(')').toString());
      }
   }

   @Override
   public int getWorldViewDepth() {
      if(this.worldViewId * 251123639 != -1) {
         WorldView view = WorldView.se(this.worldViewId * 251123639);
         if(null != view) {
            return view.size * 1633830575;
         }
      }

      return 1633830575 * MapState.scene.size;
   }

   public boolean isAtRest(short check) {
      try {
         // Tests targetSpeedFactor, a different field from the speedFactor that isSettled reads,
         // so the two checks can disagree.
         if (0.01F == this.worldView.renderState.targetSpeedFactor) {
            if (check >= 196) {
               throw new IllegalStateException();
            }

            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.aj(").append(')').toString());
      }
   }

   /**
    * Same shifting as shiftPosition without the check; translateTrail and shiftStatic repeat it.
    */
   public void translate(int deltaX, int deltaY) {
      for(int i = 0; i < this.trail.length; ++i) {
         this.trail[i].cursor.translate(deltaX, deltaY, -963978268);
      }

      this.location.translate(deltaX, deltaY, -963978268);
      this.pathfinder.translate(deltaX, deltaY, 542703568);
   }

   public void setMoveKind(MoveKind kind, int check) {
      try {
         this.moveKind = kind;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ap(").append(')').toString());
      }
   }

   public void translateTrail(int deltaX, int deltaY) {
      for(int i = 0; i < this.trail.length; ++i) {
         this.trail[i].cursor.translate(deltaX, deltaY, -963978268);
      }

      this.location.translate(deltaX, deltaY, -963978268);
      this.pathfinder.translate(deltaX, deltaY, -1090773338);
   }

   @Override
   public int getWidthTilesAlt() {
      return this.location.getY(-1548327274);
   }

   public void placeAt(TilePosition pos) {
      this.location.copyFrom(pos, (byte)0);
      this.trail[0].cursor.copyFrom(pos, (byte)0);
      this.pathStep = 0;
      this.pathing = false;
   }

   public MoveKind getMoveKind() {
      return this.moveKind;
   }

   void setWaypointX(int waypoint) {
      this.nextAction.setSequence(waypoint, -1425412130);
   }

   /**
    * Same rotation as insertTrail, but the cycle stamp uses the multiplier 1530158361 instead of
    * 210005445.
    */
   void insertTrailAt(TilePosition pos, int x, int y) {
      if(-42403791 * this.pathStep < 9) {
         this.pathStep += 1713070289;
      }

      for(int i = -42403791 * this.pathStep; i > 0; --i) {
         Cursor swap = this.trail[i];
         this.trail[i] = this.trail[i - 1];
         this.trail[i - 1] = swap;
      }

      this.trail[0].cursor.copyFrom(pos, (byte)0);
      this.trail[0].count = 1530158361 * client.cycle;
   }

   public int getSceneIndex() {
      return this.worldView.baseY * -209248704 + this.sceneData.getRecolorA(-732068601);
   }

   /**
    * Same body as resetPath, with exceptions wrapped.
    */
   public void setPathTo(TilePosition pos, int check) {
      try {
         this.location.copyFrom(pos, (byte)0);
         this.trail[0].cursor.copyFrom(pos, (byte)0);
         this.pathStep = 0;
         this.pathing = false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ax(").append(')').toString());
      }
   }

   @Override
   public int getFlagsCount(int check) {
      try {
         return this.location.getX(-703798972);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ds(").append(')').toString());
      }
   }

   // Finds the entry matching level, x, y and type, creating and registering one if there is none, then updates it
   static void findOrAddEntry(WorldView view, int level, int x, int y, int type, int id, int shape, int rotation, int variant, String[] actions, int startCycle, int endCycle, int clientVersion) {
      try {
         // Linear scan: the first entry whose scaled level, x, y and type all match is kept, and
         // any later duplicate is never touched. A clientVersion at or below -1808550297 ends the
         // call, by return or by exception.
         NodeList entries = view.entries;

         PageCache entry;
         for(entry = (PageCache)entries.headNode(); entry != null; entry = (PageCache)entries.nextCursor()) {
            if (clientVersion <= -1808550297) {
               return;
            }

            if(level == -1246535827 * entry.level) {
               if (clientVersion <= -1808550297) {
                  return;
               }

               if(x == -1120115229 * entry.x) {
                  if (clientVersion <= -1808550297) {
                     throw new IllegalStateException();
                  }

                  if(y == -415042087 * entry.y) {
                     if (clientVersion <= -1808550297) {
                        throw new IllegalStateException();
                     }

                     if(entry.type * -2084342841 == type) {
                        if (clientVersion <= -1808550297) {
                           throw new IllegalStateException();
                        }

                        break;
                     }
                  }
               }
            }
         }

         if(entry == null) {
            if (clientVersion <= -1808550297) {
               throw new IllegalStateException();
            }

            // A new entry stores its key fields in scaled form, is registered with the view
            // through LongArrayOps.register and is then appended, so later scans find it.
            entry = new PageCache();
            entry.level = 1461617253 * level;
            entry.type = type * -3908105;
            entry.x = 755369931 * x;
            entry.y = -188335511 * y;
            entry.state = 1410481771;
            LongArrayOps.register(view, entry, -311225723);
            entries.add(entry);
         }

         // These fields are overwritten for found and new entries alike, so repeated calls with
         // the same key update one entry in place; endCycle is stored in the version field.
         entry.id = id * -1669116917;
         entry.rotation = rotation * 2114891301;
         entry.shape = 739696251 * shape;
         entry.startCycle = startCycle * -1615112437;
         entry.version = -830487995 * endCycle;
         PageCache.setFlagsOf(entry, variant, 1516724090);
         entry.storePages(actions, (byte)91);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("tg.ka(").append(')').toString());
      }
   }

   public Canvas computeOffsetAt(int deltaX, int deltaY) {
      return this.computeOffset(deltaX, deltaY, 1857034742);
   }

   AnimationState findActiveTarget() {
      // Same rule as getActiveTarget, with no check argument and no exception wrapping;
      // lookupActiveTarget repeats it.
      if (1520716977 * this.lockState == 0 && AnimationState.hasSequence(this.target, -562110431) && AnimationSequence.hasPlayableFrames(AnimationState.getSequenceOf(this.target, 721484309), -1719288333)) {
         return this.target;
      }

      return null;
   }

   AnimationState lookupActiveTarget() {
      if (1520716977 * this.lockState == 0 && AnimationState.hasSequence(this.target, -191344603) && AnimationSequence.hasPlayableFrames(AnimationState.getSequenceOf(this.target, -1401531330), -335554295)) {
         return this.target;
      }

      return null;
   }

   void setNextSequence(int sequenceId) {
      this.nextAction.setSequence(sequenceId, -931675514);
   }

   @Override
   public int getSizeY() {
      return this.location.getX(-1956330355);
   }

   @Override
   public int getPositionX() {
      return this.location.getX(1288331871);
   }

   @Override
   public int getPositionY() {
      return this.location.getY(-631454207);
   }

   @Override
   public int getPositionYAlt() {
      return this.location.getY(-918683704);
   }

   @Override
   public int getWorldViewWidth() {
      if (251123639 * this.worldViewId != -1) {
         WorldView view = WorldView.se(this.worldViewId * 251123639);
         if (null != view) {
            return view.size * 1633830575;
         }
      }

      return 1633830575 * MapState.scene.size;
   }

   public final void stepTrail(int ticks) {
      // Returns straight after the reset, so an empty trail never starts the pathfinder.
      if (0 == this.pathStep * -42403791) {
         resetPathStatic(this, this.trail[0].cursor, -1940643250);
         return;
      }

      if (!this.pathing) {
         this.pathfinder.begin(this.location, this.trail[0], ticks, 1700843145);
         this.pathing = true;
      }

      if (this.pathfinder.advance(this.location, ticks, this.pathStep * -42403791, (byte)23)) {
         this.pathStep -= 1713070289;
         this.pathing = false;
      }
   }

   public void updateScene(ObjectDefinition data) {
      this.sceneData = data;
      this.worldView.renderState.ambient = data.getAmbientId((byte)93);
      this.worldView.renderState.recolor = data.getRecolorA(1450189348);
      this.setWaypoint(data.getVarbitId((byte)4), 1231314047);
   }

   public final void moveTo(TilePosition pos) {
      // Tile-coordinate form, the same as setPathIfInRange; the -116 check keeps insertPath from
      // returning early.
      int tileX = pos.getTileX(-286734746);
      int tileY = pos.getTileY(1332343956);
      if (tileX >= 0 && tileX < 104 && tileY >= 0 && tileY < 104) {
         int dx = pos.getX(558618098) - this.trail[0].cursor.getX(-1181472346);
         int dy = pos.getY(-373238099) - this.trail[0].cursor.getY(2105148690);
         insertPath(this, pos, Math.abs(dx), Math.abs(dy), (byte)-116);
      } else {
         resetPathStatic(this, pos, -854369358);
      }
   }

   public void move(int deltaX, int deltaY) {
      // Passes the one check value shiftPosition accepts.
      this.shiftPosition(deltaX, deltaY, 140499425);
   }

   public boolean checkFlag(int bit) {
      // Same rule as hasMaskBit: a bit outside 0 to 4 answers true.
      return bit >= 0 && bit <= 4 ? 0 != (this.flags * -931259577 & 1 << bit) : true;
   }

}
