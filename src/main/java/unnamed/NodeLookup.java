package unnamed;

/** Shared lookups and counts the scene and definition code reach by this name. */
public class NodeLookup {
   /** The node a world view keeps under key in one of its node caches (actorNodes, entityNodes), or null. */
   static Object find(Cache cache, long key) {
      return cache.find(key);
   }

   /** The node a world view keeps under key in its player figure table, or null. */
   static Object find(NodeTable table, long key) {
      return table.get(key);
   }

   /** How many kit definitions the config archive holds (kept encoded: written with * -1556497507, read with * -138829131). */
   static int archiveId;

   // As the identity kit of an appearance (Map2): one body part (hair, jaw, torso, ...) with its
   // body models, head models and colour replacements. Kits are the files of group 3 of
   // KitArchive.primaryArchive, one per kit id (archiveId of them), cached here once decoded; their
   // models come from ArchiveSlots.secondaryArchive.
   // Stored layout: opcodes ended by 0, numbered in the order of the fields: 1 body part (byte:
   // kit slot, +7 for female kits), 2 body models (byte count, ushort each), 3 head model (byte
   // index 0..9, then ushort), 4 colour replacements (byte count, ushort from and to per pair),
   // 5 hidden (not offered in the appearance designer).
   static final Cache cache = new Cache(64);
   int bodyPart = -1;
   int[] models;
   /**
    * Ten head-model slots, all -1 (none) until opcode 3 fills one.
    */
   int[] headModels = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
   short[] recolorFrom;
   short[] recolorTo;
   boolean hidden;

   void decode(Buffer buffer, int guard) {
      // Opcode 0 ends the kit. An unknown opcode throws rather than being skipped, because its
      // field width is unknown.
      for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
         if (opcode == 1) {
            this.bodyPart = buffer.readUnsignedByte(0);
         } else if (opcode == 2) {
            int length = buffer.readUnsignedByte(0);
            // A second opcode 2 replaces the earlier model list.
            this.models = new int[length];
            for (int index = 0; index < length; ++index) {
               this.models[index] = buffer.readUnsignedShort(0);
            }
         } else if (opcode == 3) {
            int index = buffer.readUnsignedByte(0);
            // index must be 0..9, because headModels has ten slots; a larger byte throws
            // ArrayIndexOutOfBoundsException.
            this.headModels[index] = buffer.readUnsignedShort(0);
         } else if (opcode == 4) {
            int length = buffer.readUnsignedByte(0);
            this.recolorFrom = new short[length];
            this.recolorTo = new short[length];
            for (int index = 0; index < length; ++index) {
               // Read as unsigned shorts and kept as short: values above 32767 turn negative but
               // keep their 16 bits.
               this.recolorFrom[index] = (short) buffer.readUnsignedShort(0);
               this.recolorTo[index] = (short) buffer.readUnsignedShort(0);
            }
         } else if (opcode == 5) {
            this.hidden = true;
         } else {
            throw new IllegalStateException("kit opcode " + opcode);
         }
      }
   }

   /** Whether this kit is for kit slot slot (0..6) of gender (1 = female). */
   boolean matchesSlot(int slot, int gender, byte guard) {
      // For example, slot 2 with gender 1 matches bodyPart 9. With bodyPart -1 (no opcode 1) the
      // kit matches no slot.
      return this.bodyPart == slot + (gender == 1 ? 7 : 0);
   }

   /** Whether every model of ids (-1: none) is held in the model archive. */
   static boolean allHeld(int[] ids) {
      if (ids != null) {
         for (int id : ids) {
            // With no model archive, any id other than -1 counts as not held.
            if (id != -1 && (ArchiveSlots.secondaryArchive == null || ArchiveSlots.secondaryArchive.getGroupFile(id, 0) == null)) {
               return false;
            }
         }
      }
      return true;
   }

   /** Whether every body model of the kit is held. */
   boolean isLoaded(int guard) {
      return allHeld(this.models);
   }

   /** Whether every head model of the kit is held. */
   static boolean isFullyLoaded(NodeLookup kit, int guard) {
      // headModels is never null, so all ten slots are checked, skipping the -1 ones.
      return allHeld(kit.headModels);
   }

   /** The models of ids merged and recoloured; null when none is held. */
   ModelBuilder merge(int[] ids) {
      if (ids == null) {
         return null;
      }
      ModelBuilder[] parts = new ModelBuilder[ids.length];
      int length = 0;
      for (int id : ids) {
         // Models that are not held are skipped, so the merge holds only the models present.
         ModelBuilder part = id == -1 ? null : ModelBuilder.load(ArchiveSlots.secondaryArchive, id);
         if (part != null) {
            parts[length++] = part;
         }
      }
      if (length == 0) {
         return null;
      }
      // A single held part is used as it is rather than wrapped in a new builder.
      ModelBuilder model = length == 1 ? parts[0] : new ModelBuilder(parts, length);
      ItemDefinition.recolor(model, this.recolorFrom, this.recolorTo);
      return model;
   }

   /** The kit's body models merged, recoloured; null when it has none. */
   ModelBuilder buildSimple(int guard) {
      return this.merge(this.models);
   }

   /** The kit's head models merged, recoloured; null when it has none. */
   ModelBuilder buildDefault(byte guard) {
      return this.merge(this.headModels);
   }

   /** The node kept under key in table, or null when there is none. */
   static Object lookup(NodeTable table, long key) {
      return table.get(key);
   }

   /** The same as lookup (the name the friends-list refresh calls). */
   static Object get(NodeTable table, long key) {
      return lookup(table, key);
   }
   /** The friend and ignore lists of the session. */
   static FriendManager friendManager = new FriendManager(new Session4());
}
