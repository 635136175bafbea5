package unnamed;

public class Mode {
	static final Mode CONST_5;

	static final Mode CONST_1;

	static final Mode CONST_2;

	static final Mode CONST_6;

	static final Mode CONST_4;

	static final Mode CONST_15;

	static final Mode CONST_3;

	static final Mode CONST_7;

	static final Mode CONST_8;

	static final Mode CONST_9;

	static final Mode CONST_10;

	static final Mode CONST_11;

	/**
	 * Stores the two archives in static holders so other code can read them later; any
	 * RuntimeException is rewrapped with a tag naming this method, as elsewhere in this class.
	 */
	public static void assignHandles(Archive archive, Archive otherArchive, int i) {
		try {
			FirstArchiveHolder.archive = archive;
			SecondArchiveHolder.archive = otherArchive;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("dn.ab(")
					.append(')').toString());
		}
	}

	/**
	 * Sixteen shared instances exist, for indexes 0 to 15; this one is set inline and the other
	 * fifteen in the static block below.
	 */
	static final Mode CONST_0 = new Mode(0);

	static final Mode CONST_13;

	static final Mode CONST_14;

	static final Mode CONST_12;

	int ordinal;

	static final int BUFFER_SIZE = 97;

	public static final int FLAG_MASK = 17;

	static {
		CONST_1 = new Mode(1);
		CONST_2 = new Mode(2);
		CONST_3 = new Mode(3);
		CONST_4 = new Mode(4);
		CONST_5 = new Mode(5);
		CONST_6 = new Mode(6);
		CONST_7 = new Mode(7);
		CONST_8 = new Mode(8);
		CONST_9 = new Mode(9);
		CONST_10 = new Mode(10);
		CONST_11 = new Mode(11);
		CONST_12 = new Mode(12);
		CONST_13 = new Mode(13);
		CONST_14 = new Mode(14);
		CONST_15 = new Mode(15);
	}

	Mode(int i) {
		// The index is stored multiplied by this constant, not as given.
		ordinal = i * 1087381573;
	}

	static final void drawTooltip(String text, boolean leftClickable, byte i) {
		try {
			// With tooltips switched off, nothing is drawn and no rectangle is marked.
			if (!client.showTooltips) {
				if (i != 1) {
					return;
				}
				return;
			}
			// The box starts at 6,6 and the text is inset by the 4-pixel padding; e.g. a text
			// width of 100 with two wrapped lines (26 high) gives a 108 by 34 box at 6,6 with the
			// text at 10,10.
			int textPadding = 4;
			int translatedX = 6 + textPadding;
			int translatedY = 6 + textPadding;
			// Width and line count both wrap at 250 pixels, and each line is counted as 13 pixels
			// tall.
			int textWidth = DocumentSource.measureTextWidth(CharCodec.font, text, 250);
			int textHeight = CharCodec.font.countLines(text, 250) * 13;
			// The black fill comes first so the white outline and the white text are drawn over
			// it.
			Graphics2.fillRectangle(translatedX - textPadding, translatedY - textPadding,
					textWidth + textPadding + textPadding,
					textPadding + (textHeight + textPadding), 0);
			Graphics2.drawRectangleOutline(translatedX - textPadding, translatedY - textPadding,
					textPadding + (textWidth + textPadding),
					textPadding + (textHeight + textPadding),
					16777215);
			CharCodec.font.drawTextInBox(text, translatedX, translatedY,
					textWidth, textHeight,
					16777215, -1, 1, 1, 0);
			int tooltipX = translatedX - textPadding;
			int tooltipY = translatedY - textPadding;
			int tooltipWidth = textPadding + (textPadding + textWidth);
			int tooltipHeight = textPadding + textHeight + textPadding;
			// Flag every rectangle overlapping the tooltip for redraw
			for (int index = 0; index < client.rectangleCount * -1072873385; index++) {
				if (i != 1) {
					throw new IllegalStateException();
				}
				// These are strict comparisons, so a rectangle that only touches the box edge is
				// not flagged.
				if (client.rectangleWidth[index] + client.rectangleX[index] > tooltipX) {
					if (i != 1) {
						throw new IllegalStateException();
					}
					if (client.rectangleX[index] < tooltipX + tooltipWidth) {
						if (i != 1) {
							throw new IllegalStateException();
						}

						if (client.rectangleY[index] + client.rectangleHeight[index] > tooltipY) {
							if (i != 1) {
								throw new IllegalStateException();
							}

							if (client.rectangleY[index] < tooltipY + tooltipHeight) {
								if (i != 1) {
									return;
								}
								client.rectangleNeedsRedraw[index] = true;
							}
						}
					}
				}
			}
			// Left-clickable tooltips redraw the whole scene from the origin; the others push only
			// the text area, leaving out the padding and border.
			if (leftClickable) {
				SceneRenderer.instance.draw(0, 0, (byte) 116);
			} else {
				SceneRenderer.instance.flushRegion(translatedX, translatedY, textWidth,
						textHeight);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("dn.jp(").append(')')
					.toString());
		}
	}
}
