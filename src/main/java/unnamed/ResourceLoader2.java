/*
 * Fetches a versioned JSON resource through a ResourceLoader, or parses one from a string, and
 * exposes its parsed contents: entries, sections, layers, title, float data and string and integer
 * parameters. A caller first starts a request with requestLoad, requestLoadAlt or loadFromUrl,
 * then calls poll, tick, update or continueLoad repeatedly. Each of these dispatches on the
 * decoded state, either parsing the finished response or checking the per-entry sub-requests. A
 * JSON version below 2 is loaded into the existing data object, while version 2 builds a new one
 * through ParserFactory using the stored key. Progress and failure are recorded only in the
 * encoded state field, and the getters assume data is non-null.
 */
package unnamed;

import java.awt.Graphics;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class ResourceLoader2 {
	public static final int STATE_V2 = 2;
	static final int STATE_PENDING = 6;
	public static final int NO_VALUE = -1;
	static final int STATE_READY = 5;
	static final int STATE_IDLE = 0;
	static final int STATE_FAILED = 7;
	static final int BUFFER_SIZE = 35;
	public static Archive instance;
	static Slot[] slots;
	// stored encoded; the real value is read by multiplying with 1853794027
	int state;
	String url;
	/**
	 * Request whose response is being waited on; null when nothing is pending, so the parse
	 * methods do nothing until a request is queued.
	 */
	ResourceRequest source;
	/**
	 * Passed to the version-2 builder when it creates data; set only when a request is given a
	 * non-empty key.
	 */
	String key;
	/**
	 * Parsed contents that every getter reads; version-below-2 responses load into this existing
	 * object, so it must already be set for them.
	 */
	Song data;
	AppContext context;
	String name;
	// stored encoded; the real value is read by multiplying with -280667347
	int version;

	public float[] getFloatData() {
		return data.floatData;
	}

	/**
	 * Copies the other loader's settings and parsed data reference but leaves source null, so the
	 * copy never polls the other's pending request.
	 */
	public ResourceLoader2(ResourceLoader2 other) {
		// Same starting values as the default constructor, so passing null yields a fresh loader.
		state = 813444669;
		version = 0;
		if (other == null) {
			return;
		}
		context = other.context;
		data = other.data;
		state = other.state * 1;
		url = other.url;
		name = other.name;
		key = other.key;
		source = null;
		version = other.version * 1;
	}

	/**
	 * Runs the same two-pass check as verifyEntries, without the tag wrapping: wait while any
	 * entry request is running, then choose a state by whether any entry delivered bytes.
	 */
	void checkReadiness() {
		Iterator iterator1 = data.entries.iterator();
		while (iterator1.hasNext()) {
			SourceEntry entry = (SourceEntry) iterator1.next();
			// One unfinished request is enough to leave the state unchanged; the next poll repeats
			// the scan.
			if (entry.request != null && !entry.request.isDone(-751614083)) {
				return;
			}
		}
		for (Iterator iterator2 = data.entries.iterator(); iterator2.hasNext();) {
			SourceEntry entry = (SourceEntry) iterator2.next();
			if (entry.request != null) {
				byte[] bytes = entry.request.getData(-1399006043);
				// Entries with no request or with null or zero-length data are skipped; the first
				// one with bytes decides the state.
				if (null != bytes && bytes.length > 0) {
					state = -1626889338;
					return;
				}
			}
		}
		// Reached only when every request is finished and none gave bytes; the source is dropped
		// before the state is set.
		clearSource(-2012077760);
		state = 227743951;
	}

	/**
	 * Queues a request for url and returns true; returns false for a null or empty url, a null
	 * loader, or a malformed URL. i3 equal to 106906961 throws instead, and any other value
	 * proceeds.
	 */
	public boolean loadFromUrl(String url, String key, ResourceLoader loader,
			int i3) {
		try {
			if (url != null) {
				if (i3 == 106906961) {
					throw new IllegalStateException();
				}
				if (!url.isEmpty()) {
					if (loader == null) {
						if (i3 == 106906961) {
							throw new IllegalStateException();
						}
						return false;
					}
					// Drops any earlier request before the new one replaces it.
					clearSource(543526711);
					try {
						this.url = url;
						source = loader.queueRequestWith(new URL(this.url),
								-354422057);
						// Zero decodes to zero under any multiplier, so the dispatchers next route
						// to processResponse.
						state = 0;
					} catch (MalformedURLException ex) {
						clearSource(-1893435429);
						state = 1041188620;
						return false;
					}
					// An empty key keeps whatever key was stored before.
					if (!key.isEmpty()) {
						if (i3 == 106906961) {
							throw new IllegalStateException();
						}
						this.key = key;
					}
					return true;
				}
				if (i3 == 106906961) {
					throw new IllegalStateException();
				}
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.at(" + ')');
		}
	}

	/**
	 * Decoded state 1 checks the entry requests, state 0 parses the main response, and any other
	 * state does nothing; any RuntimeException is rethrown through ExceptionWrapper.wrap with a
	 * tag.
	 */
	public void continueLoad(ResourceLoader loader, int i2) {
		try {
			switch (state * 1853794027) {
			case 1: // '\001'
				verifyEntries(1229800183);
				break;

			case 0: // '\0'
				processResponse(loader, (byte) -17);
				break;
			}
			return;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.aj(" + ')');
		}
	}

	public static boolean isLoaded(ResourceLoader2 resourceloader2) {
		return resourceloader2.data != null;
	}

	/**
	 * Returns the decoded state; the argument is not used.
	 */
	public int getState(int i1) {
		try {
			return 1853794027 * state;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ah(" + ')');
		}
	}

	public int getStateCode() {
		return 754486864 * state;
	}

	/**
	 * Returns null both for an absent key and for a key mapped to null.
	 */
	public String getString(String s, byte byte0) {
		try {
			return data.stringParams.containsKey(s) ? (String) data.stringParams.get(s) : null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.aq(" + ')');
		}
	}

	public ResourceLoader2() {
		state = 813444669;
		version = 0;
	}

	public ArrayList getSections() {
		return data.sections;
	}

	public ArrayList getLayers(int i1) {
		try {
			return data.layers;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ap(" + ')');
		}
	}

	public String getTitle(byte byte0) {
		try {
			return data.title;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ad(" + ')');
		}
	}

	public float[] getFloats(int i1) {
		try {
			return data.floatData;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.av(" + ')');
		}
	}

	public ArrayList getSectionItems() {
		return data.sections;
	}

	/**
	 * Forgets the pending request; the argument has no effect.
	 */
	void clearSource(int i1) {
		try {
			source = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ar(" + ')');
		}
	}

	/**
	 * Same dispatch as continueLoad, but exceptions propagate unwrapped.
	 */
	public void update(ResourceLoader loader) {
		switch (state * 1853794027) {
		case 1: // '\001'
			verifyEntries(444374922);
			break;

		case 0: // '\0'
			processResponse(loader, (byte) -9);
			break;
		}
	}

	/**
	 * Two passes over data.entries: the first returns while any entry request is still running,
	 * the second looks for one that produced bytes. i1 equal to -225185621 throws, and any other
	 * value proceeds.
	 */
	void verifyEntries(int i1) {
		try {
			Iterator iterator1 = data.entries.iterator();
			while (iterator1.hasNext()) {
				if (i1 == -225185621) {
					throw new IllegalStateException();
				}
				SourceEntry entry = (SourceEntry) iterator1.next();
				// Unfinished requests leave the state as it was, so repeated polling waits here.
				if (entry.request != null && !entry.request.isDone(-1842540375)) {
					if (i1 == -225185621) {
						throw new IllegalStateException();
					}
					return;
				}
			}
			Iterator iterator2 = data.entries.iterator();
			while (iterator2.hasNext()) {
				if (i1 == -225185621) {
					throw new IllegalStateException();
				}
				SourceEntry entry = (SourceEntry) iterator2.next();
				if (entry.request != null) {
					if (i1 == -225185621) {
						throw new IllegalStateException();
					}
					byte[] bytes = entry.request.getData(1556656165);
					// Zero-length data counts as no data.
					if (null != bytes && bytes.length > 0) {
						if (i1 == -225185621) {
							throw new IllegalStateException();
						}
						state = -1626889338;
						return;
					}
				}
			}
			// Every request finished without bytes, so the source is dropped and the alternate
			// state is recorded.
			clearSource(-1342907983);
			state = 227743951;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.au(" + ')');
		}
	}

	/**
	 * Draws the buffer image at (i2, j2) with the component as image observer; if drawing throws,
	 * the component is asked to repaint instead.
	 */
	public static void drawImage(MainBuffer buffer, Graphics cv, int i2, int j2) {
		try {
			cv.drawImage(buffer.image, i2, j2, buffer.component);
		} catch (Exception _ex) {
			buffer.component.repaint();
		}
	}

	public AppContext getContext() {
		return context;
	}

	/**
	 * Same parse as parseSource: only acts once source is done, then decodes JSON, reads its
	 * version and picks a parser.
	 */
	void parseResponse(ResourceLoader loader) {
		if (source != null && source.isDone(-64926259)) {
			byte[] bytes = source.getData(-1281323429);
			// A finished request with null data records the fetch-failure state and drops the
			// request.
			if (bytes == null) {
				clearSource(-734026970);
				state = 1041188620;
				return;
			}
			try {
				JSONObject jsonobject = JsonContentBuilder
						.getJsonObjectChecked(new JsonContentBuilder(bytes),
								120767190);
				// A null object returns without clearing source, so the next call parses the same
				// bytes again.
				if (null == jsonobject) {
					return;
				}
				try {
					// A missing or non-integer version field lands in the catch and records the
					// parse-failure state.
					version = jsonobject.getInt("version") * 158510245;
				} catch (Exception _ex) {
					clearSource(312007418);
					state = -585700718;
					return;
				}
				// Versions below 2, including 0 and negatives, go through data.load, which needs
				// data already set.
				if (-280667347 * version < 2) {
					if (!data.load(jsonobject, version * -280667347, loader,
							1467057881)) {
						state = -585700718;
					}
				} else if (2 == version * -280667347) {
					LongIntSorter longintsorter = ParserFactory
							.create(688283205);
					longintsorter.load(jsonobject, version
							* -280667347, loader, 1597248298);
					data = longintsorter.build(key, 1795555270);
					if (null != data) {
						verifyEntries(69813699);
						state = -813444669;
					} else {
						state = -1399145387;
					}
				}
			} catch (UnsupportedEncodingException _ex) {
				clearSource(432692189);
				state = -585700718;
				return;
			}
			// Runs after either branch whenever data is non-null, so it decides the final state:
			// the multiplier is taken once for non-empty entries and twice for empty ones. A
			// version above 2 takes neither branch and leaves the outcome to whatever data already
			// held.
			if (null != data) {
				@SuppressWarnings("unchecked")
				ArrayList arraylist = data.entries;
				state = (arraylist.isEmpty() ? 2 : 1) * -813444669;
			}
			// Clearing here stops the next poll from parsing the same response again.
			source = null;
		}
	}

	/**
	 * Starts a request like loadFromUrl, without the guard argument and without exception
	 * wrapping; returns false for a null or empty url, a null loader or a malformed URL.
	 */
	public boolean requestLoad(String s, String s1, ResourceLoader loader) {
		if (s == null || s.isEmpty())
			return false;
		if (loader == null)
			return false;
		clearSource(-1304269560);
		try {
			url = s;	
			source = loader.queueRequestWith(new URL(url), -2004950073);
			state = 0;
		} catch (MalformedURLException _ex) {
			clearSource(-95982429);
			state = 1041188620;
			return false;
		}
		// An empty s1 keeps the earlier key.
		if (!s1.isEmpty())
			key = s1;
		return true;
	}

	/**
	 * Same steps and results as requestLoad.
	 */
	public boolean requestLoadAlt(String s, String s1, ResourceLoader loader) {
		if (s == null || s.isEmpty())
			return false;
		if (loader == null)
			return false;
		clearSource(-1364196269);
		try {
			url = s;
			source = loader.queueRequestWith(new URL(url), -1566293578);
			state = 0;
		} catch (MalformedURLException _ex) {
			clearSource(-2133104767);
			state = 1041188620;
			return false;
		}
		if (!s1.isEmpty())
			key = s1;
		return true;
	}

	public String describeData(byte byte0) {
		try {
			return Song.describe(data, -2087866826);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.as(" + ')');
		}
	}

	/**
	 * Each call creates a new context, replacing the previous one, and configures it with the name
	 * and the two other strings.
	 */
	public void setup(String s, String s1, String s22) {
		context = AppBootstrap.createContext((byte) -9);
		name = s;
		AppContext.configure(context, name, s1, s22, 981206450);
	}

	/**
	 * Same dispatch as update.
	 */
	public void poll(ResourceLoader loader) {
		switch (state * 1853794027) {
		case 1: // '\001'
			verifyEntries(580305271);
			break;

		case 0: // '\0'
			processResponse(loader, (byte) -75);
			break;
		}
	}

	public void tick(ResourceLoader loader) {
		switch (state * 1853794027) {
		case 1: // '\001'
			verifyEntries(1941839918);
			break;

		case 0: // '\0'
			processResponse(loader, (byte) -68);
			break;
		}
	}

	public void setupChecked(String s, String s1, String s2, int k2) {
		try {
			context = AppBootstrap.createContext((byte) -102);
			name = s;
			AppContext.configure(context, name, s1, s2, -161779827);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ag(" + ')');
		}
	}

	/**
	 * A missing key gives -1, so a stored -1 cannot be told apart from an absent one.
	 */
	public int getIntParam(String s) {
		return data.intParams.containsKey(s) ? ((Integer) data.intParams.get(s)).intValue()
				: -1;
	}

	public String getStringParam(String s) {
		return data.stringParams.containsKey(s) ? (String) data.stringParams.get(s) : null;
	}

	public String describe() {
		return Song.describe(data,
				-1527819213);
	}

	public int getIntValue(String s, int i1) {
		try {
			return data.intParams.containsKey(s) ? ((Integer) data.intParams.get(s)).intValue() : -1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ae(" + ')');
		}
	}

	public ArrayList getEntries() {
		return data.entries;
	}

	public ArrayList getEntryList() {
		return data.entries;
	}

	public ArrayList listEntries(int i1) {
		try {
			return data.entries;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ac(" + ')');
		}
	}

	public String lookupString(String s) {
		return data.stringParams.containsKey(s) ? (String) data.stringParams.get(s) : null;
	}

	/**
	 * Static form of parseResponse acting on the given loader's fields.
	 */
	public static void parseInto(ResourceLoader2 resourceloader2, ResourceLoader loader) {
		if (resourceloader2.source != null && resourceloader2.source.isDone(717417036)) {
			byte[] bytes = resourceloader2.source.getData(2097803703);
			if (bytes == null) {
				resourceloader2.clearSource(-2100840568);
				resourceloader2.state = 1041188620;
				return;
			}
			try {
				JSONObject jsonobject = JsonContentBuilder
						.getJsonObjectChecked(new JsonContentBuilder(bytes),
								120767190);
				if (null == jsonobject) {
					return;
				}
				try {
					resourceloader2.version = jsonobject.getInt("version")
							* 158510245;
				} catch (Exception _ex) {
					resourceloader2.clearSource(-424226957);
					resourceloader2.state = -585700718;
					return;
				}
				if (-280667347 * resourceloader2.version < 2) {
					if (!resourceloader2.data.load(jsonobject,
							resourceloader2.version * -280667347, loader,
							1467057881)) {
						resourceloader2.state = -585700718;
					}
				} else if (2 == resourceloader2.version * -280667347) {
					LongIntSorter longintsorter = ParserFactory
							.create(-140351092);
					longintsorter.load(jsonobject,
							resourceloader2.version * -280667347, loader,
							1597248298);
					resourceloader2.data = longintsorter
							.build(resourceloader2.key, 1795555270);
					if (null != resourceloader2.data) {
						resourceloader2.verifyEntries(1407604399);
						resourceloader2.state = -813444669;
					} else {
						resourceloader2.state = -1399145387;
					}
				}
			} catch (UnsupportedEncodingException _ex) {
				resourceloader2.clearSource(-1327689072);
				resourceloader2.state = -585700718;
				return;
			}
			if (null != resourceloader2.data) {
				@SuppressWarnings("unchecked")
				ArrayList arraylist = resourceloader2.data.entries;
				resourceloader2.state = (arraylist.isEmpty() ? 2 : 1)
						* -813444669;
			}
			resourceloader2.source = null;
		}
	}

	public String getLabel() {
		return data.title;
	}

	public float[] getFloatValues() {
		return data.floatData;
	}

	/**
	 * Parses s (encoded with the platform default charset) directly, with no request involved, and
	 * always loads into the existing data whatever the version. Returns true when the decoded
	 * state ends below 3; byte0 equal to 88 throws on several paths.
	 */
	public boolean parseString(String s, ResourceLoader loader, byte byte0) {
		try {
			try {
				JSONObject jsonobject = JsonContentBuilder
						.getJsonObjectChecked(new JsonContentBuilder(s
								.getBytes()), 120767190);
				try {
					version = jsonobject.getInt("version") * 158510245;
				} catch (Exception _ex) {
					clearSource(-1285607431);
					state = -585700718;
					return false;
				}
				// A failed load records the failure state, but the emptiness check below then sets
				// the state again.
				if (!data.load(jsonobject, version * -280667347, loader,
						1467057881)) {
					if (byte0 == 88) {
						throw new IllegalStateException();
					}
					state = -585700718;
				}
				@SuppressWarnings("unchecked")
				ArrayList arraylist = data.entries;
				int i;
				if (!arraylist.isEmpty()) {
					if (byte0 == 88) {
						throw new IllegalStateException();
					}
					i = 1;
				} else {
					i = 2;
				}
				// Multiplier once for non-empty entries, twice for empty ones; this value replaces
				// the state set after a failed load.
				state = i * -813444669;
			} catch (UnsupportedEncodingException _ex) {
				state = -585700718;
			}
			boolean flag;
			// For example, state set from empty entries is twice the multiplier and is checked
			// against 3 after decoding.
			if (state * 1853794027 < 3) {
				if (byte0 == 88) {
					throw new IllegalStateException();
				}
				flag = true;
			} else {
				flag = false;
			}
			return flag;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ak(" + ')');
		}
	}

	/**
	 * Static form of parseString without the guard byte or wrapping.
	 */
	public static boolean parseStringInto(ResourceLoader2 resourceloader2, String s, ResourceLoader loader) {
		if (resourceloader2 == null)
			resourceloader2.getFloatData();
		try {
			JSONObject jsonobject = JsonContentBuilder.getJsonObjectChecked(
					new JsonContentBuilder(s.getBytes()), 120767190);
			try {
				resourceloader2.version = jsonobject.getInt("version") * 158510245;
			} catch (Exception _ex) {
				resourceloader2.clearSource(153493229);
				resourceloader2.state = -585700718;
				return false;
			}
			if (!resourceloader2.data.load(jsonobject,
					resourceloader2.version * -280667347, loader, 1467057881)) {
				resourceloader2.state = -585700718;
			}
			@SuppressWarnings("unchecked")
			ArrayList arraylist = resourceloader2.data.entries;
			resourceloader2.state = (arraylist.isEmpty() ? 2 : 1) * -813444669;
		} catch (UnsupportedEncodingException _ex) {
			resourceloader2.state = -585700718;
		}
		return resourceloader2.state * 1853794027 < 3;
	}

	public String getSummary() {
		return Song.describe(data, -1989853274);
	}

	/**
	 * The parse step used by the dispatchers: waits for source, decodes the JSON, reads its
	 * version, then loads or builds data. With byte0 below 2, as every dispatcher passes,
	 * unfinished or unparsable input returns quietly; with byte0 of 2 or more those paths throw.
	 */
	void processResponse(ResourceLoader loader, byte byte0) {
		try {
			if (source != null) {
				if (!source.isDone(1433896579)) {
					if (byte0 < 2) {
						return;
					}
					throw new IllegalStateException();
				}
				byte abyte0[] = source.getData(-762963087);
				// Null data from a finished request records the fetch-failure state and drops the
				// request.
				if (abyte0 == null) {
					clearSource(76628131);
					state = 1041188620;
					return;
				}
				try {
					JSONObject jsonobject = JsonContentBuilder
							.getJsonObjectChecked(new JsonContentBuilder(
									abyte0), 120767190);
					// The source is kept, so the same bytes are tried again on the next call.
					if (null == jsonobject) {
						if (byte0 < 2) {
							return;
						}
						throw new IllegalStateException();
					}
					try {
						version = jsonobject.getInt("version") * 158510245;
					} catch (Exception _ex) {
						clearSource(-1225806492);
						state = -585700718;
						return;
					}
					if (-280667347 * version < 2) {
						// Version-below-2 data is only loaded on the quiet path; otherwise this
						// throws before load is reached.
						if (byte0 >= 2) {
							throw new IllegalStateException();
						}
						if (!data.load(jsonobject,
								version * -280667347, loader, 1467057881)) {
							state = -585700718;
						}
					} else if (2 == version * -280667347) {
						LongIntSorter longintsorter = ParserFactory
								.create(-965265730);
						longintsorter.load(jsonobject, version
								* -280667347, loader, 1597248298);
						// The build uses the stored key; if it yields null the failure state is
						// set and the emptiness check below is skipped.
						data = longintsorter.build(key, 1795555270);
						if (null != data) {
							if (byte0 < 2) {
								verifyEntries(1803405571);
								state = -813444669;
							} else {
								throw new IllegalStateException();
							}
						} else {
							state = -1399145387;
						}
					}
				} catch (UnsupportedEncodingException _ex) {
					clearSource(-2128795691);
					state = -585700718;
					return;
				}
				// Decides the final state whenever data is non-null after either branch, based on
				// whether any entries exist.
				if (null != data) {
					if (byte0 < 2) {
						@SuppressWarnings("unchecked")
						ArrayList arraylist = data.entries;
						state = (arraylist.isEmpty() ? 2 : 1)
								* -813444669;
					} else {
						throw new IllegalStateException();
					}
				}
				// Dropping the finished request ensures it is parsed only once.
				source = null;
				return;
			}
			// With no request queued there is nothing to parse.
			if (byte0 < 2)
				return;
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.az(" + ')');
		}
	}

	public AppContext getCurrentContext(short word0) {
		try {
			return context;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.ab(" + ')');
		}
	}

	/**
	 * Same parse sequence as parseResponse, ending with the same emptiness-based state and cleared
	 * source.
	 */
	void parseSource(ResourceLoader loader) {
		if (source != null && source.isDone(756139938)) {
			byte abyte0[] = source.getData(2120950191);
			if (abyte0 == null) {
				clearSource(-1096895990);
				state = 1041188620;
				return;
			}
			try {
				JSONObject jsonobject = JsonContentBuilder
						.getJsonObjectChecked(new JsonContentBuilder(abyte0),
								120767190);
				if (null == jsonobject) {
					return;
				}
				try {
					version = jsonobject.getInt("version") * 158510245;
				} catch (Exception _ex) {
					clearSource(409463261);
					state = -585700718;
					return;
				}
				if (-280667347 * version < 2) {
					if (!data.load(jsonobject,
							version * -280667347, loader, 1467057881)) {
						state = -585700718;
					}
				} else if (2 == version * -280667347) {
					LongIntSorter longintsorter = ParserFactory
							.create(-313855804);
					longintsorter.load(jsonobject, version
							* -280667347, loader, 1597248298);
					data = longintsorter.build(key, 1795555270);
					if (null != data) {
						verifyEntries(-1465925102);
						state = -813444669;
					} else {
						state = -1399145387;
					}
				}
			} catch (UnsupportedEncodingException _ex) {
				clearSource(-690691648);
				state = -585700718;
				return;
			}
			if (null != data) {
				@SuppressWarnings("unchecked")
				ArrayList arraylist = data.entries;
				state = (arraylist.isEmpty() ? 2 : 1) * -813444669;
			}
			source = null;
		}
	}

	public AppContext getActiveContext() {
		return context;
	}

	public ArrayList getSectionsAll(byte byte0) {
		try {
			return data.sections;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.aa(" + ')');
		}
	}

	/**
	 * Passes the shared scene and the coordinates through to ObjectComparator.processItems,
	 * wrapping any RuntimeException with a tag.
	 */
	static void renderFrame(int j2, int k2, int l2, int i3, int j3, int k3) {
		try {
			ObjectComparator.processItems(MapState.scene, j2, k2, l2, i3, j3,
					(byte) -27);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.kv(" + ')');
		}
	}

	/**
	 * Same lookup as lookupValue on the given loader: null for a missing key.
	 */
	public static String lookupStringIn(ResourceLoader2 resourceloader2, String s) {
		if (resourceloader2 == null) {
			resourceloader2.lookupValue(s);
		}
		return resourceloader2.data.stringParams.containsKey(s) ? (String) resourceloader2.data.stringParams
				.get(s)
				: null;
	}

	/**
	 * True once data exists; i1 of 1349295864 or more throws when data is set.
	 */
	public boolean isReady(int i1) {
		try {
			boolean flag;
			if (data != null) {
				if (i1 >= 1349295864) {
					throw new IllegalStateException();
				}
				flag = true;
			} else {
				flag = false;
			}
			return flag;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.af(" + ')');
		}
	}

	public String getSummaryText() {
		return Song.describe(data, -1989853274);
	}

	/**
	 * Static form of isReady with the same threshold on i1.
	 */
	public static boolean isReadyFor(ResourceLoader2 resourceloader2, int i1) {
		if (resourceloader2 == null)
			resourceloader2.isReady(i1);
		try {
			boolean flag;
			if (resourceloader2.data != null) {
				if (i1 >= 1349295864) {
					throw new IllegalStateException();
				}
				flag = true;
			} else {
				flag = false;
			}
			return flag;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception,
					"jy.af(" + ')');
		}
	}

	/**
	 * Returns null for a missing key; throws NullPointerException if no data has been loaded.
	 */
	public String lookupValue(String s) {
		return data.stringParams.containsKey(s) ? (String) data.stringParams.get(s) : null;
	}
}
