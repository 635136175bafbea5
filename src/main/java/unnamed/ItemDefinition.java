package unnamed;

/**
 * An item's definition: its models (ground/inventory model, worn models by gender), colour
 * replacements, stacking, and the noted form. Definitions are decoded from the file of the item's
 * id in group GROUP of the config archive (KitArchive.primaryArchive) and kept in a cache;
 * their models come from the model archive (ArchiveSlots.secondaryArchive).
 * Stored layout: opcodes ended by 0, numbered in the order of the fields: 1 name (string),
 * 2 model (ushort), 3 stackable, 4 primary slot, 5 mask slot A, 6 mask slot B (byte each),
 * 7/8 male worn models, 9/10 female worn models (ushort each), 11 colour replacements (byte
 * count, then ushort from, ushort to per pair), 12 noted id, 13 note template (ushort each),
 * 14 stack model (byte index 0..9, then item id and minimum quantity, ushort each).
 */
public class ItemDefinition {
   /** The config group holding item definitions (one file per item id). */
   static final int GROUP = 10;
   /**
    * Decoded definitions are keyed by item id. models (below) is keyed by the id of the definition
    * actually drawn, so each stack variant gets its own lit model.
    */
   static final Cache cache = new Cache(64);
   static final Cache models = new Cache(50);

   int id;
   String name = Session2.defaultName;
   int model;
   boolean stackable;
   /** The equipment slot the item is worn in and the slots it hides (encoded; -1 for none). */
   int primarySlot = -1 * -444914439;
   int maskSlotA = -1 * -1550563285;
   int maskSlotB = -1 * 1629703551;
   int maleModel = -1;
   int maleModel1 = -1;
   int femaleModel = -1;
   int femaleModel1 = -1;
   short[] recolorFrom;
   short[] recolorTo;
   int notedId = -1;
   int noteTemplate = -1;
   int[] countObj;
   int[] countCo;

   /** The definition of item id, decoded on first use (a bare definition when no file holds it). */
   static ItemDefinition get(int id) {
      ItemDefinition cached = (ItemDefinition) cache.get(id);
      if (cached != null) {
         return cached;
      }
      ItemDefinition definition = new ItemDefinition();
      definition.id = id;
      byte[] data = KitArchive.primaryArchive == null ? null : KitArchive.primaryArchive.getFile(GROUP, id, 0);
      if (data != null) {
         definition.decode(new Buffer(data));
      }
      // The template and unnoted definitions must not lead back to this id through note templates.
      // This definition is cached only after toNote, so such a cycle would recurse without end.
      if (definition.noteTemplate != -1) {
         definition.toNote(get(definition.noteTemplate), get(definition.notedId));
      }
      cache.put(definition, id);
      return definition;
   }

   void decode(Buffer buffer) {
      for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
         if (opcode == 1) {
            this.name = buffer.readString(0);
         } else if (opcode == 2) {
            this.model = buffer.readUnsignedShort(0);
         } else if (opcode == 3) {
            this.stackable = true;
         } else if (opcode == 4) {
            this.primarySlot = buffer.readUnsignedByte(0) * -444914439;
         } else if (opcode == 5) {
            this.maskSlotA = buffer.readUnsignedByte(0) * -1550563285;
         } else if (opcode == 6) {
            this.maskSlotB = buffer.readUnsignedByte(0) * 1629703551;
         } else if (opcode == 7) {
            this.maleModel = buffer.readUnsignedShort(0);
         } else if (opcode == 8) {
            this.maleModel1 = buffer.readUnsignedShort(0);
         } else if (opcode == 9) {
            this.femaleModel = buffer.readUnsignedShort(0);
         } else if (opcode == 10) {
            this.femaleModel1 = buffer.readUnsignedShort(0);
         } else if (opcode == 11) {
            int count = buffer.readUnsignedByte(0);
            this.recolorFrom = new short[count];
            this.recolorTo = new short[count];
            for (int index = 0; index < count; ++index) {
               // Colours are stored as shorts, so a value above 32767 is held as a negative short.
               this.recolorFrom[index] = (short) buffer.readUnsignedShort(0);
               this.recolorTo[index] = (short) buffer.readUnsignedShort(0);
            }
         } else if (opcode == 12) {
            this.notedId = buffer.readUnsignedShort(0);
         } else if (opcode == 13) {
            this.noteTemplate = buffer.readUnsignedShort(0);
         } else if (opcode == 14) {
            // The stack arrays are created on the first opcode 14, with ten slots. An index above
            // 9 throws ArrayIndexOutOfBoundsException.
            if (this.countObj == null) {
               this.countObj = new int[10];
               this.countCo = new int[10];
            }
            int index = buffer.readUnsignedByte(0);
            this.countObj[index] = buffer.readUnsignedShort(0);
            this.countCo[index] = buffer.readUnsignedShort(0);
         } else {
            // The operand length of an unknown opcode is not known, so the rest of the buffer
            // cannot be read.
            throw new IllegalStateException("item opcode " + opcode);
         }
      }
   }

   /** This definition becomes the noted form of unnoted: the note template's model, stackable. */
   void toNote(ItemDefinition template, ItemDefinition unnoted) {
      // Only the model, colour replacements, name and stackable flag change. Worn models and the
      // other fields stay as this definition decoded them.
      this.model = template.model;
      this.recolorFrom = template.recolorFrom;
      this.recolorTo = template.recolorTo;
      this.name = unnoted.name;
      this.stackable = true;
   }

   /** The definition drawn for a stack of quantity: the stack model with the highest minimum reached. */
   ItemDefinition forQuantity(int quantity) {
      // A quantity of 1 or less always draws the item itself.
      if (this.countObj != null && quantity > 1) {
         int chosen = -1;
         // Of the slots whose minimum is reached, the last in index order wins. A minimum of 0
         // marks an empty slot. Example: minimums 2 and 5 in slots 0 and 1; quantity 3 picks slot
         // 0, quantity 7 picks slot 1.
         for (int index = 0; index < 10; ++index) {
            if (this.countCo[index] != 0 && quantity >= this.countCo[index]) {
               chosen = this.countObj[index];
            }
         }
         if (chosen != -1) {
            return get(chosen);
         }
      }
      return this;
   }

   /** The lit ground/inventory model for a stack of quantity, or null while its model is not held. */
   public static Cursor3 modelFor(ItemDefinition definition, int quantity, int guard) {
      ItemDefinition shown = definition.forQuantity(quantity);
      Cursor3 cached = (Cursor3) models.get(shown.id);
      if (cached != null) {
         return cached;
      }
      ModelBuilder data = ModelBuilder.load(ArchiveSlots.secondaryArchive, shown.model);
      if (data == null) {
         return null;
      }
      recolor(data, shown.recolorFrom, shown.recolorTo);
      // Built with the same parameters as modelWithOverride uses.
      Cursor3 model = data.build(64, 768, -50, -10, -50);
      models.put(model, shown.id);
      return model;
   }

   /** The lit model with the given colour override: its colours replace the definition's targets. */
   Cursor3 modelWithOverride(ColorOverride override, int guard) {
      // The result is not cached: every call loads and builds a new model.
      ModelBuilder data = ModelBuilder.load(ArchiveSlots.secondaryArchive, this.model);
      if (data == null) {
         return null;
      }
      recolor(data, this.recolorFrom, override.colorsA != null ? override.colorsA : this.recolorTo);
      return data.build(64, 768, -50, -10, -50);
   }

   static void recolor(ModelBuilder data, short[] from, short[] to) {
      if (from != null && to != null) {
         // Pairs are applied up to the shorter of the two arrays, so a short override replaces
         // only the first targets.
         for (int index = 0; index < from.length && index < to.length; ++index) {
            data.replaceColor(from[index], to[index]);
         }
      }
   }

   /** The worn model ids for gender (1 = female): first and second model, -1 where none. */
   int[] wornModels(int gender) {
      // Only gender 1 picks the female models; any other value picks the male ones.
      return gender == 1 ? new int[] {this.femaleModel, this.femaleModel1} : new int[] {this.maleModel, this.maleModel1};
   }

   /** Whether every worn model of this item for gender is held, so the worn model can be built. */
   boolean isCompatibleWith(int gender, ColorOverride override, int guard) {
      // An item with no worn model counts as ready. A null model archive counts as nothing held.
      for (int id : this.wornModels(gender)) {
         if (id != -1 && (ArchiveSlots.secondaryArchive == null || ArchiveSlots.secondaryArchive.getGroupFile(id, 0) == null)) {
            return false;
         }
      }
      return true;
   }

   public static boolean isCompatible(ItemDefinition definition, int gender, ColorOverride override, int guard) {
      return definition.isCompatibleWith(gender, override, guard);
   }

   /**
    * The unlit worn model for gender with the item's colour replacements, or those of override
    * where it gives them (colorsA); null when the item has no worn model.
    */
   ModelBuilder getModel(int gender, ColorOverride override, int guard) {
      ModelBuilder[] parts = new ModelBuilder[2];
      int count = 0;
      for (int id : this.wornModels(gender)) {
         // A part that is not held is left out, so the result may lack one of the two models.
         ModelBuilder part = id == -1 ? null : ModelBuilder.load(ArchiveSlots.secondaryArchive, id);
         if (part != null) {
            parts[count++] = part;
         }
      }
      if (count == 0) {
         return null;
      }
      // A single part is used as loaded and recoloured in place; two parts are joined into a new
      // builder.
      ModelBuilder model = count == 1 ? parts[0] : new ModelBuilder(parts, count);
      recolor(model, this.recolorFrom, override != null && override.colorsA != null ? override.colorsA : this.recolorTo);
      return model;
   }

   /** The worn model under the name the appearance's unlit builders use: see getModel. */
   ModelBuilder getModelAlt(int gender, ColorOverride override, int guard) {
      return this.getModel(gender, override, guard);
   }
}
