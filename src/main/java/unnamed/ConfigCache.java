package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A spot-animation definition (a graphic played on an actor or on a tile): the model it shows,
 * the sequence animating it, its scale, turn, light and recolours. Decoded once per id from the
 * config archive (KitArchive.primaryArchive, group SPOT_GROUP); models come from
 * ArchiveSlots.secondaryArchive.
 */
public class ConfigCache {
   /** The config archive group holding the spot-animation definitions, one file per id. */
   static final int SPOT_GROUP = 13;
   static final Map<Integer, ConfigCache> cache = new HashMap<>();
   /** The lit models built by ActionUtil.buildModel, keyed by the definition's id. */
   static final Cache models = new Cache(30);

   final int id;
   int modelId;
   /** The sequence the graphic plays (kept encoded: callers read it with * 1457259081). */
   int sequenceId;
   int resizeXY = 128;
   int resizeZ = 128;
   int rotation;
   int ambient;
   int contrast;
   short[] recolorFrom;
   short[] recolorTo;
   /** Texture pairs the model's textured faces swap (opcode 9), as recolorFrom/recolorTo. */
   short[] textureFrom;
   short[] textureTo;

   ConfigCache(int id) {
      this.id = id;
      this.sequenceId = -1 * -656175111;
   }

   /** The definition with this id, decoded on first use (an id with no file keeps the defaults). */
   static ConfigCache lookup(int id, int guard) {
      ConfigCache def = cache.get(id);
      if (def == null) {
         def = new ConfigCache(id);
         byte[] data = KitArchive.primaryArchive == null ? null : KitArchive.primaryArchive.getFile(SPOT_GROUP, id, guard);
         if (data != null) {
            def.decode(new Buffer(data));
         }
         cache.put(id, def);
      }
      return def;
   }

   /**
    * Reads opcodes until 0, numbered in the order of the fields: 1 model, 2 sequence, 3 resize x/y,
    * 4 resize z, 5 rotation (ushort each), 6 ambient, 7 contrast (byte each), 8 colour and
    * 9 texture replacements (byte count, ushort from and to per pair).
    */
   void decode(Buffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByte(-1194751265);
         if (opcode == 0) {
            return;
         }
         if (opcode == 1) {
            this.modelId = buffer.readUnsignedShort(-1194751265);
         } else if (opcode == 2) {
            this.sequenceId = buffer.readUnsignedShort(-1194751265) * -656175111;
         } else if (opcode == 3) {
            this.resizeXY = buffer.readUnsignedShort(-1194751265);
         } else if (opcode == 4) {
            this.resizeZ = buffer.readUnsignedShort(-1194751265);
         } else if (opcode == 5) {
            this.rotation = buffer.readUnsignedShort(-1194751265);
         } else if (opcode == 6) {
            this.ambient = buffer.readUnsignedByte(-1194751265);
         } else if (opcode == 7) {
            this.contrast = buffer.readUnsignedByte(-1194751265);
         } else if (opcode == 8) {
            int count = buffer.readUnsignedByte(-1194751265);
            this.recolorFrom = new short[count];
            this.recolorTo = new short[count];
            for (int i = 0; i < count; ++i) {
               this.recolorFrom[i] = (short) buffer.readUnsignedShort(-1194751265);
               this.recolorTo[i] = (short) buffer.readUnsignedShort(-1194751265);
            }
         } else if (opcode == 9) {
            int count = buffer.readUnsignedByte(-1194751265);
            this.textureFrom = new short[count];
            this.textureTo = new short[count];
            for (int i = 0; i < count; ++i) {
               this.textureFrom[i] = (short) buffer.readUnsignedShort(-1194751265);
               this.textureTo[i] = (short) buffer.readUnsignedShort(-1194751265);
            }
         } else {
            throw new IllegalStateException("spot animation " + this.id + ": opcode " + opcode);
         }
      }
   }

   /** The recoloured, retextured, scaled and lit model, or null while its model file is not held. */
   Cursor3 getBaseModel(int guard) {
      if (ArchiveSlots.secondaryArchive == null) {
         return null;
      }
      ModelBuilder builder = ModelBuilder.load(ArchiveSlots.secondaryArchive, this.modelId);
      if (builder == null) {
         return null;
      }
      if (this.recolorFrom != null) {
         for (int i = 0; i < this.recolorFrom.length; ++i) {
            builder.replaceColor(this.recolorFrom[i], this.recolorTo[i]);
         }
      }
      if (this.textureFrom != null) {
         for (int i = 0; i < this.textureFrom.length; ++i) {
            builder.retexture(this.textureFrom[i], this.textureTo[i]);
         }
      }
      Cursor3 model = builder.build(64 + this.ambient, 850 + this.contrast, -30, -50, -30);
      for (int vertex = 0; vertex < model.pointCount; ++vertex) {
         model.xCoords[vertex] = model.xCoords[vertex] * this.resizeXY / 128;
         model.zCoords[vertex] = model.zCoords[vertex] * this.resizeXY / 128;
         model.yCoords[vertex] = model.yCoords[vertex] * this.resizeZ / 128;
      }
      model.update();
      return model;
   }

   /** The base model posed at frame of the definition's sequence (the base model without one). */
   Cursor3 getFrameModel(int frame, byte guard) {
      Cursor3 model = this.getBaseModel(guard);
      int sequence = this.sequenceId * 1457259081;
      if (model == null || sequence == -1) {
         return model;
      }
      return FrameSetLoader.load(sequence, guard).buildFrameModel(model, frame);
   }
}
