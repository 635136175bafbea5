/*
 * Tests software rendering: glyphs drawn into the shared pixel target mirrored, clipped and
 * blended, the frame buffer's hand-off to the host's draw callback, and depth buffer allocation.
 * The buffer helper builds a client whose callback keeps the provider it is given, so drawn[0]
 * holds the last frame handed to the host. Graphics2.blit sets the pixel array and size that later
 * glyph draws write into.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import net.runelite.api.MainBufferProvider;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;

class RasterTest {
   static final MainBufferProvider[] drawn = new MainBufferProvider[1];

   static MainBuffer buffer(int width, int height) {
      new client(new Callbacks() {
         public void post(Object event) { }
         public void postDeferred(Object event) { }
         public void openUrl(String url) { }
         public void draw(MainBufferProvider buffer, Graphics graphics, int x, int y) {
            drawn[0] = buffer;
         }
      });
      return new MainBuffer(width, height, new Canvas(), false);
   }

   static ClippedSpriteRenderer font() {
      return new ClippedSpriteRenderer(new byte[257]);
   }

   @Test
   void spriteDrawnIntoTheFrameBufferReachesTheHostImage() {
      MainBuffer buffer = buffer(8, 4);
      assertSame(buffer, SceneRenderer.instance);
      buffer.flush();
      // The set bytes of the 2 by 2 glyph give red at (2, 1) and (3, 2), and the unset byte leaves
      // (3, 1) black.
      font().drawSpriteMirrored(new byte[] {1, 0, 1, 1}, 2, 1, 2, 2, 0xff0000);
      buffer.draw(0, 0, (byte) 0);
      BufferedImage image = (BufferedImage) drawn[0].getImage();
      assertEquals(0xff0000, image.getRGB(2, 1) & 0xffffff);
      assertEquals(0, image.getRGB(3, 1) & 0xffffff);
      assertEquals(0xff0000, image.getRGB(3, 2) & 0xffffff);
      // The host receives the whole 8-pixel-wide frame.
      assertEquals(8, drawn[0].getWidth());
   }

   @Test
   void glyphsAreClippedOnEverySideAndKeepTheirOffsets() {
      int[] pixels = new int[36];
      Graphics2.blit(pixels, 6, 6, null);
      // Clips to columns and rows 1 to 4, which is where the two kept pixels fall.
      Graphics2.clipLeft = 1;
      Graphics2.clipTop = 1;
      Graphics2.clipRight = 4;
      Graphics2.clipBottom = 4;
      byte[] centre = {0, 0, 0, 0, 1, 0, 0, 0, 0};
      byte[] corner = {1, 0, 0, 0, 1, 0, 0, 0, 0};
      ClippedSpriteRenderer font = font();
      // top-left overhang: the glyph's centre lands on the clip corner
      font.drawSpriteClipped(centre, 0, 0, 3, 3, 7);
      // bottom-right overhang: only the glyph's first pixel is inside
      font.drawSpriteClipped(corner, 3, 3, 3, 3, 9);
      // wholly outside: nothing
      font.drawSpriteClipped(corner, 5, 0, 3, 3, 5);
      int[] expected = new int[36];
      expected[1 * 6 + 1] = 7;
      expected[3 * 6 + 3] = 9;
      assertArrayEquals(expected, pixels);
   }

   @Test
   void alphaGlyphsBlendOverTheTarget() {
      int[] pixels = {0x0000ff, 0x0000ff};
      Graphics2.blit(pixels, 2, 1, null);
      font().drawSpriteAlpha(new byte[] {1, 0}, 0, 0, 2, 1, 0xff0000, 128);
      // Alpha 128 mixes about half and half: red and blue each go from 255 to 0x7f, and the zero
      // byte leaves the second pixel unchanged.
      assertArrayEquals(new int[] {0x7f007f, 0x0000ff}, pixels);
   }

   @Test
   void depthIsEnabledWithAPositiveCheckOnlyAndAFailedEnableKeepsTheOldBuffer() {
      MainBuffer buffer = buffer(3, 2);
      buffer.setDepthEnabled(true);
      float[] depth = buffer.depthBuffer;
      // The 3 by 2 buffer has 6 cells, and the depth array holds one more.
      assertEquals(7, depth.length);
      // With true, the checked allocation throws and keeps the existing depth array, while false
      // clears it.
      assertThrows(ExceptionWrapper.class, () -> buffer.allocateDepthChecked(true, (byte) 0));
      assertSame(depth, buffer.depthBuffer);
      buffer.allocateDepthChecked(false, (byte) 0);
      assertEquals(null, buffer.depthBuffer);
   }
}
