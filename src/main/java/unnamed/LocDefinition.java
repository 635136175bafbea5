package unnamed;

/**
 * A placed location's definition, as the ambient sound sources read it: its size in tiles and its
 * ambient sound (ids, ranges in tiles, delays, fade curves and durations). The int fields hold
 * values encoded by their callers.
 */
public class LocDefinition {
   /** The curves a source falls back on when its definition does not resolve. */
   static final Interpolator defaultAmbientSoundCurve = Interpolator.LINEAR;
   /**
    * Shared instances: every definition that keeps its defaults refers to these same curves.
    */
   static final Interpolator defaultRiseCurve = Interpolator.LINEAR;
   static final Interpolator defaultFallCurve = Interpolator.LINEAR;

   int sizeX;
   int sizeY;
   int ambientSoundId;
   int ambientSoundRange;
   int ambientSoundInnerRange;
   int ambientSoundMinDelay;
   int ambientSoundMaxDelay;
   int[] ambientSoundIds;
   Interpolator ambientSoundCurve;
   Interpolator ambientSoundRiseCurve;
   int ambientSoundRiseDuration;
   Interpolator ambientSoundFallCurve;
   int ambientSoundFallDuration;
   /**
    * The definition that stands for definition now: itself when it has no transforms, else the
    * location its transforms pick (null for none).
    */
   static LocDefinition resolve(LocDefinition definition, int guard) {
      if (definition.transforms == null) {
         return definition;
      }
      // -1 means no location stands here in the current state, so resolve gives null.
      int id = pickTransform(definition.transforms, definition.transformVarbit, definition.transformVarp);
      return id == -1 ? null : LocLoader.get(id, (byte) 0);
   }

   /**
    * The id transforms pick, as ObjectDefinition2.resolveChild picks: by the value of varbit, else
    * (varbit -1) of variable varp, else none; the last id stands for a value outside the others.
    */
   static int pickTransform(int[] transforms, int varbit, int varp) {
      // transforms must hold at least one id. A value that is negative, or beyond the ids before
      // the last, picks the last id. Example: {10, 11, 12, -1} with value 1 gives 11, and value 3
      // or 7 gives -1.
      int index = varbit != -1 ? ObfuscatedPanel.lookupValue(varbit, 0) : varp != -1 ? Lookup.values[varp] : -1;
      return index >= 0 && index < transforms.length - 1 ? transforms[index] : transforms[transforms.length - 1];
   }

   /** How the location blocks movement (0: not at all), held * -118883731. */
   int clipType = 2 * -118883731;
   /** How it can be interacted with (1: it is an interactive thing), held * -1639254345. */
   int interactType;
   /** Loaded even where low detail leaves out ground decoration. */
   boolean alwaysLoad;
   /** The models it is drawn from (group ids in modelArchive); null when it has none. */
   int[] modelIds;
   /** The location ids this location switches between (-1: none); null when it never changes. */
   int[] transforms;
   /** The varbit, else the variable, whose value picks the transform (-1: none). */
   int transformVarbit = -1;
   int transformVarp = -1;

   /** The config archive locations are read from (group 6, one file per id), and the model archive. */
   static Archive archive;
   static Archive modelArchive;

   LocDefinition() {
      // The defaults are 1 by 1 tiles and no ambient sound, each held encoded.
      this.sizeX = 1 * -1120618349;
      this.sizeY = 1 * 770055243;
      this.ambientSoundId = -1 * 284266617;
      this.ambientSoundCurve = defaultAmbientSoundCurve;
      this.ambientSoundRiseCurve = defaultRiseCurve;
      this.ambientSoundFallCurve = defaultFallCurve;
   }

   /** True when every model the location is drawn from is held in modelArchive. */
   boolean isReady(byte guard) {
      if (this.modelIds == null) {
         return true;
      }
      for (int modelId : this.modelIds) {
         if (Archive.loadFile(modelArchive, modelId, 0, 0) == null) {
            return false;
         }
      }
      return true;
   }

   /**
    * The location's model, its parts from modelArchive joined, turned by rotation quarter turns
    * counter-clockwise; null when it has no models or one of them is not held.
    */
   Cursor3 getModel(int rotation) {
      if (this.modelIds == null) {
         return null;
      }
      ModelBuilder[] parts = new ModelBuilder[this.modelIds.length];
      for (int i = 0; i < parts.length; ++i) {
         parts[i] = ModelBuilder.load(modelArchive, this.modelIds[i]);
         if (parts[i] == null) {
            return null;
         }
      }
      // The parts are joined even when there is only one.
      Cursor3 model = new ModelBuilder(parts, parts.length).loadDefault();
      // Only the low two bits count: rotation 5 turns like 1, and 0 or 4 leave the model unturned.
      if ((rotation & 3) == 1) {
         model.rotateY90Ccw();
      } else if ((rotation & 3) == 2) {
         model.rotateY180Ccw();
      } else if ((rotation & 3) == 3) {
         model.rotateY270Ccw();
      }
      return model;
   }

   /**
    * Reads opcodes until a 0, numbered in the order of the fields: 1 size x, 2 size y (one
    * unsigned byte each), 3 ambient sound (its sound effect id as an unsigned short, then the
    * range in tiles it is heard within as an unsigned byte), 4 clip type, 5 interact type (one
    * unsigned byte each), 6 always load (no operand), 7 models (unsigned byte count, then an
    * unsigned short each), 8 transforms (the varbit and the variable id, an unsigned byte count,
    * then the location ids; unsigned shorts, 65535 for none). Any other opcode is a format error.
    */
   void decode(Buffer buffer, int guard) {
      // Fields that no opcode sets keep their constructor defaults.
      for (;;) {
         int opcode = buffer.readUnsignedByte(0);
         if (opcode == 0) {
            return;
         }
         if (opcode == 1) {
            this.sizeX = buffer.readUnsignedByte(0) * -1120618349;
         } else if (opcode == 2) {
            this.sizeY = buffer.readUnsignedByte(0) * 770055243;
         } else if (opcode == 3) {
            this.ambientSoundId = buffer.readUnsignedShort(0) * 284266617;
            this.ambientSoundRange = buffer.readUnsignedByte(0) * 1132673167;
         } else if (opcode == 4) {
            this.clipType = buffer.readUnsignedByte(0) * -118883731;
         } else if (opcode == 5) {
            this.interactType = buffer.readUnsignedByte(0) * -1639254345;
         } else if (opcode == 6) {
            this.alwaysLoad = true;
         } else if (opcode == 7) {
            // A count of 0 leaves an empty array, not null. isReady then returns true, and
            // getModel joins no parts.
            this.modelIds = new int[buffer.readUnsignedByte(0)];
            for (int i = 0; i < this.modelIds.length; ++i) {
               this.modelIds[i] = buffer.readUnsignedShort(0);
            }
         } else if (opcode == 8) {
            // Both ids use readId, so 65535 becomes -1 (none).
            this.transformVarbit = readId(buffer);
            this.transformVarp = readId(buffer);
            // A count of 0 leaves transforms empty, which pickTransform cannot index.
            this.transforms = new int[buffer.readUnsignedByte(0)];
            for (int i = 0; i < this.transforms.length; ++i) {
               this.transforms[i] = readId(buffer);
            }
         } else {
            // The operand length of an unknown opcode is not known, so the rest of the buffer
            // cannot be read.
            throw new IllegalStateException("bad opcode " + opcode);
         }
      }
   }

   /** An id as an unsigned short, 65535 read as -1 (none). */
   static int readId(Buffer buffer) {
      int id = buffer.readUnsignedShort(0);
      return id == 65535 ? -1 : id;
   }
}
