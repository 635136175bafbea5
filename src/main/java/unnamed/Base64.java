/*
 * Builds three 64-character alphabets that share A–Z, a–z and 0–9 at positions 0–61 and differ
 * only in their two last symbols. It also builds a 128-entry table that maps a character code back
 * to its 6-bit value, or to -1. encodeBase64 turns a byte range into text using the standard
 * alphabet with '=' padding. The other static helpers read a sine table entry or reset an
 * animation frame counter.
 */
package unnamed;

public class Base64 {
	static final int UPPER_COUNT = 25;
	static final int ENCODED_LIMIT = 68;
	static int[] reverseLookup;
	static char[] standardAlphabet;
	static char[] urlAlphabetAlt;
	static char[] urlAlphabet;


	static {
		standardAlphabet = new char[64];

		int i;
		for(i = 0; i < 26; ++i) {
			standardAlphabet[i] = (char)(65 + i);
		}

		for(i = 26; i < 52; ++i) {
			standardAlphabet[i] = (char)(97 + i - 26);
		}

		for(i = 52; i < 62; ++i) {
			standardAlphabet[i] = (char)(i + 48 - 52);
		}

		standardAlphabet[62] = '+';
		standardAlphabet[63] = '/';
		urlAlphabetAlt = new char[64];

		for(i = 0; i < 26; ++i) {
			urlAlphabetAlt[i] = (char)(i + 65);
		}

		for(i = 26; i < 52; ++i) {
			urlAlphabetAlt[i] = (char)(97 + i - 26);
		}

		for(i = 52; i < 62; ++i) {
			urlAlphabetAlt[i] = (char)(48 + i - 52);
		}

		urlAlphabetAlt[62] = '*';
		urlAlphabetAlt[63] = '-';
		urlAlphabet = new char[64];

		for(i = 0; i < 26; ++i) {
			urlAlphabet[i] = (char)(65 + i);
		}

		for(i = 26; i < 52; ++i) {
			urlAlphabet[i] = (char)(97 + i - 26);
		}

		for(i = 52; i < 62; ++i) {
			urlAlphabet[i] = (char)(48 + i - 52);
		}

		urlAlphabet[62] = '-';
		urlAlphabet[63] = '_';
		// Codes outside the three alphabets stay -1, and a char code of 128 or more would index
		// past the end of this table.
		reverseLookup = new int[128];

		for(i = 0; i < reverseLookup.length; ++i) {
			reverseLookup[i] = -1;
		}

		for(i = 65; i <= 90; ++i) {
			reverseLookup[i] = i - 65;
		}

		for(i = 97; i <= 122; ++i) {
			reverseLookup[i] = 26 + (i - 97);
		}

		for(i = 48; i <= 57; ++i) {
			reverseLookup[i] = 52 + (i - 48);
		}

		// decoding accepts the characters of all three alphabets
		reverseLookup[43] = reverseLookup[42] = 62;
		reverseLookup[47] = reverseLookup[45] = reverseLookup[95] = 63;
	}
	public static int lookupEntry(int index, short check) {
		try {
			// Masking with 16383 wraps any index, negative ones included, into 0..16383: 16385
			// reads entry 1 and -1 reads entry 16383.
			return TrigTables.SIN_TABLE[index & 16383];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rv.ag(" + ')');
		}
	}

	/**
	 * The constructor always throws, so the class can only be used through its static members.
	 */
	Base64() throws Throwable {
		throw new Error();
	}

	public static void resetOffset(AnimationState state) {
		if(null == state) {
			state.resetDelayValue();
		}
		state.frameCounter = 0;
	}

	/**
	 * Each step consumes three bytes and emits four symbols. A final group of one byte gives two
	 * symbols plus "==", and a group of two bytes gives three symbols plus "=". For the single
	 * byte 77, 77 >>> 2 = 19 gives 'T' and (77 & 3) << 4 = 16 gives 'Q', so the result is "TQ==".
	 * A length of 0 gives "".
	 */
	public static String encodeBase64(byte[] bytes, int offset, int length) {
		StringBuilder out = new StringBuilder();

		int bits;
		for(int pos = offset; pos < length + offset; pos += 3) {

			// Masking with 255 turns the signed byte into 0..255, so the unsigned shifts never
			// bring in the sign bit.
			int b0 = bytes[pos] & 255;
			out.append(standardAlphabet[b0 >>> 2]);
			if (pos < offset + length - 1) {
				int b1 = bytes[1 + pos] & 255;
				out.append(standardAlphabet[(b0 & 3) << 4 | b1 >>> 4]);
				if (pos < offset + length - 2) {
					int b2 = bytes[pos + 2] & 255;
					out.append(standardAlphabet[(b1 & 15) << 2 | b2 >>> 6]).append(standardAlphabet[b2 & 63]);
				} else {
					bits = b1 & 15;
					out.append(standardAlphabet[bits << 2]).append("=");
				}
			} else {
				bits = b0 & 3;
				out.append(standardAlphabet[bits << 4]).append("==");
			}
		}

		return out.toString();
	}
}
