/*
 * Node of a doubly linked list with prev and next links. It also holds two static helpers. One
 * bends an audio level by an amount. The other writes a palette-textured, depth-tested horizontal
 * span into a pixel array through Rasterizer2, choosing one of four loops by detail level and
 * alpha.
 */
package unnamed;

public class ListNode {
   public ListNode next;
   public ListNode prev;

   /**
    * Let a be render.amount times a fixed multiplier. Levels below 8192 map to (32 + level * a) >>
    * 6, and the rest map to 16384 - (((16384 - level) * (128 - a) + 32) >> 6); the + is applied
    * before the >>. With a = 64 both branches leave the level unchanged: 4096 stays 4096 and 12288
    * stays 12288. With a = 128, 4096 becomes 8192 and 12288 becomes 16384.
    */
   public static int getShade(AudioNative audio, RenderState render) {
      int level = audio.levels[render.index * -2029526719];
      return level < 8192 ? 32 + level * (render.amount * -867981355) >> 6 : 16384 - ((16384 - level) * (128 - -867981355 * render.amount) + 32 >> 6);
   }

   /**
    * unlink, detach, unlinkSelf and this static form all splice the node out only when prev is
    * set. Then next must be set as well, and both links are cleared.
    */
   public static void removeStatic(ListNode node) {
      if (node.prev != null) {
         node.prev.next = node.next;
         node.next.prev = node.prev;
         node.next = null;
         node.prev = null;
      }
   }

   public void unlink() {
      if (this.prev != null) {
         this.prev.next = this.next;
         this.next.prev = this.prev;
         this.next = null;
         this.prev = null;
      }
   }

   public void unlinkSelf() {
      this.unlink();
   }

   /**
    * Fills pixels from startY up to but not including xPix; offset is the row's first index into
    * both pixels and depthBuffer. With clipping on, xPix is cut to clipEnd and startY is raised to
    * 0.
    */
   public static void drawTexturedSpan(Rasterizer2 raster, int[] pixels, int offset, int startX, int endY, int startY, int xPix, float u, float uStep, float depth, float depthStep) {
      if (raster.state.clipEnabled) {
         if (xPix > raster.state.clipEnd) {
            xPix = raster.state.clipEnd;
         }

         if (startY < 0) {
            startY = 0;
         }
      }

      // An empty or inverted span draws nothing. Past this point at least one pixel is drawn,
      // which the do-while loops depend on.
      if (startY >= xPix) {
         return;
      } else {
         // Starts one below the first pixel, because each loop increments index before it draws.
         int index = offset + startY - 1;
         // Advances u and depth by the pixels skipped before startY, so texture and depth stay
         // aligned after clipping.
         u += uStep * (float)startY;
         depth += depthStep * (float)startY;
         int count;
         int remainder;
         int alpha;
         int inverseAlpha;
         float uStep4;
         int color;
         // Low detail samples the palette once per group of four pixels and steps u by four steps
         // at a time, while depth still steps per pixel. A span of 10 pixels gives two groups of
         // four, then a remainder of 2 that shares one more sample.
         if (raster.state.lowDetail) {
            count = (xPix - startY) / 4;
            uStep4 = uStep * 4.0F;
            if (raster.state.alpha == 0) {
               if (count > 0) {
                  do {
                     // Masking wraps palette indices into 0..65535.
                     color = raster.palette[(int)u & '\uffff'];
                     u += uStep4;
                     ++index;
                     raster.drawDepthPixel(pixels, Rasterizer2.depthBuffer, index, color, depth);
                     depth += depthStep;
                     ++index;
                     raster.drawDepthPixel(pixels, Rasterizer2.depthBuffer, index, color, depth);
                     depth += depthStep;
                     ++index;
                     raster.drawDepthPixel(pixels, Rasterizer2.depthBuffer, index, color, depth);
                     depth += depthStep;
                     ++index;
                     raster.drawDepthPixel(pixels, Rasterizer2.depthBuffer, index, color, depth);
                     depth += depthStep;
                  } while(--count > 0);
               }

               remainder = (xPix - startY) % 4;
               if (remainder > 0) {
                  color = raster.palette[(int)u & '\uffff'];

                  do {
                     ++index;
                     raster.drawDepthPixel(pixels, Rasterizer2.depthBuffer, index, color, depth);
                     depth += depthStep;
                     --remainder;
                  } while(remainder > 0);
               }
            } else {
               alpha = raster.state.alpha;
               inverseAlpha = 256 - raster.state.alpha;
               if (count > 0) {
                  do {
                     color = raster.palette[(int)u & '\uffff'];
                     u += uStep4;
                     // Darkens the source before blending: red and blue are scaled together in one
                     // multiply, green on its own, and each is masked back to its byte. With
                     // inverseAlpha 192, green 0xFF00 becomes 0xBF00.
                     int redBlue = (color & 16711935) * inverseAlpha >> 8 & 16711935;
                     int green = (color & '\uff00') * inverseAlpha >> 8 & '\uff00';
                     color = redBlue + green;
                     ++index;
                     Rasterizer2.drawBlendedDepthPixel(raster, pixels, Rasterizer2.depthBuffer, index, color, alpha, depth);
                     depth += depthStep;
                     ++index;
                     Rasterizer2.drawBlendedDepthPixel(raster, pixels, Rasterizer2.depthBuffer, index, color, alpha, depth);
                     depth += depthStep;
                     ++index;
                     Rasterizer2.drawBlendedDepthPixel(raster, pixels, Rasterizer2.depthBuffer, index, color, alpha, depth);
                     depth += depthStep;
                     ++index;
                     Rasterizer2.drawBlendedDepthPixel(raster, pixels, Rasterizer2.depthBuffer, index, color, alpha, depth);
                     depth += depthStep;
                  } while(--count > 0);
               }

               remainder = (xPix - startY) % 4;
               if (remainder > 0) {
                  color = raster.palette[(int)u & '\uffff'];
                  int redBlue = (color & 16711935) * inverseAlpha >> 8 & 16711935;
                  int green = (color & '\uff00') * inverseAlpha >> 8 & '\uff00';
                  color = redBlue + green;

                  do {
                     ++index;
                     Rasterizer2.drawBlendedDepthPixel(raster, pixels, Rasterizer2.depthBuffer, index, color, alpha, depth);
                     depth += depthStep;
                     --remainder;
                  } while(remainder > 0);
               }
            }

         } else {
            // Full detail looks up the palette at every pixel, with u stepping once per pixel.
            count = xPix - startY;
            if (raster.state.alpha == 0) {
               do {
                  ++index;
                  Rasterizer2.drawPalettePixel(raster, pixels, Rasterizer2.depthBuffer, index, (int)u & '\uffff', depth);
                  depth += depthStep;
                  u += uStep;
                  --count;
               } while(count > 0);
            } else {
               alpha = raster.state.alpha;
               inverseAlpha = 256 - raster.state.alpha;

               do {
                  ++index;
                  SpanRenderer.drawBlendedPalettePixel(raster, pixels, Rasterizer2.depthBuffer, index, (int)u & '\uffff', alpha, inverseAlpha, depth);
                  depth += depthStep;
                  u += uStep;
                  --count;
               } while(count > 0);
            }

         }
      }
   }

   public void detach() {
      if (this.prev != null) {
         this.prev.next = this.next;
         this.next.prev = this.prev;
         this.next = null;
         this.prev = null;
      }
   }

   public ListNode getPrev() {
      return this.prev;
   }

   public ListNode getNext() {
      return this.next;
   }
}
