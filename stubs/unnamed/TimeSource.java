package unnamed;

/**
 * Plain stand-in for the 3-D rasterizer's triangle fills (the renderer is not rebuilt here): the
 * triangle (x1, y1), (x2, y2), (x3, y3) is filled into Graphics2's pixels inside Timer's clip,
 * each pixel whose centre lies inside it. Depths are not tested.
 */
public class TimeSource {
   /** Fills with the colours of the corners blended by distance (flat with color1 in low detail). */
   static void drawGouraud(int x1, int x2, int x3, int y1, int y2, int y3, float z1, float z2, float z3, int color1, int color2, int color3) {
      if (Timer.lowRes.state.lowDetail) {
         fill(x1, x2, x3, y1, y2, y3, color1, color1, color1);
      } else {
         fill(x1, x2, x3, y1, y2, y3, color1, color2, color3);
      }
   }

   static void drawFlat(int x1, int x2, int x3, int y1, int y2, int y3, float z1, float z2, float z3, int color) {
      fill(x1, x2, x3, y1, y2, y3, color, color, color);
   }

   static void fill(int x1, int x2, int x3, int y1, int y2, int y3, int color1, int color2, int color3) {
      long area = (long) (x2 - x1) * (y3 - y1) - (long) (x3 - x1) * (y2 - y1);
      if (area == 0 || Graphics2.pixels == null) {
         return;
      }
      int left = Math.max(Math.min(x1, Math.min(x2, x3)), Math.max(Timer.clipLeft, 0));
      int right = Math.min(Math.max(x1, Math.max(x2, x3)) + 1, Math.min(Timer.clipRight, Graphics2.width));
      int top = Math.max(Math.min(y1, Math.min(y2, y3)), Math.max(Timer.clipTop, 0));
      int bottom = Math.min(Math.max(y1, Math.max(y2, y3)) + 1, Math.min(Timer.clipBottom, Graphics2.height));
      for (int y = top; y < bottom; ++y) {
         for (int x = left; x < right; ++x) {
            // weights of corners 1, 2 and 3 (each the area of the opposite sub-triangle)
            long w1 = (long) (x2 - x) * (y3 - y) - (long) (x3 - x) * (y2 - y);
            long w2 = (long) (x3 - x) * (y1 - y) - (long) (x1 - x) * (y3 - y);
            long w3 = area - w1 - w2;
            if (area > 0 ? w1 < 0 || w2 < 0 || w3 < 0 : w1 > 0 || w2 > 0 || w3 > 0) {
               continue;
            }
            int color = 0;
            for (int shift = 0; shift < 24; shift += 8) {
               long channel = ((color1 >> shift & 255) * w1 + (color2 >> shift & 255) * w2 + (color3 >> shift & 255) * w3) / area;
               color |= (int) channel << shift;
            }
            Graphics2.pixels[y * Graphics2.width + x] = color;
         }
      }
   }
}
