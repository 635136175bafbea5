package unnamed;

/**
 * As appearance code reads this name: an NPC definition, for a player shown as an NPC
 * (Map2.transformedNpcId). Definitions are the files of group GROUP of the config archive
 * (KitArchive.primaryArchive), cached once decoded; their models come from the model archive.
 * Stored layout: opcodes ended by 0, numbered in the order of the fields: 1 models (byte count,
 * ushort each), 2 name (string), 3 menu option (byte index 0..4, then the string; Session2's
 * placeholder option is kept as null), 4 combat level (ushort), 5 draw category (byte 0..2:
 * Category.KIND_FIRST..KIND_THIRD), 6 transforms (the varbit and the variable id that pick one,
 * a byte count, the NPC ids; ushorts, 65535 none; the last id stands for a value outside the rest),
 * 7 not interactable, 8 not blocking, 9 examinable (examine may be listed first), 10 only for
 * its owner, 11 colour replacements (byte count, ushort from and to per pair).
 */
public class ModelLoader {
   static final int GROUP = 9;
   static final Cache cache = new Cache(64);

   int[] models;
   /** The menu's texts around a target: the arrow after a selected item or spell, and the level's brackets (neutral tokens). */
   static String arrowText = "menu5";
   static String levelOpen = "menu6";
   static String levelClose = "menu7";

   String name = Session2.defaultName;
   /** The right-click options, by index 0..4 (null: none). */
   String[] options = new String[5];
   /** The combat level (0: none), held encoded (value * 1977460207, read with * -560977649). */
   int combatLevel;
   /** Which of the three scene draw passes the NPC is added in. */
   Category category = Category.KIND_FIRST;
   /** The NPC ids this definition switches between (-1: none); null when it never changes. */
   int[] transforms;
   /** The varbit, else the variable, whose value picks the transform (-1: none). */
   int transformVarbit = -1;
   int transformVarp = -1;
   boolean interactable = true;
   boolean blocking = true;
   boolean examinable;
   boolean ownerOnly;

   /** The definition that stands for this one now: the transform picked (LocDefinition.pickTransform), or null for none. */
   ModelLoader transform(byte guard) {
      // Without transforms there is no pick: -1.
      int id = this.transforms == null ? -1 : LocDefinition.pickTransform(this.transforms, this.transformVarbit, this.transformVarp);
      // The definition picked is itself fetched through the cache.
      return id == -1 ? null : getLoader(id, guard);
   }

   /** Whether the NPC has something to draw: its models, or those of the definition standing for it. */
   boolean isDrawable(byte guard) {
      if (this.transforms != null) {
         ModelLoader current = this.transform(guard);
         // With transforms the own models do not count; a null pick means nothing to draw.
         return current != null && current.models != null;
      }
      return this.models != null;
   }
   short[] recolorFrom;
   short[] recolorTo;

   /** The definition of NPC id, decoded on first use (a bare definition when no file holds it). */
   static ModelLoader getLoader(int id, int guard) {
      // A cache hit returns the same object, so all callers share one definition.
      ModelLoader cached = (ModelLoader) cache.get(id);
      if (cached != null) {
         return cached;
      }
      ModelLoader definition = new ModelLoader();
      // No archive or no file: the bare definition with its defaults is cached like any other.
      byte[] data = KitArchive.primaryArchive == null ? null : KitArchive.primaryArchive.getFile(GROUP, id, guard);
      if (data != null) {
         Buffer buffer = new Buffer(data);
         // Opcodes run until 0; an unknown one throws before anything is cached for this id.
         for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
            if (opcode == 1) {
               definition.models = new int[buffer.readUnsignedByte(0)];
               for (int index = 0; index < definition.models.length; ++index) {
                  definition.models[index] = buffer.readUnsignedShort(0);
               }
            } else if (opcode == 2) {
               definition.name = buffer.readString(0);
            } else if (opcode == 3) {
               // An index outside 0..4 throws.
               int index = buffer.readUnsignedByte(0);
               String option = buffer.readString(0);
               // The placeholder option is matched ignoring case and kept as null.
               definition.options[index] = option.equalsIgnoreCase(Session2.placeholderOption) ? null : option;
            } else if (opcode == 4) {
               // Stored encoded; read with * -560977649.
               definition.combatLevel = buffer.readUnsignedShort(0) * 1977460207;
            } else if (opcode == 5) {
               // A byte above 2 throws.
               definition.category = new Category[]{Category.KIND_FIRST, Category.KIND_SECOND, Category.KIND_THIRD}[buffer.readUnsignedByte(0)];
            } else if (opcode == 6) {
               definition.transformVarbit = LocDefinition.readId(buffer);
               definition.transformVarp = LocDefinition.readId(buffer);
               definition.transforms = new int[buffer.readUnsignedByte(0)];
               for (int index = 0; index < definition.transforms.length; ++index) {
                  definition.transforms[index] = LocDefinition.readId(buffer);
               }
            } else if (opcode == 7) {
               definition.interactable = false;
            } else if (opcode == 8) {
               definition.blocking = false;
            } else if (opcode == 9) {
               definition.examinable = true;
            } else if (opcode == 10) {
               definition.ownerOnly = true;
            } else if (opcode == 11) {
               // Pairs are read interleaved: from, then to.
               int length = buffer.readUnsignedByte(0);
               definition.recolorFrom = new short[length];
               definition.recolorTo = new short[length];
               for (int index = 0; index < length; ++index) {
                  definition.recolorFrom[index] = (short) buffer.readUnsignedShort(0);
                  definition.recolorTo[index] = (short) buffer.readUnsignedShort(0);
               }
            } else {
               throw new IllegalStateException("npc opcode " + opcode);
            }
         }
      }
      // Cached whether or not a file held it, so a missing id is not looked up again.
      cache.put(definition, id);
      return definition;
   }

   /**
    * The NPC's unlit model, its models merged and recoloured (override's colorsA in place of the
    * definition's targets where given); null while a model is not held.
    */
   ModelBuilder buildSingle(ColorOverride override, byte guard) {
      // Every model must be held before any is loaded; otherwise null.
      if (this.models == null || !NodeLookup.allHeld(this.models)) {
         return null;
      }
      ModelBuilder[] parts = new ModelBuilder[this.models.length];
      for (int index = 0; index < parts.length; ++index) {
         parts[index] = ModelBuilder.load(ArchiveSlots.secondaryArchive, this.models[index]);
      }
      ModelBuilder model = new ModelBuilder(parts, parts.length);
      ItemDefinition.recolor(model, this.recolorFrom, override != null && override.colorsA != null ? override.colorsA : this.recolorTo);
      return model;
   }

   /**
    * The NPC's lit model posed by sequence at frame, and by second at secondFrame where given
    * (either may be null); null while a model is not held.
    */
   Cursor3 buildPaired(AnimationSequence sequence, int frame, AnimationSequence second, int secondFrame, ColorOverride override, int guard) {
      ModelBuilder data = this.buildSingle(override, (byte) 0);
      if (data == null) {
         return null;
      }
      // Lit the same way as loadDefault.
      Cursor3 model = data.build(64, 850, -30, -50, -30);
      // Both sequences blend; one alone poses by itself; neither leaves the model unposed.
      if (sequence != null && second != null) {
         return sequence.buildBlendedFrame(model, frame, second, secondFrame, guard);
      }
      if (sequence != null) {
         return sequence.buildFrame(model, frame, (byte) 0);
      }
      return second != null ? second.buildFrame(model, secondFrame, (byte) 0) : model;
   }

   /** The animation frame archive with this id (AnimationSequence.loadSkinModel), or null while it is not held. */
   static IndexedArchive lookupArchive(int id, int check) {
      // check is ignored.
      return AnimationSequence.loadSkinModel(id);
   }
}
