package unnamed;

/**
 * A player figure in a world view: the actor as the actor list, the player sync and the menu
 * code see it. It adds to the actor its name label and appearance data, its overhead chat text,
 * the colour tint laid over it, its menu options, the walk steps still queued and a forced move.
 * Int fields are kept encoded by their writers (see the readers' constants).
 */
public class Component2 extends EntityLocation implements net.runelite.api.Player {
   // Where the figure is laid out (ClientRasterizer.layoutEntities): its offsets and screen
   // position, width, rotation, flags and layer, each kept encoded by the layout.
   int offsetX;
   int offsetY;
   int screenX;
   int screenY;
   int width;
   int rotation;
   int flags;
   int layer;

   /** Places the figure's screen box at (x, y), keeping its size. */
   void updateBounds(int x, int y, int guard) {
      // Only the position moves; drawWidth and the box's size stay.
      this.drawX = x;
      this.drawY = y;
   }
   // The player's menu-target state (WorldMapElement.updateMenuTarget resets it): whether it is
   // selected, its click and hover counters, its stamp and label, and the key of its name.
   boolean selected;
   int clickCount;
   int hoverIndex;
   int stamp;
   String label;
   CacheKey cacheKey;
   /** The appearance data attached to the player (see attachBuffer); null until there is one. */
   Buffer textData;
   /** The player's index: its key in the world view's player table (read with * -1302149883). */
   int entityKey;
   /** While set the player is not drawn and takes no chat. */
   boolean locked;
   /** The right-click options shown for the player. */
   String[] options;

   // The overhead chat text, its offset, the cycles it stays up, its effect colours, and whether
   // it came privately and is to be highlighted (it does not pass the chat filter).
   String text;
   int textOffsetX;
   int textOffsetY;
   int textTimeout;
   int[] textColors;
   boolean privateFlag;
   boolean highlight;

   /** The colour tint laid over the player, between the cycles appearanceId and appearanceVariant. */
   final Tint appearance = new Tint();
   int appearanceId;
   int appearanceVariant;

   /** The action sequence the player plays, its delay and the cycle it started on. */
   final AnimationState animation = new AnimationState();
   int animationDelay;
   int animationStartCycle;
   /** The idle sequence: while the sequence played is this one the player counts as standing. */
   int ownerId;

   /** How each queued walk step is taken (by the same index as pathX and pathY). */
   final Direction[] dirs = this.pathDirections;

   // A forced move: from (posX, posY) to (targetX, targetY) in tiles, the cycles it starts and
   // ends on (sizeX, sizeY), the facing it keeps (speed), and whether it has begun (moveFlag).
   int posX;
   int posY;
   int targetX;
   int targetY;
   int sizeX;
   int sizeY;
   int speed;
   int moveFlag;

   /** The cycle the player last changed its facing on, and the facing asked for then. */
   int lastTick;
   int spawnTick;

   // Drawing: whether the player stood still when last drawn (canAttack), the height it is drawn
   // at (drawOffset), how far above the ground its model is raised (heightOffset), and the client
   // tick it was last drawn on. An object model the player carries (pendingPath) is drawn with it
   // between the cycles minTick and maxTick, inside the tile bounds animSpeed..animRun.
   boolean canAttack;
   int drawOffset;
   int heightOffset;
   int lastClientTick;
   Cursor3 pendingPath;
   int minTick;
   int maxTick;
   int animSpeed;
   int animIdle;
   int animWalk;
   int animRun;

   Component2(int index) {
      // Stored encoded; read back with * -1302149883.
      this.entityKey = index * -495173683;
      // a player covers one tile (read with * 6951515), so it stands on tile centres
      this.size = -308228653;
      // the figure is the actor its animation's changes are posted for (AnimationChanged)
      this.animation.actor = this;
   }

   /** Attaches the player's appearance data, decoded as it comes (Map2.decodeStatic). */
   static void attachBuffer(Component2 player, Buffer data, byte guard) {
      player.textData = data;
      // Decoded at once, so composition always belongs to the data last attached.
      player.composition = Map2.decodeStatic(data);
   }

   /** Whether the player is to be drawn: it has its appearance data. */
   boolean isLocked(int guard) {
      return this.textData != null;
   }

   /** The appearance the data decodes to. */
   Map2 composition;

   /**
    * The player's model: its appearance's (the kits and worn items, Map2.buildAnimatedModel),
    * posed at the frame of the action sequence it plays once that sequence's delay has run out;
    * null without appearance data or while a model it needs is not held.
    */
   Cursor3 getModel() {
      if (this.textData == null) {
         return null;
      }
      // While animationDelay is above 0 no sequence is applied and the model is built unposed.
      AnimationSequence sequence = this.animationDelay * -407050073 > 0 ? null : this.animation.sequence;
      return this.composition.buildAnimatedModel(sequence, this.animation.getFrameIndex(), null, 0, 1682499015);
   }

   /** The sequence the player plays now (-1 for none). */
   int getSequence(int guard) {
      return this.animation.getSequenceId((byte) 9);
   }

   /** How far above the ground the player's model is raised. */
   int getOffset(int guard) {
      return this.heightOffset;
   }

   /** Clears what the last chat message left: its effect colours and highlight. */
   void clearTextState(int guard) {
      this.textColors = null;
      this.highlight = false;
   }

   /**
    * Places the player on tile (x, y) of its view with no walk steps queued: its fine position is
    * the centre of the tiles it covers.
    */
   void setPosition(int x, int y, int guard) {
      // The walk queue is emptied first, so index 0 is its only entry.
      this.pathLength = 0;
      this.pathX[0] = x;
      this.pathY[0] = y;
      // 6951515 * 64 = 444896960, so half is the decoded tile count times 64: half the covered
      // width in fine units. A one-tile player on tile 5 gets 5 * 128 + 64 = 704.
      int half = this.size * 444896960;
      // Fine coordinates are stored encoded.
      this.fineX = (x * 128 + half) * 802075603;
      this.fineY = (y * 128 + half) * 1916300853;
   }

   /** Where a forced move ends: the player is placed on tile (x, y). */
   void setDestination(int x, int y, int guard) {
      this.setPosition(x, y, guard);
   }

   /**
    * Queues a walk step to tile (x, y), taken the given way; at most nine steps are kept, the
    * oldest dropped.
    */
   void moveTo(WorldView view, int x, int y, Direction mode, int guard) {
      // The length is decoded here and re-encoded with 415956979 when stored back.
      int length = this.pathLength * 683716923;
      // At nine steps the length stays 9. The shift still copies index 8 to 9, so the path arrays
      // need at least 10 entries.
      if (length < 9) {
         ++length;
      }
      // Copies from the top down, so no entry is overwritten before it moves. With length 4,
      // entries 0..2 move to 1..3.
      for (int i = length; i > 0; --i) {
         this.pathX[i] = this.pathX[i - 1];
         this.pathY[i] = this.pathY[i - 1];
         this.dirs[i] = this.dirs[i - 1];
      }
      this.pathX[0] = x;
      this.pathY[0] = y;
      this.dirs[0] = mode;
      this.pathLength = length * 415956979;
   }

   /** The width of the figure's screen box, as Actor.draw last placed it. */
   int getWidth(int guard) {
      return this.drawWidth;
   }

   /** How many tiles across the figure covers. */
   int getScale(int guard) {
      return this.size * 6951515;
   }

   /** Whether the player counts as a chat member: UNSET until looked up (PacketWriter.resetFriendChat sets it back). */
   Modes chatMode = Modes.UNSET;

   /** Looks the name up in the session's friends list once, then answers from chatMode until a reset. */
   public boolean isFriendsChatMember() {
      if (this.chatMode == Modes.UNSET) {
         // A missing session or name is cached as OFF too, so status is not looked up again until
         // invalidate, even after a session appears.
         this.chatMode = SocialState.current != null && this.username != null && EntryTable2.containsKeyStatic(SocialState.current.primaryList, this.username, -1121066169) ? Modes.ON : Modes.OFF;
      }
      return this.chatMode == Modes.ON;
   }

   /** Forgets the looked-up status, so the next ask reads the changed friends list again. */
   void invalidate(int guard) {
      this.chatMode = Modes.UNSET;
   }

   /** The player's slot in the player sync's list (encoded, read with * -1302149883). */
   int slotIndex;

   /** Called after each player sync: the update may have changed the name, so the cached chat status is looked up again. */
   void refresh() {
      // Must run after every sync, since a changed name would otherwise keep the old answer.
      this.invalidate(0);
   }
}
