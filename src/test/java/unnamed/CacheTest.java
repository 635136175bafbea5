package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.runelite.api.MainBufferProvider;
import net.runelite.api.worldmap.WorldMapRenderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client started as the host starts it, with the sample cache in cache/ (see the README). */
class CacheTest {
   /** A host that keeps the last frame the client hands it. */
   static class Host extends InputTest.Host {
      client game;
      volatile BufferedImage frame;

      @Override
      public void draw(MainBufferProvider buffer, Graphics graphics, int x, int y) {
         this.frame = (BufferedImage) buffer.getImage();
      }
   }

   static final int W = 1024;

   /** Starts the client with the cache directory dir, lets it cycle, stops it; returns the host. */
   static Host start(String dir, Path settings) throws Exception {
      // Both properties must be set before the client is constructed and run.
      System.setProperty("client.settings.dir", settings.toString());
      System.setProperty("client.cache.dir", dir);
      Host host = new Host();
      client game = host.game = new client(host);
      game.canvas.setSize(W, 600);
      // cycle is static and earlier tests advance it, so only the difference is checked.
      int start = client.cycle * -1149647067;
      Thread loop = new Thread(game::run);
      loop.start();
      // The loop gets about 300 ms and must manage more than 5 cycles in that time.
      Thread.sleep(300);
      game.stop();
      // The bounded join keeps a loop that never ends from hanging the test.
      loop.join(2000);
      assertTrue(client.cycle * -1149647067 - start > 5);
      return host;
   }

   @Test
   void clientLoadsTheSampleCacheAndDrawsFromIt(@TempDir Path settings) throws Exception {
      Host host = start("cache", settings);
      // definitions through the first commit's loaders: a sequence with its frames, locs, an item, a kit
      AnimationSequence sequence = AnimationSequence.loadCopy(0);
      assertArrayEquals(new int[] {0, 1}, sequence.frameIds);
      IndexedArchive frames = ModelLoader.lookupArchive(0, 0);
      assertTrue(frames.isReady(1, (byte) 0));
      assertEquals(20, frames.entries[1].frame().translateX[1]);
      assertEquals("loc0", ObjectDefinition2.getDefinition(0).name);
      assertEquals(2, LocLoader.get(0, (byte) 0).sizeX * 1197286811);
      assertEquals("item0", ItemDefinition.get(0).name);
      assertArrayEquals(new int[] {5}, new Map2().getKitLookup(256, 0).models);
      assertEquals("npc0", EntityDefinition.loadById(0).getName());

      // the world map: loaded through the host's view, its regions drawn in the frame's corner
      WorldMapRenderer map = host.game.getWorldMap().getWorldMapRenderer();
      assertTrue(map.isLoaded());
      assertEquals(2, map.getMapRegions().length);
      assertEquals(2f, host.game.getWorldMap().getWorldMapZoom(), "a quarter of 1024 pixels over 128 map units");
      // Both regions' colours are dimmed by 0.725; the second region begins 128 pixels to the
      // right.
      assertEquals(LinkTable.adjust(0x5f5fbf, 0.725), host.frame.getRGB(1, 1) & 0xffffff);
      assertEquals(LinkTable.adjust(0x2f6f2f, 0.725), host.frame.getRGB(128 + 1, 1) & 0xffffff);

      // a sprite and a string drawn with the cache's font into the frame buffer
      SceneRenderer.instance.flush();
      Sprite.drawAt(SpriteLoader.loadSprites(SinTable.spriteArchive, 0, 0)[0], 200, 200);
      // The sprite's top-left pixel is white and the next diagonal pixel is red.
      assertEquals(0xffffff, Graphics2.pixels[200 * W + 200]);
      assertEquals(0xc02020, Graphics2.pixels[201 * W + 201]);
      String text = "Hello world";
      int width = 0;
      for (char c : text.toCharArray()) {
         width += CharCodec.font.advances[c];
      }
      // This pixel just past the tooltip box is read first, to prove the draw leaves it alone.
      int past = Graphics2.pixels[7 * W + 6 + width + 8];
      client.showTooltips = true;
      Mode.drawTooltip(text, false, (byte) 1);
      assertEquals(0xffffff, Graphics2.pixels[7 * W + 6 + width + 8 - 1], "the box's right edge");
      assertEquals(past, Graphics2.pixels[7 * W + 6 + width + 8], "past the box");
      int lit = 0;
      for (int y = 10; y < 10 + CharCodec.font.height; y++) {
         for (int x = 10; x < 10 + width; x++) {
            lit += Graphics2.pixels[y * W + x] == 0xffffff ? 1 : 0;
         }
      }
      // Glyphs must light some pixels, but fewer than half of the text's bounding box.
      assertTrue(lit > 40 && lit < width * CharCodec.font.height / 2, "glyph pixels: " + lit);
      // One pixel less than the full width forces the text onto a second line.
      assertEquals(2, CharCodec.font.countLines(text, width - 1));
   }

   @Test
   void missingCacheOrUndecodableMapIsReportedAndTheClientRunsOn(@TempDir Path settings) throws Exception {
      ByteArrayOutputStream log = new ByteArrayOutputStream();
      java.lang.reflect.Field out = ClientLogger.class.getDeclaredField("out");
      out.setAccessible(true);
      // The logger's stream is swapped through reflection to capture output; the finally block
      // puts it back.
      PrintStream saved = client.logger.out;
      out.set(client.logger, new PrintStream(log, true));
      try {
         // as at a fresh start: no archive handed on, no sequence cached
         KitArchive.primaryArchive = null;
         AnimationSequence.sequenceCache.clear();
         Host host = start(settings.resolve("none").toString(), settings);
         assertTrue(log.toString().contains("no cache directory: " + settings.resolve("none").toAbsolutePath()), log.toString());
         assertNotEquals(null, host.frame);
         // its archives read as empty: a player's animation block (scene.txt) finds no sequence and is read through
         java.util.List<Object[]> scene = GameServerStandIn.parse(Files.readAllLines(Path.of("stubs/host/scene.txt")));
         WorldTest.freshClient(new java.util.ArrayList<>());
         WorldTest.handle(scene.get(0));
         WorldTest.handle(scene.get(2));
         assertNotNull(WorldTest.figure(2));

         // a world map whose one layer is of no known kind (9): name, description, origin, plane
         // and base height, three bytes, one layer
         Path map = settings.resolve("damaged/map");
         Files.createDirectories(map.resolve("0-header"));
         Files.createDirectories(map.resolve("1-labels"));
         Files.write(map.resolve("0-header/0-main"), new byte[] {'m', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 9});
         Files.write(map.resolve("1-labels/0-main"), new byte[0]);
         start(settings.resolve("damaged").toString(), settings);
         assertTrue(log.toString().contains("ERROR cannot load the world map main"), log.toString());
         assertNull(client.worldMap);
      } finally {
         out.set(client.logger, saved);
         // definitions looked up without a cache would stay cached empty
         ConfigCache.cache.clear();
         NodeLookup.cache.clear();
         AnimationSequence.sequenceCache.clear();
         // Reloads the sample cache so that later tests find it.
         client.loadCache("cache");
      }
   }
}
