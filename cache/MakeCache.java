import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes the sample cache: java cache/MakeCache.java cache. One directory per archive, one per
 * group, one file per file, each named by its id (and "-name" where callers look it up by name);
 * every file is in the layout the client's own decoder reads (see the README).
 */
public class MakeCache {
   static Path root;

   /**
    * Big-endian byte builder; every helper returns this so writes chain, and each int keeps only
    * the low bits its width holds.
    */
   static class Out extends DataOutputStream {
      Out() { super(new ByteArrayOutputStream()); }
      Out b(int... values) throws IOException { for (int v : values) writeByte(v); return this; }
      Out s(int... values) throws IOException { for (int v : values) writeShort(v); return this; }
      /**
       * A 24-bit value: the high byte, then the low 16 bits (e.g. 0x2f6f2f gives 2f 6f 2f).
       */
      Out m(int value) throws IOException { writeByte(value >> 16); writeShort(value); return this; }
      /**
       * writeBytes keeps only each char's low byte, so text must be single-byte characters.
       */
      Out t(String text) throws IOException { writeBytes(text); return this; }
      /**
       * Text closed by a zero byte.
       */
      Out str(String text) throws IOException { return t(text).b(0); }
      /**
       * out is the ByteArrayOutputStream the constructor made, so this is everything written so
       * far.
       */
      byte[] bytes() { return ((ByteArrayOutputStream) out).toByteArray(); }
   }

   /**
    * The path is relative to root, which main must set first; parent directories are made and an
    * existing file is overwritten.
    */
   static void put(String path, Out data) throws IOException {
      Path file = root.resolve(path);
      Files.createDirectories(file.getParent());
      Files.write(file, data.bytes());
   }

   /** A sprite file: each sprite's flags byte (0: rows) and palette indices, the palette, then the tables and the count. */
   static Out sprites(int[] palette, int[] widths, int[] heights, byte[][] pixels) throws IOException {
      Out out = new Out();
      int maxWidth = 0, maxHeight = 0;
      for (int i = 0; i < pixels.length; i++) {
         // Each sprite's pixels must be widths[i] * heights[i] bytes; nothing here checks it.
         out.b(0).write(pixels[i]);
         maxWidth = Math.max(maxWidth, widths[i]);
         maxHeight = Math.max(maxHeight, heights[i]);
      }
      for (int color : palette) out.m(color);
      // The palette size goes in one byte, so a palette holds at most 255 colours.
      out.s(maxWidth, maxHeight).b(palette.length);
      // Two per-sprite tables, all zeros in this cache.
      for (int i = 0; i < pixels.length; i++) out.s(0);
      for (int i = 0; i < pixels.length; i++) out.s(0);
      out.s(widths).s(heights).s(pixels.length);
      return out;
   }

   /**
    * A song: channel 0 at volume 100, then each key held a quarter note (note on at velocity 100,
    * note off after 96 ticks), then the end of the track.
    */
   static Out song(int... keys) throws IOException {
      // Delta 0, control change on channel 0, controller 7 (channel volume) set to 100.
      Out track = new Out().b(0, 0xb0, 7, 100);
      // Delta times are variable-length numbers; 0x60 (96) is below 0x80, so it fits one byte as
      // written.
      for (int key : keys) track.b(0, 0x90, key, 100).b(0x60, 0x80, key, 64);
      // Meta event FF 2F 00, end of track.
      byte[] events = track.b(0, 255, 47, 0).bytes();
      // Header chunk: length 6, format 0, one track, 96 ticks a quarter note.
      Out out = new Out().t("MThd").s(0, 6, 0, 1, 96).t("MTrk");
      // The track chunk's length is a 4-byte big-endian count of its event bytes.
      out.writeInt(events.length);
      out.write(events);
      return out;
   }

   /** A model file: the vertex count and each vertex's x, y, z, the face count and each face's three vertices and a
    * colour (here 0x7f00 for all), then each vertex's label when labels are given. */
   static Out model(int[] vertices, int[] faces, int... labels) throws IOException {
      // Both arrays must hold multiples of three values; coordinates are written as signed shorts.
      Out out = new Out().s(vertices.length / 3).s(vertices).s(faces.length / 3);
      for (int i = 0; i < faces.length; i += 3) out.s(faces[i], faces[i + 1], faces[i + 2], 0x7f00);
      // Labels are one byte each and should number one per vertex when given.
      for (int label : labels) out.b(label);
      return out;
   }

   public static void main(String[] args) throws IOException {
      root = Path.of(args.length > 0 ? args[0] : "cache");
      // config: kit 0 (body part 0, model 5), loc 0 (model 7, 2 by 1), item 0, NPC 0, sequence 0
      // (frames 0 and 1 of frame group 0, 5 cycles each), loc 0 of group 32, struct 0, DB row 0
      put("config/3/0", new Out().b(1, 0, 2, 1).s(5).b(0));
      // kit 1 another hair kit (model 6), kits 2 and 3 female hair kits (body part 0 + 7; models 7 and 8)
      put("config/3/1", new Out().b(1, 0, 2, 1).s(6).b(0));
      put("config/3/2", new Out().b(1, 7, 2, 1).s(7).b(0));
      put("config/3/3", new Out().b(1, 7, 2, 1).s(8).b(0));
      put("config/6/0", new Out().b(1, 2, 2, 1, 7, 1).s(7).b(0));
      put("config/10/0", new Out().b(1).str("item0").b(2).s(9).b(3, 0));
      put("config/11/0", new Out().b(2).s(4).b(5).str("npc0").b(0));
      // NPC 0 as the scene's NPCs read it (group 9): its name and two menu options
      put("config/9/0", new Out().b(2).str("npc0").b(3, 0).str("npcop0").b(3, 1).str("npcop1").b(0));
      put("config/12/0", new Out().b(1).s(2, 5, 5, 0, 1, 0, 0).b(0));
      put("config/32/0", new Out().b(8).str("loc0").b(0));
      put("config/34/0", new Out().b(1, 1, 0).m(1).s(0, 42).b(0));
      put("config/38/0", new Out().b(4).s(7).b(0));
      // base 0: an origin slot and a translate slot (label 0, label 1); frames move the second 10 and 20 in x
      put("bases/0/0", new Out().b(2, 0, 1, 1, 1, 0, 1));
      put("frames/0/0", new Out().s(0).b(2, 0, 1, 64 + 10));
      put("frames/0/1", new Out().s(0).b(2, 0, 1, 64 + 20));
      // the scene: spot animation 0 (model 1, sequence 0); model 1, a pyramid whose tip (label 1) the frames move; the
      // camera's cursor model ("cursor") and the model of loc 0 (7), a flat square; the minimap dots ("mapdots": a
      // ground item's, red, and a player's, white); map square 50, 50 ("m50_50": the map load fetches it and keeps it, its
      // contents are not read in this part), 64 by 64 zero bytes
      put("config/13/0", new Out().b(1).s(1).b(2).s(0).b(0));
      put("models/1/0", model(new int[] {0, 0, 0, 32, 0, 0, 0, 0, 32, 0, -64, 0}, new int[] {0, 1, 2, 0, 1, 3, 1, 2, 3, 2, 0, 3}, 0, 0, 0, 1));
      put("models/2-cursor/0", model(new int[] {-16, 0, -16, 16, 0, -16, 16, 0, 16, -16, 0, 16}, new int[] {0, 1, 2, 0, 2, 3}));
      put("models/7/0", model(new int[] {0, 0, 0, 128, 0, 0, 128, 0, 128, 0, 0, 128}, new int[] {0, 1, 2, 0, 2, 3}, 0, 1, 1, 0));
      // item 0's model (9): a small pyramid, its ground pile
      put("models/9/0", model(new int[] {-12, 0, -12, 12, 0, -12, 0, 0, 12, 0, -24, 0}, new int[] {0, 1, 2, 0, 1, 3, 1, 2, 3, 2, 0, 3}));
      // kit 0's model (5): a taller pyramid, its tip (label 1) moved by the frames too; loc 0's east edge (label 1) as well
      put("models/5/0", model(new int[] {-16, 0, 0, 16, 0, 0, 0, 0, 16, 0, -128, 0}, new int[] {0, 1, 2, 0, 1, 3, 1, 2, 3, 2, 0, 3}, 0, 0, 0, 1));
      put("sprites/2-mapdots/0", sprites(new int[] {0xff0000}, new int[] {3}, new int[] {3}, new byte[][] {{1, 1, 1, 1, 1, 1, 1, 1, 1}}));
      put("sprites/2-mapdots/1", sprites(new int[] {0xffffff}, new int[] {3}, new int[] {3}, new byte[][] {{1, 1, 1, 1, 1, 1, 1, 1, 1}}));
      // 64 * 64 zero ints, written as 4096 zero bytes.
      put("maps/0-m50_50/0", new Out().b(new int[64 * 64]));
      // sprite 0 ("icon"): 8 by 8, a red square ringed in white
      byte[] icon = new byte[64];
      // i / 8 is the row and i % 8 the column; % 7 == 0 picks 0 or 7, the border, which gets index
      // 2 (white). Index 1 is the first palette colour (red).
      for (int i = 0; i < 64; i++) icon[i] = (byte) (i / 8 % 7 == 0 || i % 8 % 7 == 0 ? 2 : 1);
      put("sprites/0-icon/0", sprites(new int[] {0xc02020, 0xffffff}, new int[] {8}, new int[] {8}, new byte[][] {icon}));
      // the font ("font", group 1): a glyph per char drawn with the JDK's 10-point sans-serif font (rows 13 high, as the
      // tooltip lays them out); its advances and row height
      Font awt = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
      // A 1 by 1 image, made only to get the font's metrics.
      FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_GRAY).createGraphics().getFontMetrics(awt);
      int height = fm.getAscent() + fm.getDescent();
      int[] widths = new int[256], heights = new int[256];
      byte[][] glyphs = new byte[256][];
      Out advances = new Out();
      for (int c = 0; c < 256; c++) {
         // Only printable ASCII (32 to 126) gets a glyph; every other char is 0 by 0 with an empty
         // pixel array.
         widths[c] = c >= 32 && c < 127 ? fm.charWidth(c) : 0;
         heights[c] = widths[c] == 0 ? 0 : height;
         glyphs[c] = new byte[widths[c] * heights[c]];
         advances.b(widths[c]);
         if (widths[c] > 0) {
            // Each glyph image is the full row height, and the text is drawn with its baseline at
            // the ascent.
            BufferedImage image = new BufferedImage(widths[c], height, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = image.createGraphics();
            g.setFont(awt);
            g.drawString(String.valueOf((char) c), 0, fm.getAscent());
            for (int p = 0; p < glyphs[c].length; p++) {
               // A grey of 128 or more counts as ink (index 1, the white palette entry); anything
               // darker is 0.
               glyphs[c][p] = (byte) ((image.getRaster().getSample(p % widths[c], p / widths[c], 0) >= 128) ? 1 : 0);
            }
         }
      }
      put("sprites/1-font/0", sprites(new int[] {0xffffff}, widths, heights, glyphs));
      // 256 advance bytes, then the row height.
      put("fonts/1/0", advances.b(height));
      // the world map "main": regions (50, 50) and (51, 50); the first has its own terrain, the second the background
      Out header = new Out().str("Main").str("").s(0, 0, 0, 0, 0, 0).b(0, 0, 0, 2);
      header.b(0, 0, 1).s(50, 50, 50, 50).b(0, 0, 1).s(51, 50, 51, 50).m(0x2f6f2f).s(1).s(50, 50);
      // The first region's 64 by 64 colours as diagonal stripes 8 tiles wide: (row + column) % 16
      // below 8 gives the first colour, so tile 0 is green and tile 8 is the second colour.
      for (int tile = 0; tile < 64 * 64; tile++) header.m((tile / 64 + tile % 64) % 16 < 8 ? 0x3f8f3f : 0x5f5fbf);
      put("map/0-header/0-main", header);
      put("map/1-labels/0-main", new Out());
      // songs "theme" and "calm": standard MIDI files (format 0, 96 ticks a quarter note) of one track
      put("songs/0-theme/0", song(60, 64, 67, 72));
      put("songs/1-calm/0", song(57, 60, 64, 57));
      // sound effect 0: a raw sample (format 2) at 8000 Hz, 64 bytes of a sine
      Out sound = new Out().b(2).s(8000);
      // One sine period every 16 samples; amplitude 100 fits a signed byte, and negatives are
      // written as two's complement.
      for (int i = 0; i < 64; i++) sound.b((int) (100 * Math.sin(i * Math.PI / 8)));
      put("sounds/0/0", sound);
      // sound effect 1: synthesized (format 1), 500 ms rising from 220 to 440 Hz at full loudness
      put("sounds/1/0", new Out().b(1).s(500).b(0).s(0, 220, 0, 440).b(2).s(0, 0, 65535, 65535).b(2).s(0, 65535, 65535, 65535));
      // loc 1: a 1 by 1 loc with ambient sound 1, heard within 4 tiles
      put("config/6/1", new Out().b(3).s(1).b(4, 0));
      // varbit 0 (config group 14, the group ImageSize.loadDefinition reads): bits 0 to 1 of variable 20; loc 2: its
      // transforms picked by varbit 0 (no variable): 0 loc 3, 1 loc 1, any other value none; loc 3: ambient sound 0
      // within 4 tiles, model 7
      put("config/14/0", new Out().b(1).s(20).b(0, 1, 0));
      put("config/6/2", new Out().b(8).s(0, 65535).b(3).s(3, 1, 65535).b(0));
      put("config/6/3", new Out().b(3).s(0).b(4, 7, 1).s(7).b(0));
      // enum 0 (config group 8): int keys to int values (struct ids), default -1; key 3 gives struct 0
      Out enums = new Out().b('i', 'i');
      // Default value -1.
      enums.writeInt(-1);
      // An empty string, one entry, then its key 3.
      enums.str("").s(1).writeInt(3);
      // The value key 3 maps to.
      enums.writeInt(0);
      put("config/8/0", enums);
      // client script 0 (group named "0"; ops of ScriptRunner), one int argument (local 0): pushes 'i', 'i', enum 0 and
      // the argument, looks the enum up (op 3408) and reads param 1 of the struct it gives (op 13), then returns (op 21)
      Out script = new Out().b(0);
      for (int value : new int[] {'i', 'i', 0}) {
         script.s(0).writeInt(value);
      }
      script.s(1).writeInt(0);
      script.s(3408).b(0).s(13).writeInt(1);
      script.s(21).b(0).writeInt(7);
      put("scripts/0-0/0", script.s(1, 0, 1, 0).b(0).s(1));
   }
}
