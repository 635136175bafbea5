/*
 * Wraps a MIME type string and offers shared constants for form-encoded, JSON and plain text
 * bodies; every getter returns the same stored string.
 */
package unnamed;

public class MediaType {

	/**
	 * The constructor is package-private, so code outside this package gets instances only from
	 * the constants or from methods that return them.
	 */
	String mimeType;

	static final MediaType FORM_URLENCODED = new MediaType("application/x-www-form-urlencoded");
	public static final MediaType JSON = new MediaType("application/json");
	static final MediaType TEXT = new MediaType("text/plain");
	static final int maxAge = 360;
	static final int bufferSize = 16;
	
	
	public String getMimeTypeChecked(int flag) {
		try {
			return this.mimeType;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "uw.ab(" + ')');
		}
	}

	public String getMimeType() {
		return mimeType;
	}

	MediaType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Passes the mask3 field, multiplied by a constant, together with the three booleans to
	 * matchesFlags and returns that result.
	 */
	public static boolean validateState(FlagSet flags, boolean primary, boolean secondary, boolean tertiary) {
		return flags.matchesFlags(1821664621 * flags.mask3, primary, secondary, tertiary, -596541243);
	}

	/** The header text of this type; the same stored string getMimeTypeChecked gives. */
	public String headerValue(int flag) {
		return this.getMimeTypeChecked(flag);
	}

	public String getMimeTypeAlt() {
		return mimeType;
	}

	public String getMimeTypeRaw() {
		return mimeType;
	}
}
