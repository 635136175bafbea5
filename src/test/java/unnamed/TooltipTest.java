package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TooltipTest {
   @BeforeEach
   void screen() {
      Graphics2.width = 200;
      Graphics2.height = 100;
      Graphics2.pixels = new int[200 * 100];
      Arrays.fill(Graphics2.pixels, 0x123456);
      new client(null);
      SceneRenderer.instance = new MainBuffer(200, 100, new java.awt.Canvas(), false);
      int[][] rects = {{0, 0, 6, 6}, {0, 0, 7, 7}, {44, 0, 10, 10}, {43, 26, 5, 5}};
      for (int i = 0; i < rects.length; i++) {
         client.rectangleX[i] = rects[i][0];
         client.rectangleY[i] = rects[i][1];
         client.rectangleWidth[i] = rects[i][2];
         client.rectangleHeight[i] = rects[i][3];
         client.rectangleNeedsRedraw[i] = false;
      }
      client.rectangleCount = rects.length * BigInteger.valueOf(-1072873385).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
   }

   static int pixel(int x, int y) {
      return Graphics2.pixels[y * 200 + x];
   }

   @Test
   void tooltipIsABoxAroundTheTextThatFlagsTheRectanglesItOverlaps() {
      client.showTooltips = true;
      // "Hello" is 30 by 13, so the box is 38 by 21 at 6, 6
      Mode.drawTooltip("Hello", false, (byte) 1);
      assertEquals(0xFFFFFF, pixel(6, 6));
      assertEquals(0xFFFFFF, pixel(43, 26));
      assertEquals(0, pixel(7, 7));
      assertEquals(0x123456, pixel(44, 27));
      // touching the box edge is not overlapping it
      boolean[] flags = Arrays.copyOf(client.rectangleNeedsRedraw, 4);
      assertArrayEquals(new boolean[] {false, true, false, true}, flags);
   }

   @Test
   void tooltipsSwitchedOffDrawNothing() {
      client.showTooltips = false;
      Mode.drawTooltip("Hello", false, (byte) 1);
      assertEquals(0x123456, pixel(6, 6));
      assertArrayEquals(new boolean[4], Arrays.copyOf(client.rectangleNeedsRedraw, 4));
   }
}
