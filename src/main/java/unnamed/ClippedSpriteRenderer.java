/*
 * Clips each glyph rectangle against clipLeft, clipRight, clipTop and clipBottom, then hands the
 * visible part to renderGlyph or renderGlyphAlpha from FontMetrics. Every draw method runs the
 * same four trims. The top rows are skipped by advancing both indices by whole rows, and the
 * bottom overflow only shortens the height. Left and right overflow shorten the width and add the
 * trimmed columns to both row steps, so each row still starts at the right place.
 */
package unnamed;

public final class ClippedSpriteRenderer extends FontMetrics {

	@Override
	final void drawSpriteAlpha(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
		// destIndex is the row-major raster position of the glyph's top-left corner. destStep is
		// how far to jump from the end of one drawn row to the start of the next.
		int destIndex = y * rasterWidth + x;
		int destStep = rasterWidth - width;
		int glyphStep = 0;
		int glyphIndex = 0;
		int clipped;
		if (y < clipTop) {
			clipped = clipTop - y;
			height -= clipped;
			y = clipTop;
			// The top trim runs before the horizontal trims, so width is still the full glyph row
			// stride when whole skipped rows are added to glyphIndex.
			glyphIndex += clipped * width;
			destIndex += clipped * rasterWidth;
		}

		if (y + height > clipBottom) {
			// Only the height shrinks, because the start indices already point at the first
			// visible row.
			height -= y + height - clipBottom;
		}

		if (x < clipLeft) {
			clipped = clipLeft - x;
			width -= clipped;
			x = clipLeft;
			glyphIndex += clipped;
			destIndex += clipped;
			// Example: width 10 at x=-3 with clipLeft 0 gives width 7, both indices advanced by 3,
			// glyphStep 3 and destStep rasterWidth-7. After 7 pixels, adding the steps lands on
			// the next row's first visible column.
			glyphStep += clipped;
			destStep += clipped;
		}

		if (x + width > clipRight) {
			clipped = x + width - clipRight;
			width -= clipped;
			// The skipped right-hand columns are added to both steps; the start indices are
			// unchanged.
			glyphStep += clipped;
			destStep += clipped;
		}

		// Trims can drive width or height to zero or below when the glyph lies fully outside the
		// clip, so nothing is drawn then.
		if (width > 0 && height > 0) {
			renderGlyphAlpha(rasterPixels, glyph, color, glyphIndex, destIndex, width, height, destStep, glyphStep, alpha);
		}
	}

	public static int getByValue(ObjectDefinition definition) {
		return definition.id * 1584991120;
	}

	public ClippedSpriteRenderer(byte[] data) {
		super(data);
	}

	@Override
	final void drawSpriteClipped(byte[] sourceRaw, int sourceX, int sourceY, int spriteWidth, int spriteHeight, int destIdx) {
		// Same clipping as drawSpriteAlpha. destIdx fills the renderGlyph slot that
		// drawSpriteMirrored fills with its color.
		int destIndex = sourceX + sourceY * rasterWidth;
		int destStep = rasterWidth - spriteWidth;
		int glyphStep = 0;
		int glyphIndex = 0;
		int something;
		if (sourceY < clipTop) {
			something = clipTop - sourceY;
			spriteHeight -= something;
			sourceY = clipTop;
			glyphIndex += something * spriteWidth;
			destIndex += something * rasterWidth;
		}

		if (sourceY + spriteHeight > clipBottom) {
			spriteHeight -= sourceY + spriteHeight - clipBottom;
		}

		if (sourceX < clipLeft) {
			something = clipLeft - sourceX;
			spriteWidth -= something;
			sourceX = clipLeft;
			glyphIndex += something;
			destIndex += something;
			glyphStep += something;
			destStep += something;
		}

		if (sourceX + spriteWidth > clipRight) {
			something = sourceX + spriteWidth - clipRight;
			spriteWidth -= something;
			glyphStep += something;
			destStep += something;
		}

		if (spriteWidth > 0 && spriteHeight > 0) {
			renderGlyph(rasterPixels, sourceRaw, destIdx, glyphIndex, destIndex, spriteWidth, spriteHeight, destStep, glyphStep);
		}
	}

	@Override
	final void drawSpriteMirrored(byte[] glyph, int x, int y, int width, int height, int color) {
		// Same clipping as drawSpriteAlpha, followed by the non-alpha renderGlyph call.
		int destIndex = x + y * rasterWidth;
		int destStep = rasterWidth - width;
		int glyphStep = 0;
		int glyphIndex = 0;
		int clipped;
		if (y < clipTop) {
			clipped = clipTop - y;
			height -= clipped;
			y = clipTop;
			glyphIndex += clipped * width;
			destIndex += clipped * rasterWidth;
		}

		if (y + height > clipBottom) {
			height -= y + height - clipBottom;
		}

		if (x < clipLeft) {
			clipped = clipLeft - x;
			width -= clipped;
			x = clipLeft;
			glyphIndex += clipped;
			destIndex += clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (x + width > clipRight) {
			clipped = x + width - clipRight;
			width -= clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (width > 0 && height > 0) {
			renderGlyph(rasterPixels, glyph, color, glyphIndex, destIndex, width, height, destStep, glyphStep);
		}
	}

	@Override
	final void drawSpriteScaled(byte[] renderTarget, int startX, int startY, int width, int height, int pixelBufferOffset) {
		// Same clipping again; pixelBufferOffset is forwarded in renderGlyph's color slot.
		int destIndex = startX + startY * rasterWidth;
		int destStep = rasterWidth - width;
		int glyphStep = 0;
		int glyphIndex = 0;
		int leftXOffset;
		if (startY < clipTop) {
			leftXOffset = clipTop - startY;
			height -= leftXOffset;
			startY = clipTop;
			glyphIndex += leftXOffset * width;
			destIndex += leftXOffset * rasterWidth;
		}

		if (startY + height > clipBottom) {
			height -= startY + height - clipBottom;
		}

		if (startX < clipLeft) {
			leftXOffset = clipLeft - startX;
			width -= leftXOffset;
			startX = clipLeft;
			glyphIndex += leftXOffset;
			destIndex += leftXOffset;
			glyphStep += leftXOffset;
			destStep += leftXOffset;
		}

		if (startX + width > clipRight) {
			leftXOffset = startX + width - clipRight;
			width -= leftXOffset;
			glyphStep += leftXOffset;
			destStep += leftXOffset;
		}

		if (width > 0 && height > 0) {
			renderGlyph(rasterPixels, renderTarget, pixelBufferOffset, glyphIndex, destIndex, width, height, destStep, glyphStep);
		}
	}

	/**
	 * The ignored array isn't forwarded; only the other five arrays and data reach FontMetrics.
	 */
	public ClippedSpriteRenderer(byte[] data, int[] offsetsX, int[] offsetsY, int[] widths, int[] heights, int[] ignored, byte[][] glyphs) {
		super(data, offsetsX, offsetsY, widths, heights, glyphs);
	}

	@Override
	final void drawSpriteAlphaFlipped(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
		// Same clipping and the same renderGlyphAlpha call as drawSpriteAlpha, so both produce the
		// same pixels for the same arguments.
		int destIndex = x + y * rasterWidth;
		int destStep = rasterWidth - width;
		int glyphStep = 0;
		int glyphIndex = 0;
		int clipped;
		if (y < clipTop) {
			clipped = clipTop - y;
			height -= clipped;
			y = clipTop;
			glyphIndex += clipped * width;
			destIndex += clipped * rasterWidth;
		}

		if (y + height > clipBottom) {
			height -= y + height - clipBottom;
		}

		if (x < clipLeft) {
			clipped = clipLeft - x;
			width -= clipped;
			x = clipLeft;
			glyphIndex += clipped;
			destIndex += clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (x + width > clipRight) {
			clipped = x + width - clipRight;
			width -= clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (width > 0 && height > 0) {
			renderGlyphAlpha(rasterPixels, glyph, color, glyphIndex, destIndex, width, height, destStep, glyphStep, alpha);
		}
	}

	@Override
	final void drawSpriteAlphaMirrored(byte[] glyph, int x, int y, int width, int height, int color, int alpha) {
		// Also matches drawSpriteAlpha step for step.
		int destIndex = x + y * rasterWidth;
		int destStep = rasterWidth - width;
		int glyphStep = 0;
		int glyphIndex = 0;
		int clipped;
		if (y < clipTop) {
			clipped = clipTop - y;
			height -= clipped;
			y = clipTop;
			glyphIndex += clipped * width;
			destIndex += clipped * rasterWidth;
		}

		if (y + height > clipBottom) {
			height -= y + height - clipBottom;
		}

		if (x < clipLeft) {
			clipped = clipLeft - x;
			width -= clipped;
			x = clipLeft;
			glyphIndex += clipped;
			destIndex += clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (x + width > clipRight) {
			clipped = x + width - clipRight;
			width -= clipped;
			glyphStep += clipped;
			destStep += clipped;
		}

		if (width > 0 && height > 0) {
			renderGlyphAlpha(rasterPixels, glyph, color, glyphIndex, destIndex, width, height, destStep, glyphStep, alpha);
		}
	}
}
