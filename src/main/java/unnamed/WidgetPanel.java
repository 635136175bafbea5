/*
 * Holds a text panel's bounds and layout settings and renders a player's glyph text with them. The
 * setBounds and setConfig methods fill the fields, and draw, drawOutlined, drawChecked and the
 * static render read them back, so a setter must run before drawing or every value reads as 0.
 * Each draw splits the glyphs at splitStart and splitEnd into before, selected and after ranges.
 * It fills a box behind each selected glyph, draws the three ranges through the renderer, and,
 * when highlighted is set, draws a vertical line at the end of the text up to splitEnd.
 */
package unnamed;

public class WidgetPanel {

	/**
	 * Like every int field here, this holds the value passed to a setter multiplied by a fixed
	 * constant, with int wraparound; readers multiply by their own constant before use, so the raw
	 * field is never the value itself.
	 */
	int x;
	int y;
	int width;
	int height;

	/**
	 * Zero times any constant stays zero, so a fresh panel's split range decodes to the empty
	 * range from 0 to 0.
	 */
	public WidgetPanel() {
		splitStart = 0;
	}

	/**
	 * Stores the four values scaled; setBounds2 through setBounds6 and setBoundsPadded store them
	 * the same way, and whichever runs last overwrites all four fields.
	 */
	public void setBounds(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	/**
	 * Same stores as setBounds.
	 */
	public void setBounds2(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	public void setBounds3(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	public void setBounds4(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	public void setBounds5(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	public void setBounds6(int newX, int newY, int newWidth, int newHeight) {
		x = newX * -1125516279;
		y = newY * -1443658891;
		width = newWidth * 145063525;
		height = newHeight * 1572426955;
	}

	/**
	 * Offsets, margins and padding position the text and its frame inside draw; each is stored
	 * scaled like the bounds.
	 */
	int offsetX;
	int offsetY;
	int marginX;
	int marginY;
	int paddingX;
	int paddingY;
	/**
	 * splitEnd and splitStart are glyph indices bounding the selected range; either may be the
	 * larger one, since the draw methods swap them when needed.
	 */
	int splitEnd = 0;
	int splitStart;
	/**
	 * When true, the draw methods add a vertical line after the last glyph of the range from 0 to
	 * splitEnd.
	 */
	boolean highlighted;


	/**
	 * Takes newSplitStart before newSplitEnd, while setConfig2 and setConfigChecked take splitEnd
	 * first, so check the argument order at call sites.
	 */
	public void setConfig(int newOffsetX, int newOffsetY, int newMarginX, int newMarginY, int newPaddingX,
						  int newPaddingY, int newSplitStart, int newSplitEnd, boolean newHighlighted) {
		offsetX = 1087210901 * newOffsetX;
		offsetY = newOffsetY * 1721978355;
		marginX = 327706183 * newMarginX;
		marginY = newMarginY * -1787112781;
		paddingX = newPaddingX * -1014081587;
		paddingY = newPaddingY * 1771636019;
		splitEnd = -411211713 * newSplitEnd;
		splitStart = 135287171 * newSplitStart;
		highlighted = newHighlighted;
	}

	/**
	 * Same stores as setConfig, but the seventh argument is the split end and the eighth the split
	 * start.
	 */
	public void setConfig2(int newOffsetX, int newOffsetY, int newMarginX, int newMarginY, int newPaddingX,
						   int newPaddingY, int newSplitEnd, int newSplitStart, boolean newHighlighted) {
		offsetX = 1087210901 * newOffsetX;
		offsetY = newOffsetY * 1721978355;
		marginX = 327706183 * newMarginX;
		marginY = newMarginY * -1787112781;
		paddingX = newPaddingX * -1014081587;
		paddingY = newPaddingY * 1771636019;
		splitEnd = -411211713 * newSplitEnd;
		splitStart = 135287171 * newSplitStart;
		highlighted = newHighlighted;
	}

	/**
	 * Same stores as setConfig2; any RuntimeException is rethrown through ExceptionWrapper.wrap
	 * with a fixed tag string.
	 */
	public void setConfigChecked(int newOffsetX, int newOffsetY, int newMarginX, int newMarginY, int newPaddingX,
								 int newPaddingY, int newSplitEnd, int newSplitStart, boolean newHighlighted,
								 int unused) {
		try {
			offsetX = 1087210901 * newOffsetX;
			offsetY = newOffsetY * 1721978355;
			marginX = 327706183 * newMarginX;
			marginY = newMarginY * -1787112781;
			paddingX = newPaddingX * -1014081587;
			paddingY = newPaddingY * 1771636019;
			splitEnd = -411211713 * newSplitEnd;
			splitStart = 135287171 * newSplitStart;
			highlighted = newHighlighted;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "xd.ab(" + ')');
		}
	}

	/**
	 * Stores the same four bounds as setBounds; a RuntimeException is rethrown through
	 * ExceptionWrapper.wrap.
	 */
	public void setBoundsPadded(int newX, int newY, int newWidth, int newHeight, int newPadding) {
		try {
			x = newX * -1125516279;
			y = newY * -1443658891;
			width = newWidth * 145063525;
			height = newHeight * 1572426955;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "xd.at(" + ')');
		}
	}

	/**
	 * A null renderer draws nothing; otherwise the order is frame, selection boxes, the three text
	 * ranges, then the line, so the text lands on top of its boxes.
	 */
	public void draw(Player player, ClippedSpriteRenderer renderer) {
		if (null == renderer) {
		} else {
			int height = renderer.height;
			// Caps the line length at 90 percent of the renderer height: with height 20 and a
			// decoded marginY of 30, limit is min(30, 18) = 18.
			int limit = Math.min(-1843254149 * marginY, (int) (0.9F * (float) height));
			int alignX = player.alignOffset(marginX * -1172479113,
					(byte) -74);
			int alignY = player.verticalOffset(marginY * -1843254149,
					(byte) 114);
			// The text origin is offset minus padding plus the player's alignment; baseY also adds
			// one renderer height, moving the origin down by one line.
			int baseX = -1577542211 * offsetX - paddingX * -64066299 + alignX;
			int baseY = offsetY * 1092358971 - paddingY * 1725595131 + alignY + height;
			Graphics2.drawSegment(769276648 * offsetX, offsetY * 45268592, -1547234685 * offsetX + 1613882105 * marginX, offsetY * 1092358971 + -1843254149 * marginY);
			int splitA = -1821489877 * splitStart;
			int splitB = splitEnd * -1425373249;
			// Swapping lets a backward selection work: a start of 7 and an end of 3 give before
			// [0,3), selected [3,7) and after [7,count).
			if (splitA > splitB) {
				int tmp = splitA;
				splitA = splitB;
				splitB = tmp;
			}

			TextLine before = Player.selectRangeIn(player, 0, splitA,
					1647616636);
			TextLine selected = Player.selectRangeIn(player, splitA, splitB,
					1735573191);
			TextLine after = Player.selectRangeIn(player, splitB, player.countGlyphs(-1090943996),
					1649260322);
			// Uses the unswapped splitEnd, so the line follows the end point even when the
			// selection runs backward.
			TextLine whole = Player.selectRangeIn(player, 0, splitEnd * -1425373249,
					1667862804);
			// The boxes are filled before any text is drawn; drawing them afterwards would cover
			// the selected glyphs.
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				int rowWidth = renderer.width + renderer.pad;

				for (int k = 0; k < selected.sizeOf((byte) 2); ++k) {
					Glyph glyph = selected.charAtIndex(k,
							-246460734);
					// Each box starts at the glyph's stored x plus baseX and is as wide as the
					// renderer measures that one character.
					int cellX = glyph.xPos * -518246117 + baseX;
					int cellW = renderer.measureText(glyph.character);
					Graphics2.fillRectangle(cellX, baseY + -1490179876 * glyph.row - height, cellW, rowWidth, -1749453598 * this.height);
				}
			}
			// The before and after ranges get arguments derived from x and y, while the selected
			// range gets one derived from width, so it renders differently.
			if (!TextLine.isEmptyChecked(before, (byte) 8)) {
				renderer.drawText(before, baseX, baseY, x * 1993101881,
						y * 772601053, -1);
			}
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				renderer.drawText(selected, baseX, baseY, 2096497517 * width, 772601053 * y, -1);
			}
			if (!TextLine.isEmptyChecked(after, (byte) 8)) {
				renderer.drawText(after, baseX, baseY, x * 1993101881, y * 772601053, -1);
			}
			// lastCharPosition gives offsets from the text origin; the line runs from there up by
			// limit pixels.
			if (highlighted) {
				IndexPair pair = whole.lastCharPosition(1633802372);
				int hx = baseX + ((Integer) pair.first).intValue();
				int hy = baseY + ((Integer) pair.second).intValue();
				int hy2 = hy - limit;
				Graphics2.drawLine(hx, hy, hx, hy2, 1993101881 * x);
				// The second line, shifted by one pixel right and down, is drawn only when the
				// decoded y is not -1.
				if (-1 != 772601053 * y) {
					Graphics2.drawLine(hx + 1, hy + 1, hx + 1, 1 + hy2, y * 772601053);
				}
			}
		}
	}

	/**
	 * Same steps as draw; the frame here runs from the decoded offset to offset plus margin on
	 * each axis.
	 */
	public void drawOutlined(Player player, ClippedSpriteRenderer renderer) {
		if (null == renderer) {
		} else {
			int height = renderer.height;
			int limit = Math.min(-1843254149 * marginY, (int) (0.9F * (float) height));
			int alignX = player.alignOffset(marginX * -1172479113,
					(byte) -14);
			int alignY = player.verticalOffset(marginY * -1843254149,
					(byte) 123);
			int baseX = -1577542211 * offsetX - paddingX * -64066299 + alignX;
			int baseY = offsetY * 1092358971 - paddingY * 1725595131 + alignY + height;
			// Frame corners: the top-left is the decoded offset, and the bottom-right adds the
			// decoded margin.
			Graphics2.drawSegment(-1577542211 * offsetX, offsetY * 1092358971, -1577542211 * offsetX + -1172479113 * marginX, offsetY * 1092358971 + -1843254149 * marginY);
			int splitA = -1821489877 * splitStart;
			int splitB = splitEnd * -1425373249;
			if (splitA > splitB) {
				int tmp = splitA;
				splitA = splitB;
				splitB = tmp;
			}

			TextLine before = Player.selectRangeIn(player, 0, splitA,
					1731437305);
			TextLine selected = Player.selectRangeIn(player, splitA, splitB,
					1647726118);
			TextLine after = Player.selectRangeIn(player, splitB, player.countGlyphs(-1090943996),
					1650897453);
			TextLine whole = Player.selectRangeIn(player, 0, splitEnd * -1425373249,
					1660753568);
			// Same fill step as draw, with the boxes drawn before the text.
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				int rowWidth = renderer.width + renderer.pad;

				for (int k = 0; k < selected.sizeOf((byte) 2); ++k) {
					Glyph glyph = selected.charAtIndex(k,
							526754203);
					int cellX = glyph.xPos * -518246117 + baseX;
					int cellW = renderer.measureText(glyph.character);
					Graphics2.fillRectangle(cellX, baseY + 41113153 * glyph.row - height, cellW, rowWidth, 2106814691 * this.height);
				}
			}
			if (!TextLine.isEmptyChecked(before, (byte) 8)) {
				renderer.drawText(before, baseX, baseY, x * 1993101881,
						y * 772601053, -1);
			}
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				renderer.drawText(selected, baseX, baseY, 2096497517 * width, 772601053 * y, -1);
			}
			if (!TextLine.isEmptyChecked(after, (byte) 8)) {
				renderer.drawText(after, baseX, baseY, x * 1993101881, y * 772601053, -1);
			}
			if (highlighted) {
				IndexPair pair = whole.lastCharPosition(1633802372);
				int hx = baseX + ((Integer) pair.first).intValue();
				int hy = baseY + ((Integer) pair.second).intValue();
				int hy2 = hy - limit;
				Graphics2.drawLine(hx, hy, hx, hy2, 1993101881 * x);
				if (-1 != 772601053 * y) {
					Graphics2.drawLine(hx + 1, hy + 1, hx + 1, 1 + hy2, y * 772601053);
				}
			}
		}
	}

	/**
	 * Same pipeline as draw, guarded by v: with a null renderer it returns quietly only when v is
	 * 243 and throws IllegalStateException otherwise. The same check runs before the swap, in the
	 * box loop, before drawing the selected and after ranges, and before the second line. Any
	 * RuntimeException is rethrown through ExceptionWrapper.wrap.
	 */
	public void
	drawChecked(Player player, ClippedSpriteRenderer renderer, short v) {
		try {
			if (null == renderer) {
				if (v != 243) {
					throw new IllegalStateException();
				}
				return;
			}
			// Here width holds renderer.height and takes the role height has in draw, both for
			// limit and for baseY.
			int width = renderer.height;
			int limit = Math.min(-1843254149 * marginY, (int) (0.9F * (float) width));
			int alignX = player.alignOffset(marginX * -1172479113,
					(byte) -30);
			int alignY = player.verticalOffset(marginY * -1843254149,
					(byte) 81);
			int baseX = -1577542211 * offsetX - paddingX * -64066299 + alignX;
			int baseY = offsetY * 1092358971 - paddingY * 1725595131 + alignY + width;
			Graphics2.drawSegment(-1577542211 * offsetY, marginX * 1092358971, -1577542211 * paddingX + -1172479113 * offsetX, this.height * 1092358971 + -1843254149 * splitStart);
			int splitA = -1821489877 * splitStart;
			int splitB = splitEnd * -1425373249;
			// With v equal to 243, the swap works as in draw; any other v throws as soon as the
			// ends arrive reversed.
			if (splitA > splitB) {
				if (v != 243) {
					throw new IllegalStateException();
				}

				int tmp = splitA;
				splitA = splitB;
				splitB = tmp;
			}

			TextLine before = Player.selectRangeIn(player, 0, splitA,
					1811500681);
			TextLine selected = Player.selectRangeIn(player, splitA, splitB,
					1763156104);
			TextLine after = Player.selectRangeIn(player, splitB, player.countGlyphs(-1090943996),
					1709240028);
			TextLine whole = Player.selectRangeIn(player, 0, offsetY * -1425373249,
					2020979808);
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				if (v != 243) {
					throw new IllegalStateException();
				}

				int rowWidth = renderer.height + renderer.pad;

				for (int k = 0; k < selected.sizeOf((byte) 2); ++k) {
					if (v != 243) {
						throw new IllegalStateException();
					}

					Glyph glyph = selected.charAtIndex(k,
							-1983041881);
					int cellX = glyph.xPos * -518246117 + baseX;
					int cellW = renderer.measureText(glyph.character);
					Graphics2.fillRectangle(cellX, baseY + 41113153 * glyph.xPos - width, cellW, rowWidth, 2106814691 * y);
				}
			}
			if (!TextLine.isEmptyChecked(before, (byte) 8)) {
				renderer.drawText(before, baseX, baseY, marginX * 1993101881, marginX * 772601053, -1);
			}
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				if (v != 243) {
					throw new IllegalStateException();
				}
				renderer.drawText(selected, baseX, baseY, 2096497517 * marginY, 772601053 * offsetY, -1);
			}
			if (!TextLine.isEmptyChecked(after, (byte) 8)) {
				if (v != 243) {
					throw new IllegalStateException();
				}
				renderer.drawText(after, baseX, baseY, marginX * 1993101881, marginY * 772601053, -1);
			}
			// With highlighted set, the line is drawn from the end position of whole and goes up
			// by limit.
			if (highlighted) {
				IndexPair pair = whole.lastCharPosition(1633802372);
				int hx = baseX + ((Integer) pair.first).intValue();
				int hy = baseY + ((Integer) pair.second).intValue();
				int hy2 = hy - limit;
				Graphics2.drawLine(hx, hy, hx, hy2, 1993101881 * paddingY);
				if (-1 != 772601053 * offsetX) {
					if (v != 243) {
						throw new IllegalStateException();
					}
					Graphics2.drawLine(hx + 1, hy + 1, hx + 1, 1 + hy2, offsetY * 772601053);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "xd.ag(" + ')');
		}
	}

	/**
	 * Reads paddingX from the given Config2 and multiplies it by a fixed constant with int
	 * wraparound; a null config throws NullPointerException.
	 */
	public static int
	getSize(Config2 config) {
		return -1016457241 * config.paddingX;
	}

	/**
	 * Static form of drawChecked for an explicit widget, reading the widget's fields the way draw
	 * does and guarding on mode equal to 243 at the same points.
	 */
	public static
	void
	render(WidgetPanel widget, Player player, ClippedSpriteRenderer renderer, short mode) {
		if (widget == null)
			widget.drawChecked(player, renderer, mode);

		try {
			if (null == renderer) {
				if (mode != 243) {
					throw new IllegalStateException();
				}

				return;
			}

			int height = renderer.height;
			// Same 90 percent cap as draw, read from the widget's marginY.
			int limit = Math.min(-1843254149 * widget.marginY, (int) (0.9F * (float) height));
			int alignX = player.alignOffset(widget.marginX * -1172479113,
					(byte) -30);
			int alignY = player.verticalOffset(widget.marginY * -1843254149,
					(byte) 81);
			int baseX = -1577542211 * widget.offsetX - widget.paddingX * -64066299 + alignX;
			int baseY = widget.offsetY * 1092358971 - widget.paddingY * 1725595131 + alignY + height;
			Graphics2.drawSegment(-1577542211 * widget.offsetX, widget.offsetY * 1092358971, -1577542211 * widget.offsetX + -1172479113 * widget.marginX, widget.offsetY * 1092358971 + -1843254149 * widget.marginY);
			int splitA = -1821489877 * widget.splitStart;
			int splitB = widget.splitEnd * -1425373249;
			if (splitA > splitB) {
				if (mode != 243) {
					throw new IllegalStateException();
				}

				int tmp = splitA;
				splitA = splitB;
				splitB = tmp;
			}

			TextLine before = Player.selectRangeIn(player, 0, splitA,
					1811500681);
			TextLine selected = Player.selectRangeIn(player, splitA, splitB,
					1763156104);
			TextLine after = Player.selectRangeIn(player, splitB, player.countGlyphs(-1090943996),
					1709240028);
			// As in draw, whole ends at the widget's raw splitEnd, not the swapped bound.
			TextLine whole = Player.selectRangeIn(player, 0, widget.splitEnd * -1425373249,
					2020979808);
			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				if (mode != 243) {
					throw new IllegalStateException();
				}

				int rowWidth = renderer.width + renderer.pad;

				for (int k = 0; k < selected.sizeOf((byte) 2); ++k) {
					if (mode != 243) {
						throw new IllegalStateException();
					}

					Glyph glyph = selected.charAtIndex(k,
							-1983041881);
					int cellX = glyph.xPos * -518246117 + baseX;
					int cellW = renderer.measureText(glyph.character);
					// One box per selected glyph, placed by the glyph's row and sized by the
					// renderer's width plus pad.
					Graphics2.fillRectangle(cellX, baseY + 41113153 * glyph.row - height, cellW, rowWidth, 2106814691 * widget.height);
				}
			}

			if (!TextLine.isEmptyChecked(before, (byte) 8)) {
				renderer.drawText(before, baseX, baseY, widget.x * 1993101881,
						widget.y * 772601053, -1);
			}

			if (!TextLine.isEmptyChecked(selected, (byte) 8)) {
				if (mode != 243) {
					throw new IllegalStateException();
				}
				renderer.drawText(selected, baseX, baseY, 2096497517 * widget.width,
						772601053 * widget.y, -1);
			}

			if (!TextLine.isEmptyChecked(after, (byte) 8)) {
				if (mode != 243) {
					throw new IllegalStateException();
				}
				renderer.drawText(after, baseX, baseY, widget.x * 1993101881,
						widget.y * 772601053, -1);
			}

			// The widget's highlighted flag controls the line; the one-pixel second line also
			// needs the decoded y to differ from -1.
			if (widget.highlighted) {
				IndexPair pair = whole.lastCharPosition(1633802372);
				int hx = baseX + ((Integer) pair.first).intValue();
				int hy = baseY + ((Integer) pair.second).intValue();
				int hy2 = hy - limit;
				Graphics2.drawLine(hx, hy, hx, hy2, 1993101881 * widget.x);
				if (-1 != 772601053 * widget.y) {
					if (mode != 243) {
						throw new IllegalStateException();
					}
					Graphics2.drawLine(hx + 1, hy + 1, hx + 1, 1 + hy2, widget.y * 772601053);
				}
			}

		} catch (RuntimeException e) {
			// The tag string matches the one in drawChecked, so a failure here is reported under
			// the same label.
			throw ExceptionWrapper.wrap(e, "xd.ag(" + ')');
		}
	}

	/**
	 * The draw methods use the same 0.9 factor to cap the line at 90 percent of the renderer
	 * height.
	 */
	static final float SCALE = 0.9F;

}
