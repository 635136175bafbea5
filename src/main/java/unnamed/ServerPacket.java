package unnamed;

/**
 * The server's half of the packet table (PacketType is the client's half): each packet the server
 * sends that a decoder of this client reads, with its opcode and body size. A size of -1 means a
 * body of up to 255 bytes led by a one-byte length, -2 a body led by a two-byte length.
 */
public class ServerPacket {
   /** Friend records (FriendManager.readFriends). */
   static final ServerPacket UPDATE_FRIENDLIST = new ServerPacket("UPDATE_FRIENDLIST", 1, -2);
   /** The player sync block (PlayerSyncManager.readAndVerifyBlock). */
   static final ServerPacket PLAYER_INFO = new ServerPacket("PLAYER_INFO", 2, -2);
   /** The world entities of the top-level scene, layout 5 and 6 (PacketHandler.readPlayerUpdate). */
   static final ServerPacket WORLDENTITY_INFO_V5 = new ServerPacket("WORLDENTITY_INFO_V5", 3, -2);
   /**
    * Framed like V5, with a two-byte length; only the opcode tells the two layouts apart.
    */
   static final ServerPacket WORLDENTITY_INFO_V6 = new ServerPacket("WORLDENTITY_INFO_V6", 4, -2);
   /** A clan channel slot byte, then the whole channel (ClanChannelData), or nothing to leave it. */
   static final ServerPacket CLANCHANNEL_FULL = new ServerPacket("CLANCHANNEL_FULL", 5, -2);
   /**
    * The scene updates, one packet per kind (ActionUtil.handleSceneOp reads each body). They are
    * framed with a one-byte length, as one kind carries a text.
    */
   static final ServerPacket SCENE_COLOR_SLOT = new ServerPacket("SCENE_COLOR_SLOT", 6, -1, PanelType.COLOR_SLOT);
   static final ServerPacket SCENE_SHADE = new ServerPacket("SCENE_SHADE", 7, -1, PanelType.SHADE);
   static final ServerPacket SCENE_ACTOR_PLACEHOLDER = new ServerPacket("SCENE_ACTOR_PLACEHOLDER", 8, -1, PanelType.ACTOR_PLACEHOLDER);
   static final ServerPacket SCENE_ADD_LOC = new ServerPacket("SCENE_ADD_LOC", 9, -1, PanelType.ADD_LOC);
   static final ServerPacket SCENE_ITEM_FLAGS = new ServerPacket("SCENE_ITEM_FLAGS", 10, -1, PanelType.ITEM_FLAGS);
   static final ServerPacket SCENE_LOC_ENTITY = new ServerPacket("SCENE_LOC_ENTITY", 11, -1, PanelType.LOC_ENTITY);
   static final ServerPacket SCENE_PENDING_SPAWN = new ServerPacket("SCENE_PENDING_SPAWN", 12, -1, PanelType.PENDING_SPAWN);
   static final ServerPacket SCENE_GLOBAL_OVERLAY = new ServerPacket("SCENE_GLOBAL_OVERLAY", 13, -1, PanelType.GLOBAL_OVERLAY);
   static final ServerPacket SCENE_ACTOR_PLACEHOLDER_OPTIONS = new ServerPacket("SCENE_ACTOR_PLACEHOLDER_OPTIONS", 14, -1, PanelType.ACTOR_PLACEHOLDER_OPTIONS);
   static final ServerPacket SCENE_TILE_OVERLAY = new ServerPacket("SCENE_TILE_OVERLAY", 15, -1, PanelType.TILE_OVERLAY);
   static final ServerPacket SCENE_KEY_MAP_ENTRY = new ServerPacket("SCENE_KEY_MAP_ENTRY", 16, -1, PanelType.KEY_MAP_ENTRY);
   static final ServerPacket SCENE_QUEUE_NODE = new ServerPacket("SCENE_QUEUE_NODE", 17, -1, PanelType.QUEUE_NODE);
   static final ServerPacket SCENE_PLACE_OVERLAY = new ServerPacket("SCENE_PLACE_OVERLAY", 18, -1, PanelType.PLACE_OVERLAY);
   /**
    * The login answer (GameWorld.login): staff level and account type bytes, the world and the
    * local player's slot as shorts, the local player's name, then the player positions
    * PlayerSyncManager.initAndReadLocal reads.
    */
   static final ServerPacket LOGIN_ANSWER = new ServerPacket("LOGIN_ANSWER", 19, -2);
   /** Ignore records in the friend records' form (IgnoreList.readIgnoreList). */
   static final ServerPacket UPDATE_IGNORELIST = new ServerPacket("UPDATE_IGNORELIST", 40, -2);
   /** A clan channel slot byte, then the channel's changes (ArrayOps.read). */
   static final ServerPacket CLANCHANNEL_DELTA = new ServerPacket("CLANCHANNEL_DELTA", 41, -2);
   /** A clan settings slot byte, then the whole settings (StreamWriter.read), or nothing to drop them. */
   static final ServerPacket CLANSETTINGS_FULL = new ServerPacket("CLANSETTINGS_FULL", 42, -2);
   /** A clan settings slot byte, then the settings' changes (OptionGroup.read). */
   static final ServerPacket CLANSETTINGS_DELTA = new ServerPacket("CLANSETTINGS_DELTA", 43, -2);
   /** The friends chat's members (ChatMemberList.read), or nothing when the player leaves it. */
   static final ServerPacket FRIENDSCHAT = new ServerPacket("FRIENDSCHAT", 44, -2);
   /**
    * The map region to load (FormattedException.loadMap): the 8-tile chunk x and y of its centre
    * as shorts; the scene becomes the 13 by 13 chunks around it, its map squares read from the
    * cache. A region already current is not loaded again.
    */
   static final ServerPacket REBUILD_REGION = new ServerPacket("REBUILD_REGION", 60, 4);
   /** A client script to run (ScriptRunner.read: its id, its arguments' types, the arguments). */
   static final ServerPacket RUNCLIENTSCRIPT = new ServerPacket("RUNCLIENTSCRIPT", 50, -2);
   /** A variable's id (short) and value, a byte or an int (Lookup.setFromServer). */
   static final ServerPacket VARP_SMALL = new ServerPacket("VARP_SMALL", 51, 3);
   /**
    * Six bytes: a two-byte id and a four-byte int value. VARP_SMALL has 2 + 1 = 3.
    */
   static final ServerPacket VARP_LARGE = new ServerPacket("VARP_LARGE", 52, 6);
   /** Opens the appearance design screen (GameInterface.openDesign); no body. */
   static final ServerPacket DESIGN_OPEN = new ServerPacket("DESIGN_OPEN", 80, 0);
   /**
    * An NPC placed in the top-level scene or taken away (GameWorld.placeNpc): its index and
    * definition id (shorts; id 65535 takes the NPC away), its scene tile x and y (bytes).
    */
   static final ServerPacket NPC_PLACE = new ServerPacket("NPC_PLACE", 90, 6);

   /**
    * forOpcode and forName search only this array, so a packet left out is never found. Opcodes
    * must stay unique because the first match wins. The array need not be in opcode order (60
    * comes before 50).
    */
   static final ServerPacket[] all = {UPDATE_FRIENDLIST, PLAYER_INFO, WORLDENTITY_INFO_V5, WORLDENTITY_INFO_V6, CLANCHANNEL_FULL,
      SCENE_COLOR_SLOT, SCENE_SHADE, SCENE_ACTOR_PLACEHOLDER, SCENE_ADD_LOC, SCENE_ITEM_FLAGS, SCENE_LOC_ENTITY, SCENE_PENDING_SPAWN,
      SCENE_GLOBAL_OVERLAY, SCENE_ACTOR_PLACEHOLDER_OPTIONS, SCENE_TILE_OVERLAY, SCENE_KEY_MAP_ENTRY, SCENE_QUEUE_NODE, SCENE_PLACE_OVERLAY,
      UPDATE_IGNORELIST, CLANCHANNEL_DELTA, CLANSETTINGS_FULL, CLANSETTINGS_DELTA, FRIENDSCHAT,
      LOGIN_ANSWER, REBUILD_REGION, RUNCLIENTSCRIPT, VARP_SMALL, VARP_LARGE, DESIGN_OPEN, NPC_PLACE};

   final String name;
   final int opcode;
   /**
    * Body size in bytes, or -1 or -2 for a length-led body. For example, NPC_PLACE's 6 is 2 + 2 +
    * 1 + 1, and REBUILD_REGION's 4 is two shorts.
    */
   final int size;
   /** The scene update kind this packet carries (null for the other packets). */
   final PanelType sceneOp;

   ServerPacket(String name, int opcode, int size) {
      this(name, opcode, size, null);
   }

   ServerPacket(String name, int opcode, int size, PanelType sceneOp) {
      this.name = name;
      this.opcode = opcode;
      this.size = size;
      this.sceneOp = sceneOp;
   }

   /** The packet with this opcode, or null. */
   static ServerPacket forOpcode(int opcode) {
      // Linear scan over a few dozen entries, so a map is not needed at this size.
      for (ServerPacket packet : all) {
         if (packet.opcode == opcode) {
            return packet;
         }
      }
      // An opcode no entry has gives null, and the caller has no size to frame its body with.
      return null;
   }

   /** The packet with this name, or null. */
   static ServerPacket forName(String name) {
      for (ServerPacket packet : all) {
         // Exact, case-sensitive match. A null name matches nothing because equals returns false,
         // so the result is null.
         if (packet.name.equals(name)) {
            return packet;
         }
      }
      return null;
   }
}
