package unnamed;

/**
 * The measures of a font that text layout reads: the height of a row and the advance of each char.
 */
public abstract class FontMetrics extends Graphics2 {
   /** Row height; Player also takes it as the leading while none is set. */
   int height;
   /** Advance width per char, indexed by char value. */
   int[] advances;
   /** Glyph sprites per char: draw offsets, sizes and the coverage bytes (non-zero = drawn). */
   int[] glyphOffsetsX;
   int[] glyphOffsetsY;
   int[] glyphWidths;
   int[] glyphHeights;
   byte[][] glyphs;

   FontMetrics() {
      // All 256 advances start at 0, so measureText gives 0 for every char until metrics are read.
      this.advances = new int[256];
   }

   /**
    * A player's chat text made safe to draw: each '<' and '>' becomes the tag <t0> or <t1>, so the
    * text can open no colour or image tag of its own.
    */
   static String formatTags(String text) {
      StringBuilder out = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if (c == '<') {
            out.append("<t0>");
         } else if (c == '>') {
            out.append("<t1>");
         } else {
            out.append(c);
         }
      }
      return out.toString();
   }

   /**
    * Reads the metrics file: the advance of each of the 256 chars, one unsigned byte each, then
    * the row height when the file has a byte past them.
    */
   FontMetrics(byte[] data) {
      this.advances = new int[256];
      // A file shorter than 256 bytes leaves the remaining advances at 0.
      for (int i = 0; i < 256 && i < data.length; ++i) {
         // & 255 reads the byte unsigned: a byte of -6 gives an advance of 250.
         this.advances[i] = data[i] & 255;
      }
      if (data.length > 256) {
         // Without this byte the height stays 0.
         this.height = data[256] & 255;
      }
      // The selection cell height follows the row height; with no height byte both are 0.
      this.width = this.height;
   }

   /** A font with its glyph sprites (one per char) as the sprite loader hands them over. */
   FontMetrics(byte[] data, int[] offsetsX, int[] offsetsY, int[] widths, int[] heights, byte[][] glyphs) {
      this(data);
      this.glyphOffsetsX = offsetsX;
      this.glyphOffsetsY = offsetsY;
      this.glyphWidths = widths;
      this.glyphHeights = heights;
      this.glyphs = glyphs;
   }

   /** Draws the glyph (width x height coverage bytes) at x, y in color, unclipped. */
   void drawSpriteMirrored(byte[] glyph, int x, int y, int width, int height, int color) {
      // The start is x + y * rasterWidth, and each row skips rasterWidth - width pixels. For x 10,
      // y 2, rasterWidth 100 the start is 210. A glyph reaching past the raster throws
      // ArrayIndexOutOfBoundsException.
      renderGlyph(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0);
   }

   void drawSpriteClipped(byte[] glyph, int x, int y, int width, int height, int color) {
      // Draws exactly as drawSpriteMirrored; nothing is mirrored, clipped or scaled.
      renderGlyph(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0);
   }

   void drawSpriteScaled(byte[] glyph, int x, int y, int width, int height, int color) {
      renderGlyph(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0);
   }

   /** Draws the glyph at x, y in color blended over the target by alpha (0..256), unclipped. */
   void drawSpriteAlpha(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
      renderGlyphAlpha(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0, alpha);
   }

   void drawSpriteAlphaFlipped(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
      // Draws exactly as drawSpriteAlpha.
      renderGlyphAlpha(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0, alpha);
   }

   void drawSpriteAlphaMirrored(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
      renderGlyphAlpha(rasterPixels, glyph, color, 0, x + y * rasterWidth, width, height, rasterWidth - width, 0, alpha);
   }

   /**
    * Writes color to each target pixel whose glyph byte is non-zero: width x height pixels from
    * glyphIndex / destIndex, skipping glyphStep and destStep at the end of each row.
    */
   static void renderGlyph(int[] dest, byte[] glyph, int color, int glyphIndex, int destIndex, int width, int height, int destStep, int glyphStep) {
      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            // glyphIndex moves on for every byte, drawn or not, so glyph and target stay in step.
            if (glyph[glyphIndex++] != 0) {
               dest[destIndex] = color;
            }
            ++destIndex;
         }
         destIndex += destStep;
         glyphIndex += glyphStep;
      }
   }

   /** As renderGlyph, but blends color over the target pixel by alpha (0..256). */
   static void renderGlyphAlpha(int[] dest, byte[] glyph, int color, int glyphIndex, int destIndex, int width, int height, int destStep, int glyphStep, int alpha) {
      // alpha 256 gives inverseAlpha 0, so the color replaces the pixel; alpha 0 keeps the pixel.
      int inverseAlpha = 256 - alpha;
      // Red and blue blend in one multiply. Each 8-bit field has 8 clear bits above it, so the two
      // products do not run into each other.
      int redBlue = (color & 16711935) * alpha;
      int green = (color & 65280) * alpha;
      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            if (glyph[glyphIndex++] != 0) {
               int old = dest[destIndex];
               // The weighted sum is shifted down by 8 and masked back to its channels. With alpha
               // 128, white over black gives 0x7f7f7f.
               dest[destIndex] = (redBlue + (old & 16711935) * inverseAlpha >> 8 & 16711935) + (green + (old & 65280) * inverseAlpha >> 8 & 65280);
            }
            ++destIndex;
         }
         destIndex += destStep;
         glyphIndex += glyphStep;
      }
   }

   /** The space below a row's glyphs; a selection cell covers the row height plus it. */
   int pad;
   /** A selection cell's height above pad (WidgetPanel reads it as the font's width): the row height. */
   int width;

   /** The advance of c, as the text layout measures it. */
   int measureText(char c) {
      // Chars past 255 measure 0 rather than indexing past the table.
      return c < this.advances.length ? this.advances[c] : 0;
   }

   /**
    * Draws a laid-out line: each glyph at x, y (the baseline) moved by its layout place, in color,
    * first in shadow 1 pixel down and right unless shadow is -1. alpha -1 draws opaque, else the
    * glyphs are blended by alpha (0 to 256). A font without glyph sprites draws nothing.
    */
   void drawText(TextLine line, int x, int y, int color, int shadow, int alpha) {
      if (this.glyphs == null) {
         return;
      }
      for (int k = 0; k < line.sizeOf((byte) 2); ++k) {
         Glyph glyph = line.charAtIndex(k, -246460734);
         char c = glyph.character;
         // A char without a sprite is skipped; the others still go to their own layout places.
         if (c >= this.glyphs.length || this.glyphs[c] == null) {
            continue;
         }
         // The layout place plus the sprite's own offset for this char.
         int glyphX = x + glyph.xPos * -518246117 + this.glyphOffsetsX[c];
         // y is the baseline; subtracting height moves to the row's top before the sprite offset
         // is added.
         int glyphY = y - this.height + glyph.row * 41113153 + this.glyphOffsetsY[c];
         if (shadow != -1) {
            // The shadow goes first so that the glyph covers it.
            this.drawGlyph(this.glyphs[c], glyphX + 1, glyphY + 1, this.glyphWidths[c], this.glyphHeights[c], shadow, alpha);
         }
         this.drawGlyph(this.glyphs[c], glyphX, glyphY, this.glyphWidths[c], this.glyphHeights[c], color, alpha);
      }
   }

   /** text laid out in a text block against this font: wrapped by words to width, rows font height apart. */
   Player layout(String text, int width) {
      Player block = new Player();
      block.setFont(this, (byte) 2);
      block.setBreakMode(Player.WORD_WRAP, 0);
      block.setWidth(width, (byte) 0);
      block.setText(text, 0);
      return block;
   }

   /** How many rows text takes wrapped to width (0 for no text). */
   int countLines(String text, int width) {
      Player block = this.layout(text, width);
      // An empty block gives 0 at once, without asking lineIndexAt.
      return block.glyphCount() == 0 ? 0 : Player.lineIndexAt(block, 0);
   }

   /** The width of the widest row of text wrapped to width, from the glyph advances. */
   int wrappedWidth(String text, int width) {
      return this.layout(text, width).measureWidth((byte) 1);
   }

   /**
    * Draws text wrapped to the box at x, y, rows lineHeight apart (the font height when 0), each
    * row placed by xAlign and the block by yAlign (0 start, 1 centre, 2 end), in color; shadow,
    * when not -1, is drawn 1 pixel down and right first.
    */
   void drawTextInBox(String text, int x, int y, int boxWidth, int boxHeight, int color, int shadow, int xAlign, int yAlign, int lineHeight) {
      Player block = this.layout(text, boxWidth);
      if (lineHeight != 0) {
         block.setLeading(lineHeight, Integer.MIN_VALUE);
      }
      block.setAlignment(xAlign, yAlign, (byte) 2);
      // The free space is boxHeight minus the content height; verticalOffset places the block in
      // it according to yAlign.
      int top = y + block.verticalOffset(boxHeight - block.contentHeight((byte) 1), (byte) 0);
      // drawText takes the baseline, so it gets top + height. The text is drawn opaque (alpha -1).
      this.drawText(block.selectRange(0, block.glyphCount()), x + Player.alignOffsetIn(block, boxWidth), top + this.height, color, shadow, -1);
   }

   private void drawGlyph(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
      // -1 means opaque; any other value is taken as the alpha.
      if (alpha == -1) {
         this.drawSpriteMirrored(glyph, x, y, width, height, color);
      } else {
         this.drawSpriteAlpha(glyph, x, y, width, height, color, alpha);
      }
   }
}
