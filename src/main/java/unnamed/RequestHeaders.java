/*
 * Builds a set of HTTP request headers and copies them onto a URL connection. One map holds header
 * names and values. A second map holds media types with weights clamped to 0..1, and changes made
 * through this class's quality setters rebuild the Accept header from those weights in comparator
 * order. Authorization and Content-Type are ordinary entries, so a later put with the same name
 * replaces them. Many methods come in several forms that differ only in being static, taking an id
 * that is ignored or checked against a constant, or wrapping runtime exceptions through
 * ExceptionWrapper with a short tag.
 */
package unnamed;

import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class RequestHeaders {

	public static final int BUFFER_SIZE = 8192;
	static final String ACCEPT = "Accept";
	/**
	 * Maps header name to value. The key-checked put methods skip null or empty names and store an
	 * empty string for a null value.
	 */
	final Map headers;
	/**
	 * Maps media type to a Float weight. Each put clamps the weight first, so 1.5 is stored as 1.0
	 * and -0.2 as 0.0, and a type put twice keeps only its latest weight.
	 */
	final Map qualities;
	public static final int MAX_HEADER_LENGTH = 48; 
	public static final String CONTENT_TYPE = "Content-Type";

	static final int MAX_BODY_SIZE = 32768;
	final DecimalFormat qualityFormat;
	static final int MAX_QUALITY_DIGITS = 26;

	/**
	 * setRequestProperty replaces any value the connection already has for a name, and
	 * URLConnection throws IllegalStateException once connected, so call this before connecting.
	 * HashMap order decides the call order, and id is not read.
	 */
	public void applyHeaders(URLConnection httpsConnection, byte id) {
		try {
			for (Map.Entry headerEntry : (Set<Map.Entry>) headers.entrySet()) {
			httpsConnection.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
			}
			} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ab(" + ')');
			}
	}

	/**
	 * Returns the field itself, so edits through it show up in later applies, and Accept rebuilds
	 * overwrite or remove its Accept entry.
	 */
	public Map getHeaderMap(int id) {
		try {
			return headers;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.at(" + ')');
		}
	}

	public static void removeHeaderOf(RequestHeaders requestHeaders, String key) {
		if(requestHeaders == null){
			requestHeaders.buildAcceptHeaderString();
		} else {
		if (key != null && !key.isEmpty()) {
			requestHeaders.headers.remove( key);
			}
		}
	}

	/**
	 * A null or empty key is ignored; for a non-null key an id of -1 throws IllegalStateException,
	 * which the catch wraps.
	 */
	public void putHeader(String key, String value, byte id) {
		try {
			if (key != null) {
				if (id == -1)
					throw new IllegalStateException();
				if (!key.isEmpty()) {
					if (id == -1)
						throw new IllegalStateException();
					headers.put(key, value != null ? value : "");
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ag(" + ')');
		}
	}

	/**
	 * Removing first means an empty quality map leaves no Accept header rather than an empty one;
	 * a value put by hand under that name is replaced here.
	 */
	void refreshAcceptHeader() {
		headers.remove(ACCEPT);
		if (!qualities.isEmpty()) {
			headers.put(ACCEPT, buildAcceptHeaderOf(this, 1662532201));
		}
	}

	public void removeContentType(byte id) {
		try {
			headers.remove(CONTENT_TYPE);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ac(" + ')');
		}
	}

	// Internal setQualityWeight method - uses refreshAcceptHeaderOf
	void setQualityWeight(MediaType type, float weight) {
		// Rebuilding right after the put keeps the Accept header in step with the map.
		qualities.put(type, Math.max(0.0f, Math.min(1.0f, weight)));
		refreshAcceptHeaderOf(this, 1131308380);
	}

	/**
	 * When qualities is not empty, an id at or below the threshold throws after Accept was already
	 * removed, so the header is left absent and the wrapped exception propagates.
	 */
	public static void refreshAcceptHeaderOf(RequestHeaders requestHeaders, int id) {
		if(requestHeaders == null){
			requestHeaders.refreshAcceptHeaderInt(id);
		}
		
		try {
			requestHeaders.headers.remove(ACCEPT);
			if (!requestHeaders.qualities.isEmpty()) {
				if(id <= -1658021626) throw new IllegalStateException();
				requestHeaders.headers.put(ACCEPT, buildAcceptHeaderOf(requestHeaders, 1662532201));
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ad(" + ')');
		}
	}

	/**
	 * Entries are copied, sorted by QualityComparator and joined with commas; a weight of exactly
	 * 1.0 adds no q parameter. Types rendered as a and b with weights 1.0 and 0.5 give "a,b;q=0.5"
	 * when the comparator puts a first. The result is returned, not stored.
	 */
	public static String buildQualityHeader(RequestHeaders requestHeaders) {
		List entries = new ArrayList(requestHeaders.qualities.entrySet());
		Collections.sort(entries, new QualityComparator(requestHeaders));
		StringBuilder builder = new StringBuilder();
		for (Map.Entry entry : (List<Map.Entry>) entries) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(((MediaType) entry.getKey()).headerValue(2120847028));
			float quality = ((Float) entry.getValue()).floatValue();
			if (quality < 1.0f) {
				// qualityFormat keeps at most two fraction digits: 0.333 becomes "0.33". It uses
				// root locale symbols, so the decimal separator is always a dot.
				String formattedQuality = requestHeaders.qualityFormat.format(quality);
				builder.append(";q=").append(formattedQuality);
			}
		}
		return builder.toString();
	}

	/**
	 * Sets Authorization with the BASIC scheme through applyAuthorization; the id argument is not
	 * read.
	 */
	public void setBasicAuth(String credentials, int id) {
		try {
			applyAuthorization(AuthScheme.BASIC, credentials, 1068980034);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.af(" + ')');
		}
	}

	/**
	 * The rebuild id lies above the threshold, so its check passes.
	 */
	void putQuality(MediaType type, float weight, byte id) {
		try {
			qualities.put(type, Math.max(0.0f, Math.min(1.0f, weight)));
			refreshAcceptHeaderOf(this, 569557150);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ap(" + ')');
		}
	}

	/**
	 * String.format joins scheme name and credentials with one space; null credentials become the
	 * text "null", and the header replaces any earlier Authorization.
	 */
	void setAuthorizationFrom(AuthScheme scheme, String credentials) {
		putHeader("Authorization", String.format("%s %s", scheme.schemeName(-1662597958), credentials), (byte)-5);
	}

	/**
	 * Same copy as applyHeaders for an HTTPS connection, without exception wrapping.
	 */
	public void applyHeadersTo(HttpsURLConnection httpsConnection) {
		
		for (Map.Entry headerEntry : (Set<Map.Entry>) headers.entrySet()) {
			httpsConnection.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
		}
	}

	/**
	 * A null key does nothing whatever the id. For a non-null key the id must equal a fixed
	 * constant, even when the key is empty, or IllegalStateException is thrown and wrapped.
	 */
	public static void removeHeaderKey( RequestHeaders requestHeaders, String key, int id) {
		if(requestHeaders == null){
			requestHeaders.removeHeaderChecked( key, id);
		}
		
		try {
			if (key != null) {
				if(id != -472325101)
					throw new IllegalStateException();
				if (!key.isEmpty()) {
					if(id != -472325101)
						throw new IllegalStateException();
					requestHeaders.headers.remove( key);			
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.aj(" + ')');
		}
	}

	/**
	 * For a non-null instance this matches addHeader: null or empty keys are skipped and a null
	 * value becomes an empty string.
	 */
	public static void putHeaderOf(RequestHeaders requestHeaders, String key, String value) {
		if(requestHeaders == null) {
			requestHeaders.setBasicAuthToken(key);
		} else {
			if (key != null && !key.isEmpty()) {
				requestHeaders.headers.put(key, value != null ? value : "");
			}
		}
	}

	public void applyHeadersOnConnection(HttpsURLConnection httpsConnection) {
		for (Map.Entry headerEntry : (Set<Map.Entry>) headers.entrySet()) {
			httpsConnection.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
		}
	}

	public static void applyHeadersStatic(RequestHeaders requestHeaders, HttpsURLConnection httpsConnection) {
		for (Map.Entry headerEntry : (Set<Map.Entry>) requestHeaders.headers.entrySet()) {
			httpsConnection.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
		}
	}

	public Map getHeaders() {
		return headers;
	}

	/**
	 * Id 20 passes putHeader's -1 check.
	 */
	public static void setAuthorization(RequestHeaders requestHeaders, AuthScheme authScheme, String credentials) {
		if(requestHeaders == null){
			requestHeaders.setAuthorizationFrom(authScheme, credentials);
		}
		requestHeaders.putHeader("Authorization", String.format("%s %s", authScheme.schemeName(-1960449823), credentials), (byte)20);
	}

	/**
	 * Builds the value like setAuthorizationFrom and stores it through putHeader with an id that
	 * passes its check.
	 */
	void applyAuthorization(AuthScheme scheme, String credentials, int id) {
		try {
			putHeader("Authorization", String.format("%s %s", scheme.schemeName(-1980511632), credentials), (byte)17);
	} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ah(" + ')');
		}
	}

	/**
	 * A repeated type replaces its weight, so each type appears once in Accept.
	 */
	public static void setQualityOf(RequestHeaders requestHeaders, MediaType type, float weight) {
		requestHeaders.qualities.put(type, Math.max(0.0f, Math.min(1.0f, weight)));
		refreshAcceptHeaderOf(requestHeaders, 1981316432);
	}

	/**
	 * Like addHeaderValue and setHeader, a second call with the same key overwrites the first
	 * value rather than adding another.
	 */
	public void addHeader(String key, String value) {
		if (key != null && !key.isEmpty()) {
			headers.put(key, value != null ? value : "");
		}
	}

	public void addHeaderValue(String key, String value) {
		if (key != null && !key.isEmpty()) {
			headers.put(key, value != null ? value : "");
		}
	}

	public void setHeader(String key, String value) {
		if (key != null && !key.isEmpty()) {
			headers.put(key, value != null ? value : "");
		}
	}

	public void removeHeader(String key) {
		if (key != null && !key.isEmpty()) {
			headers.remove( key);
		}
	}

	/**
	 * Same assembly as buildQualityHeader.
	 */
	public static String buildAcceptHeader(RequestHeaders requestHeaders) {
		List entries = new ArrayList(requestHeaders.qualities.entrySet());
		Collections.sort(entries, new QualityComparator(requestHeaders));
		StringBuilder builder = new StringBuilder();
		for (Map.Entry entry : (List<Map.Entry>) entries) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(((MediaType) entry.getKey()).headerValue(2120847028));
			float quality = ((Float) entry.getValue()).floatValue();
			if (quality < 1.0f) {
				String formattedQuality = requestHeaders.qualityFormat.format(quality);
				builder.append(";q=").append(formattedQuality);
			}
		}
		return builder.toString();	}

	public void setBasicAuthToken(String credentials) {
		applyAuthorization(AuthScheme.BASIC, credentials, 2136086583);
	}

	public void setBearerAuth(String credentials, int id) {
		try {
			applyAuthorization(AuthScheme.BEARER, credentials, 1719850640);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ae(" + ')');
		}
	}

	public void setBearerAuthToken(String credentials) {
		applyAuthorization(AuthScheme.BEARER, credentials, 1408730015);
	}

	/**
	 * The id check sits inside the loop, so with no qualities this returns an empty string for any
	 * id; with entries, any other id throws and is wrapped.
	 */
	public static String buildAcceptHeaderOf(RequestHeaders requestHeaders, int id) {
		if(requestHeaders == null) {
			return requestHeaders.buildAcceptHeaderInt(id);
		}
		try {
			List entries = new ArrayList(requestHeaders.qualities.entrySet());
			Collections.sort(entries, new QualityComparator(requestHeaders));
			StringBuilder builder = new StringBuilder();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				if(id != 1662532201)
					throw new IllegalStateException();
				Map.Entry entry = (Map.Entry) iterator.next();
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(((MediaType) entry.getKey()).headerValue(2120847028));
				float quality = ((Float) entry.getValue()).floatValue();
				if (quality < 1.0f) {
					if(id != 1662532201)
						throw new IllegalStateException();
					String formattedQuality = requestHeaders.qualityFormat.format(quality);
					builder.append(";q=").append(formattedQuality);
				}
			}
			return builder.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.av(" + ')');
		}
	}

	/**
	 * Replaces any earlier Content-Type; no key or null-value checks apply here.
	 */
	public void setContentType(MediaType mediaType) {
		headers.put(CONTENT_TYPE, mediaType.headerValue(2120847028));
	}

	
	public static void removeHeaderFrom(RequestHeaders requestHeaders, String key) {
		if(requestHeaders == null)
			requestHeaders.removeContentTypeHeader();
		else 
			if (null != key && !key.isEmpty()) {
				requestHeaders.headers.remove( key);
			}
	}
	
	/**
	 * Both maps start empty, so no Accept header exists until a quality is put; the one formatter
	 * built here serves every Accept build.
	 */
	public RequestHeaders(){
		headers = new HashMap();
		qualities = new HashMap();
		this.qualityFormat = new DecimalFormat();
		qualityFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
		qualityFormat.setMaximumFractionDigits(2);
	}

	public  void removeContentTypeHeader() {
		headers.remove( CONTENT_TYPE);
	}

	/**
	 * For a non-null instance this stores a Bearer Authorization built from credentials; it
	 * removes nothing.
	 */
	public static void removeAuthorization(RequestHeaders requestHeaders, String credentials) {
		if(requestHeaders == null)
			requestHeaders.addHeaderValue(credentials, credentials);
			else
		requestHeaders.applyAuthorization(AuthScheme.BEARER, credentials, -1386968455);	
	}

	public static void setContentTypeOf(RequestHeaders requestHeaders, MediaType mediaType, byte id) {
		if(requestHeaders == null)
			requestHeaders.putContentType(mediaType, id);
		else
			try {
			requestHeaders.headers.put(CONTENT_TYPE, mediaType.headerValue(2120847028));
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "sj.aq(" + ')');
			}
	}

	/**
	 * A weight of 1.0 puts the type in Accept with no q parameter; addAcceptTypeDefault and
	 * addAcceptTypeChecked do the same, the latter wrapping failures.
	 */
	public void addAcceptType(MediaType mediaType) {
		putQuality(mediaType, 1.0f, (byte)0);
	}

	public void addAcceptTypeDefault(MediaType type) {
		putQuality( type, 1.0f, (byte)0);
	}

	void setQualityAndRefresh(MediaType type, float weight) {
		qualities.put( type, Math.max(0.0f, Math.min(1.0f, weight)));
		refreshAcceptHeaderOf(this, 699705574);
	}

	public void setContentTypeFrom( MediaType type) {
		headers.put( CONTENT_TYPE, type.headerValue(2120847028));
	}

	public void addAcceptTypeChecked(MediaType mediaType, byte id) {
		try{
			putQuality(mediaType, 1.0f, (byte)0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.aa(" + ')');
		}
	}

	/**
	 * Same rebuild as refreshAcceptHeader.
	 */
	void syncAcceptHeader() {
		headers.remove( ACCEPT);
		if (!qualities.isEmpty()) {
			headers.put( ACCEPT, buildAcceptHeaderOf(this, 1662532201));
		}
	}

	/**
	 * Instance form of buildQualityHeader.
	 */
	String buildAcceptHeaderString() {
		List entries = new ArrayList(qualities.entrySet());
		Collections.sort(entries, new QualityComparator(this));
		StringBuilder builder = new StringBuilder();
		for (Map.Entry entry : (List<Map.Entry>) entries) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(((MediaType) entry.getKey()).headerValue(2120847028));
			float quality = ((Float) entry.getValue()).floatValue();
			if (quality < 1.0f) {
				String formattedQuality = qualityFormat.format(quality);
				builder.append(";q=").append(formattedQuality);
			}
		}
		return builder.toString();
	}

	/**
	 * Same id and key rules as removeHeaderKey, applied to this instance.
	 */
	public void removeHeaderChecked(String key, int id) {
		try {
			if (key != null) {
				if(id != -472325101)
					throw new IllegalStateException();
				if (!key.isEmpty()) {
					if(id != -472325101)
						throw new IllegalStateException();
					headers.remove( key);			
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.aj(" + ')');
		}		
	}

	public void putContentType(MediaType mediaType, byte id) {
		try {
			headers.put( CONTENT_TYPE, mediaType.headerValue(2120847028));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.aq(" + ')');
		}
	}

	/**
	 * Instance form of refreshAcceptHeaderOf, with the same threshold and the same removal before
	 * the check.
	 */
	void refreshAcceptHeaderInt(int id) {
		try {
			headers.remove(ACCEPT);
			if (!qualities.isEmpty()) {
				if(id <= -1658021626) throw new IllegalStateException();
				headers.put(ACCEPT, buildAcceptHeaderOf(this, 1662532201));
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.ad(" + ')');
		}
		
	}

	/**
	 * Instance form of buildAcceptHeaderOf; an empty quality map likewise yields an empty string
	 * for any id.
	 */
	String buildAcceptHeaderInt(int id) {
		try {
			List entries = new ArrayList(qualities.entrySet());
			Collections.sort(entries, new QualityComparator(this));
			StringBuilder builder = new StringBuilder();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				if(id != 1662532201)
					throw new IllegalStateException();
				Map.Entry entry = (Map.Entry) iterator.next();
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(((MediaType) entry.getKey()).headerValue(2120847028));
				float quality = ((Float) entry.getValue()).floatValue();
				if (quality < 1.0f) {
					if(id != 1662532201)
						throw new IllegalStateException();
					String formattedQuality = qualityFormat.format(quality);
					builder.append(";q=").append(formattedQuality);
				}
			}
			return builder.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sj.av(" + ')');
		}
	}
}
