/*
 * Treats a line as the half-open range [start, end) of a Player's glyphs and derives everything
 * from that range: its length, its text, line-relative glyph lookups, the width of its last glyph
 * from the font advance table, and the caret point just past that glyph. Several tests consult the
 * buffer's mask mode to decide breaks and wrapping. Methods taking a check argument rethrow any
 * RuntimeException through ExceptionWrapper.wrap with a short tag. A static routine also computes
 * one enveloped audio sample.
 */
package unnamed;

public class TextLine {

	static final int DEPTH_LIMIT = 3;

	Player buffer;
	/**
	 * Both bounds are kept scaled: the constructor stores start * 1754379841 and end * 433427671,
	 * and every read here multiplies startIndex by -1182180927 and endIndex by 497458919, so any
	 * new read or write must use the same constants.
	 */
	int startIndex = 0;
	int endIndex = 0;

	/**
	 * Glyph count of the range, end minus start: with start 3 and end 7 it is 4. sizeOf and
	 * rangeSize return the same value.
	 */
	public int length() {
		return endIndex * 497458919 - startIndex * -1182180927;
	}

	/**
	 * True when both bounds are equal. An empty range throws IllegalStateException unless check is
	 * 8, which is the value every caller here passes.
	 */
	public static boolean isEmptyChecked(TextLine this0, byte check) {
		if (null == this0)
			this0.isZeroLength(check);
		try {
			if (this0.startIndex * -1182180927 == this0.endIndex * 497458919) {
				if (check != 8)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.ag(" + ')');
		}
	}

	/**
	 * An empty range gives "". Otherwise the characters of glyphs start..end-1 are appended in
	 * order, with the builder pre-sized to the range length. A check of -781331822 or less throws
	 * on the empty branch or on the first loop step.
	 */
	public String readText(int check) {
		try {
			if (isEmptyChecked(this, (byte) 8)) {
				if (check <= -781331822)
					throw new IllegalStateException();
				return "";
			} else {
				StringBuilder text = new StringBuilder(sizeOf((byte) 2));
				int index = startIndex * -1182180927;

				while (index < endIndex * 497458919) {
					if (check <= -781331822)
						throw new IllegalStateException();
					text.append(buffer.glyphAt(index++, (byte) 39).character);
				}

				return text.toString();
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.ab(" + ')');
		}
	}

	/**
	 * Mask mode 2 (from Player.maskCharIn) gives true. In mode 1 the result is true when the
	 * buffer is inactive or index is not the last glyph (end - 1); otherwise it is false. A check
	 * of -1325753918 throws on every path after the mode-2 test.
	 */
	boolean canWrapAt(int index, int check) {
		try {
			if (Player.maskCharIn(buffer, (short) -1788) == 2) {
				return true;
			}
			if (check == -1325753918)
				throw new IllegalStateException();
			if (Player.maskCharIn(buffer, (short) -1348) == 1) {
				if (check == -1325753918)
					throw new IllegalStateException();
				if (!buffer.active)
					return true;
				if (check == -1325753918)
					throw new IllegalStateException();
				if (index != endIndex * 497458919 - 1) {
					if (check == -1325753918)
						throw new IllegalStateException();
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.at(" + ')');
		}
	}

	/**
	 * The buffer's maskChar, read with multiplier 2062674121, decides the result: 2 gives true, 0
	 * gives false, and any other mode gives true unless glyph is the same object that
	 * peekLastGlyph returns. isLineBreak, isOtherLine and isDifferentRow apply the same rule.
	 */
	boolean isForeignLine(Glyph glyph) {
		if (2 == buffer.maskChar * 2062674121) {
			return true;
		} else if (0 == 2062674121 * buffer.maskChar) {
			return false;
		} else {
			return buffer.peekLastGlyph(-996308002) != glyph;
		}
	}

	public int sizeOf(byte check) {
		try {
			return endIndex * 497458919 - startIndex * -1182180927;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.aj(" + ')');
		}
	}

	/**
	 * A check of 128 or less throws on the first three outcomes; the callers here pass larger
	 * values.
	 */
	boolean isLineBreak(Glyph glyph, short check) {
		try {
			if (2 == buffer.maskChar * 2062674121) {
				if (check <= 128)
					throw new IllegalStateException();
				return true;
			} else if (0 == buffer.maskChar * 2062674121) {
				if (check <= 128)
					throw new IllegalStateException();
				return false;
			} else if (buffer.peekLastGlyph(-681950218) != glyph) {
				if (check <= 128)
					throw new IllegalStateException();
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.ah(" + ')');
		}
	}

	/**
	 * An empty range or a trailing '\n' gives 0, and isLineBreak selects the advance of character
	 * code 42. Otherwise the glyph's own advance is used, and an advance of zero falls back to the
	 * code-32 advance, tripled for '\t': with a code-32 advance of 4, a tab counts as 12. Only a
	 * check of 721917749 avoids a throw on the empty and newline branches.
	 */
	int lastCharWidth(int check) {
		try {
			if (isEmptyChecked(this, (byte) 8)) {
				if (check != 721917749)
					throw new IllegalStateException();
				return 0;
			} else {
				Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) -17);
				if (glyph.character == '\n') {
					if (check != 721917749)
						throw new IllegalStateException();
					return 0;
				} else if (isLineBreak(glyph, (short) 26166)) {
					return buffer.font.advances[42];
				} else {
					int width = buffer.font.advances[glyph.character];
					if (0 == width) {
						// tabs are three spaces wide, other unknown glyphs one space
						return glyph.character == '\t' ? buffer.font.advances[32] * 3 : buffer.font.advances[32];
					} else {
						return width;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.af(" + ')');
		}
	}

	/**
	 * The index is relative to the line: with start 5, index 2 reads buffer glyph 7. Indices below
	 * 0, or at or past the length, give null.
	 */
	public static Glyph charAtOrNull(TextLine this0, int index) {
		if (null == this0) {
			return this0.charAtAbsolute(index);
		} else if (index >= 0 && index < this0.sizeOf((byte) 2)) {
			index += this0.startIndex * -1182180927;
			return this0.buffer.glyphAt(index, (byte) -79);
		} else {
			return null;
		}
	}

	/**
	 * x is the last glyph's scaled xPos plus lastCharWidth, and y is its scaled row; with xPos 40
	 * and width 6 the caret sits at x 46. An empty range gives (0, 0).
	 */
	public IndexPair lastCharPosition(int check) {
		try {
			if (isEmptyChecked(this, (byte) 8)) {
				return new IndexPair(0, 0);
			} else {
				Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) 110);
				return new IndexPair(-518246117 * glyph.xPos + lastCharWidth(721917749), glyph.row * 41113153);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.ae(" + ')');
		}
	}

	/**
	 * Performs the same lookup as charAtOrNull, but a check of -154508597 throws for any
	 * non-negative index.
	 */
	public Glyph charAtIndex(int index, int check) {
		try {
			if (index >= 0) {
				if (check == -154508597)
					throw new IllegalStateException();
				if (index < sizeOf((byte) 2)) {
					index += -1182180927 * startIndex;
					return buffer.glyphAt(index, (byte) 82);
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.aq(" + ')');
		}
	}

	/**
	 * Performs the same line-relative lookup as charAtOrNull.
	 */
	public Glyph rowAt(int index) {
		if (index >= 0 && index < sizeOf((byte) 2)) {
			index += -1182180927 * startIndex;
			return buffer.glyphAt(index, (byte) -38);
		} else {
			return null;
		}
	}

	public boolean isEmpty() {
		return startIndex * -1182180927 == 497458919 * endIndex;
	}

	public int rangeSize() {
		return endIndex * 497458919 - startIndex * -1182180927;
	}

	boolean isOtherLine(Glyph glyph) {
		if (2 == buffer.maskChar * 2062674121) {
			return true;
		} else if (0 == 2062674121 * buffer.maskChar) {
			return false;
		} else {
			return buffer.peekLastGlyph(-645636670) != glyph;
		}
	}

	public String text() {
		if (isEmptyChecked(this, (byte) 8)) {
			return "";
		} else {
			StringBuilder text = new StringBuilder(sizeOf((byte) 2));
			int index = startIndex * -1182180927;

			while (index < endIndex * 497458919) {
				text.append(buffer.glyphAt(index++, (byte) -63).character);
			}

			return text.toString();
		}
	}

	public Glyph charAtOffset(int index) {
		if (index >= 0 && index < sizeOf((byte) 2)) {
			index += startIndex * -1182180927;
			return buffer.glyphAt(index, (byte) 16);
		} else {
			return null;
		}
	}

	boolean isDifferentRow(Glyph glyph) {
		if (2 == buffer.maskChar * 2062674121) {
			return true;
		} else if (0 == 2062674121 * buffer.maskChar) {
			return false;
		} else {
			return buffer.peekLastGlyph(-288188324) != glyph;
		}
	}

	/**
	 * The base level comes from the product of the sine and cosine entries at the voice's table
	 * index, squared, then scaled by volume and by the audio gain. When the envelope has decay
	 * steps, the sample is multiplied by 0.5 raised to a power proportional to decayTime times
	 * decaySteps, then rounded. The level envelope, and then the loop envelope, each scale the
	 * result in turn.
	 */
	public static int computeSampleValue(AudioNative audio, SynthVoice voice) {
		if(null == audio) {
			audio.reset(0);
		}
		Envelope envelope = voice.envelope;
		int factor = 4096 + audio.sinTable[-2029526719 * voice.tableIndex] * audio.cosTable[voice.tableIndex * -2029526719] >> 13;
		int sample = 16384 + (16384 + factor * factor >> 15) * (-1966671401 * voice.volume) >> 15;
		sample = 128 + sample * (audio.gain * 1804823695) >> 8;
		int position;
		if (227103177 * envelope.decaySteps > 0) {
			sample = (int) ((double) sample * Math.pow(0.5D, 1.953125E-5D * (double) (-325197468 * voice.decayTime) * (double) (envelope.decaySteps * 227103177)) + 0.5D);
		}

		// interpolate between the two envelope points around the current position
		if (null != envelope.levels) {
			position = 694832327 * voice.levelPosition;
			// Entries i and i+2 hold positions (low byte shifted left by 8), and i+1 and i+3 hold
			// their levels. With from 0, to 512, levels 64 then 0 and position 256, the level is
			// 64 + (0 - 64) * 256 / 512 = 32. At the last pair there is no following point, so the
			// level stays unchanged.
			int level = envelope.levels[1 + 1757613601 * voice.levelIndex];
			if (1757613601 * voice.levelIndex < envelope.levels.length - 2) {
				int from = (envelope.levels[voice.levelIndex * 1757613601] & 255) << 8;
				int to = (envelope.levels[2 + 1757613601 * voice.levelIndex] & 255) << 8;
				level += (envelope.levels[3 + voice.levelIndex * 1757613601] - level) * (position - from) / (to - from);
			}

			// A level of 64 leaves the sample unchanged, and the +32 rounds: a sample of 1000 at
			// level 32 becomes (32000 + 32) >> 6 = 500.
			sample = sample * level + 32 >> 6;
		}

		// The loop envelope uses the same interpolation, applied only while loopPosition is
		// positive.
		if (voice.loopPosition * 440045657 > 0 && null != envelope.loopLevels) {
			position = voice.loopPosition * 440045657;
			int level = envelope.loopLevels[1 + -587881975 * voice.loopIndex];
			if (-587881975 * voice.loopIndex < envelope.loopLevels.length - 2) {
				int from = (envelope.loopLevels[voice.loopIndex * -587881975] & 255) << 8;
				int to = (envelope.loopLevels[2 + voice.loopIndex * -587881975] & 255) << 8;
				level += (envelope.loopLevels[3 + voice.loopIndex * -587881975] - level) * (position - from) / (to - from);
			}

			sample = 32 + sample * level >> 6;
		}

		return sample;
	}

	public static boolean isEmptyRange(TextLine this0) {
		return this0.startIndex * -1182180927 == 497458919 * this0.endIndex;
	}

	/**
	 * Gives the same result as lastCharWidth without the check argument, as do endWidth and
	 * lineWidth.
	 */
	int trailingWidth() {
		if (isEmptyChecked(this, (byte) 8)) {
			return 0;
		} else {
			Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) 64);
			if (glyph.character == '\n') {
				return 0;
			} else if (isLineBreak(glyph, (short) 27282)) {
				return buffer.font.advances[42];
			} else {
				int width = buffer.font.advances[glyph.character];
				if (0 == width) {
					return glyph.character == '\t' ? buffer.font.advances[32] * 3 : buffer.font.advances[32];
				} else {
					return width;
				}
			}
		}
	}

	int endWidth() {
		if (isEmptyChecked(this, (byte) 8)) {
			return 0;
		} else {
			Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) -21);
			if (glyph.character == '\n') {
				return 0;
			} else if (isLineBreak(glyph, (short) 3563)) {
				return buffer.font.advances[42];
			} else {
				int width = buffer.font.advances[glyph.character];
				if (0 == width) {
					return glyph.character == '\t' ? buffer.font.advances[32] * 3 : buffer.font.advances[32];
				} else {
					return width;
				}
			}
		}
	}

	public static IndexPair caretPositionOf(TextLine line) {
		if (null == line) {
			line.lineWidth();
		}
		if (isEmptyChecked(line, (byte) 8)) {
			return new IndexPair(0, 0);
		} else {
			Glyph glyph = line.buffer.glyphAt(497458919 * line.endIndex - 1, (byte) 12);
			return new IndexPair(-518246117 * glyph.xPos + line.lastCharWidth(721917749), 41113153 * glyph.row);
		}
	}

	/**
	 * Measures from the last glyph, so it gives the same point as lastCharPosition.
	 */
	public IndexPair startPosition() {
		if (isEmptyChecked(this, (byte) 8)) {
			return new IndexPair(0, 0);
		} else {
			Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) 40);
			return new IndexPair(glyph.xPos * -518246117 + lastCharWidth(721917749), glyph.row * 41113153);
		}
	}

	/**
	 * Works like lastPosition, except that xPos is read with multiplier -337246177 instead of
	 * -518246117.
	 */
	public IndexPair endPosition() {
		if (isEmptyChecked(this, (byte) 8)) {
			return new IndexPair(0, 0);
		} else {
			Glyph glyph = buffer.glyphAt(endIndex * 497458919 - 1, (byte) -8);
			return new IndexPair(glyph.xPos * -337246177 + lastCharWidth(721917749), 41113153 * glyph.row);
		}
	}

	public IndexPair lastPosition() {
		if (isEmptyChecked(this, (byte) 8)) {
			return new IndexPair(0, 0);
		} else {
			Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) -72);
			return new IndexPair(-518246117 * glyph.xPos + lastCharWidth(721917749), 41113153 * glyph.row);
		}
	}

	TextLine(Player buffer, int start, int end) {
		this.buffer = buffer;
		startIndex = start * 1754379841;
		endIndex = end * 433427671;
	}

	public Glyph charAtRelative(int index) {
		if (index >= 0 && index < sizeOf((byte) 2)) {
			index += startIndex * -1182180927;
			return buffer.glyphAt(index, (byte) -17);
		} else {
			return null;
		}
	}

	public Glyph charAtAbsolute(int index) {
		if (index >= 0 && index < sizeOf((byte) 2)) {
			index += startIndex * -1182180927;
			return buffer.glyphAt(index, (byte) -7);
		} else {
			return null;
		}
	}

	int lineWidth() {
		if (isEmptyChecked(this, (byte) 8)) {
			return 0;
		} else {
			Glyph glyph = buffer.glyphAt(497458919 * endIndex - 1, (byte) 89);
			if (glyph.character == '\n') {
				return 0;
			} else if (isLineBreak(glyph, (short) 9656)) {
				return buffer.font.advances[42];
			} else {
				int width = buffer.font.advances[glyph.character];
				if (0 == width) {
					return glyph.character == '\t' ? buffer.font.advances[32] * 3 : buffer.font.advances[32];
				} else {
					return width;
				}
			}
		}
	}

	/**
	 * Applies the same mode test as canWrapAt, without the check argument.
	 */
	boolean hasOverflow(int index) {
		if (Player.maskCharIn(buffer, (short) -15031) == 2) {
			return true;
		} else if (Player.maskCharIn(buffer, (short) -11369) == 1 && (!buffer.active || index != endIndex * 497458919 - 1)) {
			return true;
		} else {
			return false;
		}
	}

	// Checks whether the text is a signed decimal integer that fits in an int.
	public static boolean parseBase36(CharSequence sequence, int check) {
		try {
			int negative = 0;
			boolean hasDigits = false;
			int value = 0;
			int length = sequence.length();

			// A check other than -1510923881 throws on the first character; an empty sequence
			// returns false without testing it.
			for (int pos = 0; pos < length; ++pos) {
				if(-1510923881 != check) {
					throw new IllegalStateException();
				}
				char ch = sequence.charAt(pos);
				// A sign is accepted only at position 0. A lone sign leaves hasDigits false, so
				// "-" and "+" are rejected.
				if (pos == 0) {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					if (ch == 45) {
						if(-1510923881 != check) {
							throw new IllegalStateException();
						}
						negative = 1;
						continue;
					}

					if (ch == 43) {
						if(-1510923881 != check) {
							throw new IllegalStateException();
						}
						continue;
					}
				}

				int digit;
				if (ch >= '0' && ch <= '9') {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					digit = ch - 48;
				} else if (ch >= 'A' && ch <= 'Z') {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					digit = ch - 55;
				} else {
					if (ch < 'a') {
						return false;
					}

					if(-1510923881 != check) {
						throw new IllegalStateException();
					}

					if (ch > 'z') {
						return false;
					}

					digit = ch - 87;
				}

				if (digit >= 10) {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					return false;
				}

				// Negative values accumulate downward, so -2147483648 still fits.
				if (negative != 0) {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					digit = -digit;
				}

				int next = value * 10 + digit;
				// Overflow shows up when dividing back by 10 no longer returns the old value:
				// 214748364 * 10 + 8 wraps negative and fails, while 214748364 * 10 + 7 passes.
				if (next / 10 != value) {
					if(-1510923881 != check) {
						throw new IllegalStateException();
					}
					return false;
				}

				value = next;
				hasDigits = true;
			}

			return hasDigits;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.at(" + ')');
		}
	}

	/**
	 * Instance form of isEmptyChecked, with the same check rule.
	 */
	public boolean isZeroLength(byte check) {
		try {
			if (-1182180927 * this.startIndex == 497458919 * this.endIndex) {
				if (check != 8)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ru.ag(" + ')');
		}
	}
}
