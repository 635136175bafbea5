/*
 * Converts between strings and base-37 long values in which each digit indexes ALPHABET, with the
 * most significant digit as the first character. encodeName folds letters to lower case, counts
 * any other character as '_', and strips trailing '_' digits. The decoders all peel digits from
 * the low end and reverse the result. Some return the raw text, while others upper-case the letter
 * after each '_', turn the '_' into a non-breaking space and capitalise the first letter. The
 * class also holds unrelated shared statics and a sprite-drawing helper that places a sprite at a
 * rotated offset inside a hitbox.
 */
package unnamed;

// Base-37 name codec over '_', a-z and 0-9.
public final class Base37Codec {

	static long[] powersOf37;

	/** The friends chat the player is in (its member table), or null when in none. */
	static EntryTable2 activePanel;
	static final int DEFAULT_SHIFT = 4;
	static Sprite spriteCache;
	/**
	 * The array index is the digit value: 0 is '_', 1–26 are 'a'–'z' and 27–36 are '0'–'9'.
	 * encodeName's character arithmetic must keep this same mapping.
	 */
	static final char[] ALPHABET =
			{'_', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
					'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
	static final int MAX_SIZE = 200;
	static Task scratchTask;

	static {
		powersOf37 = new long[12];

		// Fills 12 entries with 37^0 through 37^11, each computed as a double and cast to long.
		for (int i = 0; i < powersOf37.length; i++) {
			powersOf37[i] = (long) Math.pow(37.0D, i);
		}
	}

	// Draws the sprite at a rotated offset from the hitbox centre; offsets beyond the inner radius use the masked path.
	static final void drawSprite(int hitboxIndex, int rotation, int x, int y, int width, Sprite sprite, Hitbox selectedHitbox, int partIndex) {
		try {
			Hitbox hitbox = selectedHitbox;
			Sprite target = sprite;
			int partIndex2 = width;
			int dx = y;
			int dz = x;
			int elevation = hitboxIndex;
			int worldId = rotation;
			int low = -296793548;

			try {
				if (null != target) {
					// Compares squared lengths to avoid a square root: 6400 is 80² and 2500 is
					// 50². At dx=30, dz=40 the sum is exactly 2500, so the plain path is taken. At
					// dx=60, dz=0 it is 3600, so the masked path is taken. Beyond 80 nothing is
					// drawn.
					int lengthSquared = dx * dx + dz * dz;
					if (lengthSquared <= 6400) {
						// The rotation table index comes from the width parameter, and the >> 16
						// on each product removes the fixed-point scale of the table entries.
						int sinAngle = ColorUtils.sine[partIndex2];
						int cosAngle = ColorUtils.cosine[partIndex2];
						int rotatedX = dz * cosAngle + sinAngle * dx >> 16;
						int rotatedY = dx * cosAngle - sinAngle * dz >> 16;
						if (lengthSquared > 2500) {
							if (low <= -559462136) {
								throw new IllegalStateException();
							}

							// Centres the sprite on the hitbox centre plus the rotated offset;
							// rotatedY is subtracted, so a positive value moves the sprite up. The
							// hitbox row tables limit which pixels are written.
							target.drawMasked(1385837663 * hitbox.width / 2 + rotatedX - target.width / 2,
									1078307221 * hitbox.height / 2 - rotatedY - target.height / 2,
									elevation, worldId, hitbox.width * 1385837663, 1078307221 * hitbox.height, hitbox.rowStarts,
									hitbox.rowWidths);
						} else {
							// Here elevation and worldId are added to the position as a screen
							// origin, whereas the masked call receives them as separate arguments.
							Sprite.drawAt(target, 1385837663 * hitbox.width / 2 + elevation + rotatedX - target.width / 2,
									1078307221 * hitbox.height / 2 + worldId - rotatedY - target.height / 2);
						}
					}
				}

			} catch (RuntimeException runtimeexception) {
				// The wrapped exception is caught by the outer catch and discarded, so a failed
				// draw is silent to the caller.
				throw ExceptionWrapper.wrap(runtimeexception, "rf.ow("
						+ ')');
			}
		} catch (Exception whatever) {
		}
	}

	public static String decodeName(long encodedName) {
		// Out-of-range values give null. A multiple of 37 would end in '_', which encodeName
		// always strips, so such values are also rejected.
		if (encodedName > 0L && encodedName < 6582952005840035281L) {
			if (0L == encodedName % 37L) {
				return null;
			} else {
				int length = 0;

				// Counts the base-37 digits so the builder is sized exactly once.
				for (long rest = encodedName; 0L != rest; rest /= 37L) {
					++length;
				}

				StringBuilder name = new StringBuilder(length);

				char c;
				for (; encodedName != 0L; name.append(c)) {
					long remainder = encodedName;
					encodedName /= 37L;
					// This subtraction is encodedName % 37 reused from the quotient. For 39:
					// 39/37=1, 39-37=2 gives 'b'; then 1/37=0, 1-0=1 gives 'a'.
					c = ALPHABET[(int) (remainder - encodedName * 37L)];
				}

				// Digits were appended least significant first, so reversing gives "ab" for 39.
				return name.reverse().toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Same digit-peeling algorithm as decodeName, returning the raw lower-case text.
	 */
	public static String decodeIdentifier(long encoded) {
		if (encoded > 0L && encoded < 6582952005840035281L) {
			if (encoded % 37L == 0L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encoded; rest != 0L; rest /= 37L) {
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while (encoded != 0L) {
					long previous = encoded;
					encoded /= 37L;
					char c = ALPHABET[(int) (previous - encoded * 37L)];
					builder.append(c);
				}

				return builder.reverse().toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Same peeling as decodeName, plus capitalisation of word starts and of the first character.
	 */
	public static String decodeCapitalizedName(long encoded) {
		if (encoded > 0L && encoded < 6582952005840035281L) {
			if (0L == encoded % 37L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encoded; rest != 0L; rest /= 37L) {
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while (encoded != 0L) {
					long previous = encoded;
					encoded /= 37L;
					char c = ALPHABET[(int) (previous - encoded * 37L)];
					if ('_' == c) {
						c = builder.charAt(builder.length() - 1);
						c = Character.toUpperCase(c);
						builder.setCharAt(builder.length() - 1, c);
						c = '\u00a0';
					}

					builder.append(c);
				}

				builder.reverse();
				// After reversal, index 0 is the first character, and the range check guarantees
				// at least one character.
				builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
				return builder.toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Identical algorithm to decodeName.
	 */
	public static String decodeSimpleName(long encodedName) {
		if (encodedName > 0L && encodedName < 6582952005840035281L) {
			if (0L == encodedName % 37L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encodedName; 0L != rest; rest /= 37L) {
					++length;
				}

				StringBuilder name = new StringBuilder(length);

				char c;
				for (; encodedName != 0L; name.append(c)) {
					long remainder = encodedName;
					encodedName /= 37L;
					c = ALPHABET[(int) (remainder - encodedName * 37L)];
				}

				return name.reverse().toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Identical algorithm to decodeName.
	 */
	public static String decodeWord(long encoded) {
		if (encoded > 0L && encoded < 6582952005840035281L) {
			if (0L == encoded % 37L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encoded; rest != 0L; rest /= 37L) {
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while (encoded != 0L) {
					long previous = encoded;
					encoded /= 37L;
					char c = ALPHABET[(int) (previous - encoded * 37L)];
					builder.append(c);
				}

				return builder.reverse().toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Identical algorithm to decodeCapitalizedName.
	 */
	public static String decodeTitleName(long encoded) {
		if (encoded > 0L && encoded < 6582952005840035281L) {
			if (0L == encoded % 37L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encoded; rest != 0L; rest /= 37L) {
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while (encoded != 0L) {
					long previous = encoded;
					encoded /= 37L;
					char c = ALPHABET[(int) (previous - encoded * 37L)];
					if ('_' == c) {
						c = builder.charAt(builder.length() - 1);
						c = Character.toUpperCase(c);
						builder.setCharAt(builder.length() - 1, c);
						c = '\u00a0';
					}

					builder.append(c);
				}

				builder.reverse();
				builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
				return builder.toString();
			}
		} else {
			return null;
		}
	}

	/**
	 * Always throws, so the class is only usable through its static members.
	 */
	Base37Codec() throws Throwable {
		throw new Error();
	}

	public static int getHash(HashKey key) {
		return 216092537 * key.encodedHash;
	}

	/**
	 * Identical algorithm to decodeCapitalizedName.
	 */
	public static String decodeDisplayName(long encoded) {
		if (encoded > 0L && encoded < 6582952005840035281L) {
			if (0L == encoded % 37L) {
				return null;
			} else {
				int length = 0;

				for (long rest = encoded; rest != 0L; rest /= 37L) {
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while (encoded != 0L) {
					long previous = encoded;
					encoded /= 37L;
					char c = ALPHABET[(int) (previous - encoded * 37L)];
					if ('_' == c) {
						c = builder.charAt(builder.length() - 1);
						c = Character.toUpperCase(c);
						builder.setCharAt(builder.length() - 1, c);
						c = '\u00a0';
					}

					builder.append(c);
				}

				builder.reverse();
				builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
				return builder.toString();
			}
		} else {
			return null;
		}
	}

	static int readCrValue(int unused) {
		try {
			return -1449081183 * Config.crValue;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ay(" + ')');
		}
	}

	/**
	 * Multiplies by 37 before adding each character's digit, so the first character becomes the
	 * most significant. "ab" gives 1 and then 1*37+2 = 39; characters outside A–Z, a–z and 0–9 add
	 * 0, the '_' digit.
	 */
	public static long encodeName(CharSequence text) {
		long encoded = 0L;
		int length = text.length();

		for (int i = 0; i < length; ++i) {
			encoded *= 37L;
			char c = text.charAt(i);
			if (c >= 'A' && c <= 'Z') {
				encoded += (long) (c + 1 - 65);
			} else if (c >= 'a' && c <= 'z') {
				encoded += (long) (1 + c - 97);
			} else if (c >= '0' && c <= '9') {
				encoded += (long) (c + 27 - 48);
			}

			// Once the value reaches this limit, the remaining characters are ignored and no
			// further multiplication happens.
			if (encoded >= 177917621779460413L) {
				break;
			}
		}

		// Strip trailing '_' digits.
		while (0L == encoded % 37L && 0L != encoded) {
			encoded /= 37L;
		}

		// "ab_" encodes to 1443 and is stripped back to 39, so it equals "ab". Empty or all-'_'
		// input returns 0, which every decoder turns into null; the 0L != encoded guard keeps 0
		// from looping forever.
		return encoded;
	}
}
