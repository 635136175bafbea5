/*
 * Holds one org.json JSONObject as its only state and serves it as UTF-8 bytes through the
 * BufferSource encode methods, while every codec getter reports JSON. Text from the String and
 * byte[] constructors goes through parseJson, which picks the parser from the first character: an
 * object is stored as it stands, and a top-level array is wrapped in a new object under
 * ARRAY_VALUES_KEY, so the root is an object either way. Bad input surfaces as
 * UnsupportedEncodingException, and other runtime failures are passed through ErrorWrapper.wrap.
 * The class also carries static helpers for score scaling, map-entry comparison, sprite loading
 * and actor lookups.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content builder for JSON-serialized data.
 */
public class JsonContentBuilder implements BufferSource {

    /**
     * The JSON root container.
     */
    JSONObject json;

    /*
     * The key under which a top-level array is stored.
     */
    static final String ARRAY_VALUES_KEY = "arrayValues";

    /**
     * Returns an empty array while no root is set; otherwise the whole root is serialized with
     * toString and encoded as UTF-8, so this, encodeFrame and encodeTail produce the same bytes. A
     * root parsed from [1,2] yields the text {"arrayValues":[1,2]}.
     */
    @Override
    public byte[] encodeBody() throws UnsupportedEncodingException {
        if (json == null) {
            return new byte[0];
        }

        return json.toString().getBytes("UTF-8");
    }

    /**
     * Same result as encodeBody: empty for a null root, else the UTF-8 text of the whole root.
     */
    @Override
    public byte[] encodeFrame() throws UnsupportedEncodingException {
        if (json == null) {
            return new byte[0];
        }

        return json.toString().getBytes("UTF-8");
    }

    /**
     * Same result as encodeBody and encodeFrame.
     */
    @Override
    public byte[] encodeTail() throws UnsupportedEncodingException {
        if (json == null) {
            return new byte[0];
        }

        return json.toString().getBytes("UTF-8");
    }

    /**
     * The product is int arithmetic, so it wraps modulo 2^32 instead of raising an error.
     */
    public static int getScore(ScoredEntry data) {
        return data.score * -346224411;
    }

    /**
     * Gets the backing JSON object of this builder.
     *
     * @return the raw json object
     */
    public JSONObject getJsonRoot() {
        return json;
    }

    /**
     * With a non-null comparator the two Float values are compared in reverse, entry2 against
     * entry1, so larger values sort first: entry1 = 0.5 and entry2 = 0.9 give a positive result,
     * placing entry1 after entry2. A value that is not a Float makes the cast throw
     * ClassCastException.
     */
    public static int compareEntriesDescending(QualityComparator comparator, Map.Entry entry1, Map.Entry entry2) {
        if (comparator == null) {
            return comparator.compareEntries(entry1, entry1);
        }

        return ((Float) entry2.getValue()).compareTo((Float) entry1.getValue());
    }

    /**
     * Gets the raw JSON object.
     */
    public JSONObject getJsonCopy() {
        // Returns the stored reference itself, so edits made through it change what the encode
        // methods emit.
        return json;
    }

    /**
     * Loads the sprites of the given archive entry, or returns null if it cannot be loaded.
     */
    public static CachedSprite[] loadFrameArray(Archive archive, int frame, int flags, short guard) {
        try {
            // prefetchSprite must succeed before any SpriteLoader array is read. When it fails the
            // method returns null, unless guard is 179 or lower, in which case
            // IllegalStateException is thrown instead.
            if (!SpriteLoader.prefetchSprite(archive, frame, flags)) {
                if (guard <= 179) {
                    throw new IllegalStateException();
                }
                return null;
            } else {
                // One CachedSprite per loaded frame, with the count taken from
                // SpriteLoader.spriteCount times a constant.
                CachedSprite[] sprites = new CachedSprite[SpriteLoader.spriteCount * 999255503];
                for (int n = 0; n < SpriteLoader.spriteCount * 999255503; n++) {
                    if (guard <= 179) {
                        throw new IllegalStateException();
                    }
                    CachedSprite sprite = sprites[n] = new CachedSprite();
                    // Every sprite gets the same full canvas size from maxWidth and maxHeight,
                    // while its offsets and sub-size place its own pixel rectangle inside that
                    // canvas.
                    sprite.width = -902916329 * SpriteLoader.maxWidth;
                    sprite.height = 1710692445 * SpriteLoader.maxHeight;
                    sprite.xOffset = SpriteLoader.offsetsX[n];
                    sprite.yOffset = SpriteLoader.offsetsY[n];
                    sprite.subWidth = SpriteLoader.widths[n];
                    sprite.subHeight = SpriteMetadata.heights[n];
                    // The pixel count is the sub-rectangle area; a 4 by 3 sub-image gives 12
                    // palette lookups.
                    int count = sprite.subHeight * sprite.subWidth;
                    byte[] pixels = SpriteLoader.pixelData[n];
                    sprite.pixels = new int[count];
                    for (int m = 0; m < count; m++) {
                        if (guard <= 179) {
                            throw new IllegalStateException();
                        }
                        // Masking with 255 turns the signed byte into a palette index from 0 to
                        // 255, so byte -1 selects palette[255] rather than a negative index.
                        int value = pixels[m] & 255;
                        sprite.pixels[m] = SpriteLoader.palette[value];
                    }
                }

                // The loader arrays are released only after every sprite has copied its pixels
                // into its own int array.
                SpriteLoader.releaseArrays();
                return sprites;
            }
        } catch (RuntimeException e) {
            // Runtime failures, such as an index past the end of a loader array, go to
            // ErrorWrapper.wrap with a tag, and whatever it returns is thrown.
            throw ErrorWrapper.wrap(e, "uq.ab(" + ')');
        }
    }

    public static RootData getRootData(Actor playerIn) {
        return playerIn.rootData;
    }

    /**
     * Creates a new JsonContentBuilder from the specified json object.
     */
    public JsonContentBuilder(JSONObject o_json) {
        this.json = o_json;
    }

    /**
     * Creates a new JsonContentBuilder from the specified string.
     */
    public JsonContentBuilder(String jsonContent)
            throws UnsupportedEncodingException {
        // The guard -119 is below 1, so the IllegalStateException checks in parseJson do not fire;
        // the same holds for -121, -12 and -60 used by the byte-based loaders.
        parseJson(this, jsonContent, (byte) -119);
    }

    /**
     * Creates a new JsonContentBuilder from the specified UTF-8 bytes.
     */
    public JsonContentBuilder(byte[] bytes)
            throws UnsupportedEncodingException {
        // The short argument is not read by parseBytes.
        parseBytes(bytes, (short) 255);
    }

    /**
     * Each of the five codec getters returns MediaType.JSON regardless of state, and getCodecFor
     * ignores its flags.
     */
    @Override
    public MediaType getCodecA() {
        return MediaType.JSON;
    }

    @Override
    public MediaType getCodecC() {
        return MediaType.JSON;
    }

    @Override
    public MediaType getCodecD() {
        return MediaType.JSON;
    }

    @Override
    public MediaType getCodecFor(byte flags) {
        try {
            return MediaType.JSON;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.ab(" + ')');
        }
    }

    @Override
    public MediaType getCodecB() {
        return MediaType.JSON;
    }

    /**
     * For a non-null builder this returns its root field directly, the same reference
     * getJsonObject returns.
     */
    public static JSONObject getJsonObjectChecked(JsonContentBuilder cb, int guard) {
        if (cb == null) {
            return cb.getJsonObjectSafe(guard);
        }

        try {
            return cb.json;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.ad(" + ')');
        }
    }

    /**
     * Chooses the parser from the first character only: '{' builds an object, '[' wraps the parsed
     * array under ARRAY_VALUES_KEY, and anything else, including leading whitespace as in " {}",
     * is rejected. An empty string fails earlier, since charAt(0) throws
     * StringIndexOutOfBoundsException.
     */
    void parseJsonString(String jsonContent) throws UnsupportedEncodingException {
        try {
            if (jsonContent.charAt(0) == '{') {
                json = new JSONObject(jsonContent);
            } else if (jsonContent.charAt(0) == '[') {
                JSONArray array = new JSONArray(jsonContent);

                json = new JSONObject();
                json.put(JsonContentBuilder.ARRAY_VALUES_KEY, array);
            } else {
                throw new UnsupportedEncodingException("Invalid JSON passed to the JSON content builder.");
            }
        } catch (JSONException ex) {
            // Only the message is kept, so callers handle one checked exception type for bad
            // input.
            throw new UnsupportedEncodingException(ex.getMessage());
        }
    }

    /**
     * Decodes the bytes straight as UTF-8 text, with no decompression step, and parses them
     * through parseJson with a guard below 1.
     */
    void parseBytes(byte[] gzippedBytes, short unused10)
            throws UnsupportedEncodingException {
        try {
            parseJson(this, new String(gzippedBytes, "UTF-8"), (byte) -121);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.aa(" + ')');
        }
    }

    /**
     * Same path as parseBytes but without the ErrorWrapper step, so a runtime failure propagates
     * unchanged.
     */
    void setBytes(byte[] gzippedBytes) throws UnsupportedEncodingException {
        parseJson(this, new String(gzippedBytes, "UTF-8"), (byte) -12);
    }

    /**
     * Same parsing rules as parseJsonString, but every failure leaves through the outer Throwable
     * catch: runtime failures are first wrapped by ErrorWrapper, UnsupportedEncodingException
     * passes straight out, and both are rethrown by sneakyThrow, so no throws clause is needed. A
     * guard of 1 or more makes the '{' and '[' branches throw IllegalStateException before
     * parsing.
     */
    void parseJsonInternal(String jsonContent, byte guard) {
        try {
            try {
                try {
                    if (jsonContent.charAt(0) == '{') {
                        if (guard >= 1) {
                            throw new IllegalStateException();
                        }
                        json = new JSONObject(jsonContent);
                    } else if (jsonContent.charAt(0) == '[') {
                        if (guard >= 1) {
                            throw new IllegalStateException();
                        }
                        JSONArray array = new JSONArray(jsonContent);

                        json = new JSONObject();
                        json.put(JsonContentBuilder.ARRAY_VALUES_KEY, array);
                    } else {
                        throw new UnsupportedEncodingException("Invalid JSON passed to the JSON content builder.");
                    }
                } catch (JSONException ex) {
                    throw new UnsupportedEncodingException(ex.getMessage());
                }
            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "uq.ap(" + ')');
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same effect as setBytes.
     */
    void loadFromBytes(byte[] gzippedBytes) throws UnsupportedEncodingException {
        parseJson(this, new String(gzippedBytes, "UTF-8"), (byte) -60);
    }

    /**
     * Same first-character rules and exception conversion as parseJsonString.
     */
    void parseJsonLegacy(String s) throws UnsupportedEncodingException {
        try {
            if (s.charAt(0) == '{') {
                json = new JSONObject(s);
            } else if (s.charAt(0) == '[') {
                JSONArray array = new JSONArray(s);

                json = new JSONObject();
                json.put(JsonContentBuilder.ARRAY_VALUES_KEY, array);
            } else {
                throw new UnsupportedEncodingException("Invalid JSON passed to the JSON content builder.");
            }
        } catch (JSONException ex) {
            throw new UnsupportedEncodingException(ex.getMessage());
        }
    }

    public JSONObject getJsonObject() {
        return json;
    }

    /**
     * The int argument is not read; the result is the root field as is.
     */
    public JSONObject getJsonObjectSafe(int ignored) {
        try {
            return json;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.ad(" + ')');
        }
    }

    /**
     * Like encodeBody, a null root gives an empty array, except for one specific guard value that
     * throws IllegalStateException; runtime failures from serialization are wrapped through
     * ErrorWrapper.
     */
    @Override
    public byte[] encodeFrameAt(int guard) throws UnsupportedEncodingException {
        try {
            if (json == null) {
                if (guard == 831852906) {
                    throw new IllegalStateException();
                }
                return new byte[0];
            }

            return json.toString().getBytes("UTF-8");
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.at(" + ')');
        }
    }

    /**
     * Writes the parsed root into cb. UnsupportedEncodingException is checked, so the
     * RuntimeException handler does not catch it and it reaches the caller unwrapped;
     * JSONException is converted to it first, while IllegalStateException and
     * StringIndexOutOfBoundsException are wrapped.
     */
    public static void parseJson(JsonContentBuilder cb, String s, byte guard) throws UnsupportedEncodingException {
        if (cb == null) {
            cb.parseJsonInternal(s, guard);
        }

        try {
            try {
                if (s.charAt(0) == '{') {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    cb.json = new JSONObject(s);
                } else if (s.charAt(0) == '[') {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    JSONArray array = new JSONArray(s);

                    // Wrapping keeps the root an object, so [1,2] is stored as
                    // {"arrayValues":[1,2]} and encodes back in that wrapped form.
                    cb.json = new JSONObject();
                    cb.json.put(JsonContentBuilder.ARRAY_VALUES_KEY, array);
                } else {
                    throw new UnsupportedEncodingException("Invalid JSON passed to the JSON content builder.");
                }
            } catch (JSONException ex) {
                throw new UnsupportedEncodingException(ex.getMessage());
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uq.ap(" + ')');
        }
    }

    public static final int BUFFER_SIZE = 4096;

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged, and T is
     * inferred as RuntimeException at the call site. It never returns normally; the return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
