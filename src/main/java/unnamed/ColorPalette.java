package unnamed;

/**
 * The appearance colour tables, read from group COLOR_GROUP of the config archive (load, called
 * where the config archive is set: GraphicsObjectImpl.setGlobals). For each of
 * the 5 colour slots: the model colour the slot replaces (Map2.colorsToReplace), the colours a
 * player may pick (palettes), the second model colour the slot replaces (ColorSlots.slots) and
 * its colours by the same pick (ModelArchives.textures).
 * Stored layout: per slot, ushort colour, byte count and ushort colours, ushort colour, byte
 * count and ushort colours.
 */
public class ColorPalette {
   static short[][] palettes = new short[5][0];

   static final int COLOR_GROUP = 4;

   /** Reads the tables from the config archive, where it holds them. */
   static void load(Archive config) {
      // Without an archive or the file, the tables stay as they were; at start the palettes are
      // empty.
      byte[] data = config == null ? null : config.getGroupFile(COLOR_GROUP, 0);
      if (data != null) {
         decode(new Buffer(data));
      }
   }

   static void decode(Buffer buffer) {
      // replaced is published to Map2 only after every slot is read. The other tables are filled
      // slot by slot, so a decode that fails part way leaves earlier slots updated.
      short[] replaced = new short[5];
      for (int slot = 0; slot < 5; ++slot) {
         replaced[slot] = (short) buffer.readUnsignedShort(0);
         palettes[slot] = readList(buffer);
         ColorSlots.slots[slot] = (short) buffer.readUnsignedShort(0);
         ModelArchives.textures[slot] = readList(buffer);
      }
      Map2.colorsToReplace = replaced;
   }

   static short[] readList(Buffer buffer) {
      // The count is an unsigned byte, so a list holds 0 to 255 colours. A count of 0 gives an
      // empty array, not null.
      short[] list = new short[buffer.readUnsignedByte(0)];
      for (int index = 0; index < list.length; ++index) {
         list[index] = (short) buffer.readUnsignedShort(0);
      }
      return list;
   }

   /** Sets the brightness the pixels are drawn with (the display setting) and rebuilds the palette with it. */
   static void setBrightness(double value) {
      // Both receive the same value, so the rebuilt palette matches the display setting.
      DisplaySettings.setBrightness(value);
      Timer.buildPalette(value);
   }
}
