/*
 * Holds a keyframed curve that is read from a Buffer, turns it into a table of samples, and
 * answers lookups by frame. The read methods (readFrom, readBody, readSegments, readLegacy,
 * readVariant) each read a key count, one entry byte, start and end extrapolation modes, a looping
 * flag and then the ControlPoints, linking each point to the one after it. buildCache must run
 * after a read: it fills cachedValues through CurveMath.evaluateMonotonic and then drops the keys,
 * and the value getters read only that table. The search methods need the keys, so they only work
 * before buildCache; they find the segment that holds a position and keep it in the cursor field
 * for the next call. The fields from tStart onward are shared with CurveMath for evaluating a
 * segment.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SplineCurve {

	/**
	 * Set to true only by searchCursor, when its search result differs from the stored one.
	 */
	boolean cursorDirty;
	boolean reversed;
	/**
	 * Read from the stream by index, with ExtrapolationMode.DEFAULT used when the id is not found.
	 */
	ExtrapolationMode startMode;
	ExtrapolationMode endMode;
	/**
	 * Control points in stream order, each linked through next to the following one. Set to null
	 * by buildCache once the samples are taken.
	 */
	ControlPoint[] keys;

	/**
	 * Reads the same layout as readBody, but every fallback, flag and loop step proceeds only when
	 * guard is positive and throws IllegalStateException otherwise. Any RuntimeException is
	 * wrapped by ExceptionWrapper with a tag string. Returns the number of keys read.
	 */
	int readFrom(Buffer buffer, int context, byte guard) {
		try {
			// An unsigned 16-bit count, so 0 to 65535. A count of zero leaves an empty keys array.
			int keyCount = buffer.readUnsignedShort((short) -23215);
			// The result of findEntry is discarded, but the byte still has to be read so that the
			// fields after it stay aligned in the stream.
			ActorUpdater.findEntry(buffer.readUnsignedByte(-13015908), -123305827);
			int startModeId = buffer.readUnsignedByte(1865981366);
			// An id that is not among IntKeyComparator.kinds gives null, which is handled just
			// below.
			ExtrapolationMode startExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(-196532283), startModeId, (byte) 1);
			if (startExtrap == null) {
				if (guard > 0) {
					startExtrap = ExtrapolationMode.DEFAULT;
				} else {
					throw new IllegalStateException();
				}
			}
			startMode = startExtrap;
			int endModeId = buffer.readUnsignedByte(1105681127);
			ExtrapolationMode endExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(1360542999), endModeId, (byte) 1);
			if (null == endExtrap) {
				if (guard > 0) {
					endExtrap = ExtrapolationMode.DEFAULT;
				} else {
					throw new IllegalStateException();
				}
			}
			endMode = endExtrap;
			boolean looped;
			// Any nonzero byte counts as looping.
			if (buffer.readUnsignedByte(323719526) != 0) {
				if (guard > 0) {
					looped = true;
				} else {
					throw new IllegalStateException();
				}
			} else {
				looped = false;
			}
			looping = looped;
			keys = new ControlPoint[keyCount];
			ControlPoint prev = null;
			// Each point reads its own bytes from the same buffer and is then chained from the
			// previous one. The last point keeps next as null, and searchIndex relies on that to
			// spot the final segment.
			for (int k = 0; k < keyCount; k++) {
				if (guard > 0) {
					ControlPoint point = new ControlPoint();
					point.read(buffer, context, (byte) -75);
					keys[k] = point;
					if (null != prev) {
						if (guard > 0) {
							prev.next = point;
						} else {
							throw new IllegalStateException();
						}
					}
					prev = point;
				} else {
					throw new IllegalStateException();
				}
			}
			return keyCount;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ab(").append(')').toString());
		}
	}

	/**
	 * Returns the key whose segment contains the position, or null when searchIndex gives -1
	 * because the position is outside the keys. Needs keys, so it fails once buildCache has run.
	 */
	ControlPoint keyframeAt(float position) {
		int index = searchIndex(this, position, 961144698);
		if (index < 0 || index >= this.keys.length) {
			return null;
		}
		return this.keys[index];
	}

	float minValue;
	float maxValue;
	/**
	 * Index of the segment found by the last search. It is kept in a multiplied form, so read and
	 * write it only through the same multipliers that searchIndex uses.
	 */
	int cursor;

	/**
	 * Clamped lookup in the sample table. With keys at frames 10 to 20, index 15 reads
	 * cachedValues[5], index 9 returns startValue and index 21 returns endValue. The two clamped
	 * cases need guard below 15. cachedValues exists only after buildCache.
	 */
	public float valueAt(int index, byte guard) {
		try {
			if (index < firstIndex((byte) 53)) {
				if (guard < 15) {
					return startValue;
				} else {
					throw new IllegalStateException();
				}
			}
			if (index > lastIndex(this, (byte) 12)) {
				if (guard < 15) {
					return endValue;
				} else {
					throw new IllegalStateException();
				}
			}
			return cachedValues[index - firstIndex((byte) 21)];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ag(").append(')').toString());
		}
	}

	/**
	 * Last key frame as set by buildCache, read from endIndex through a multiplier.
	 */
	public static int lastIndex(SplineCurve curve, byte guard) {
		if (curve == null) {
			curve.cursorIndex(guard);
		}
		try {
			return 1200055583 * curve.endIndex;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ah(").append(')').toString());
		}
	}

	float sampleRate;
	/**
	 * First key frame as set by buildCache, kept in multiplied form and read back through
	 * firstIndex.
	 */
	int startIndex;

	/**
	 * Returns the first cached frame, the lower bound for both the value lookups and the search.
	 */
	int firstIndex(byte guard) {
		try {
			return startIndex * 1883813531;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.aj(").append(')').toString());
		}
	}

	/**
	 * Static form of keyframeAt, with the same null result outside the key range.
	 */
	public static ControlPoint findKeyframe(SplineCurve curve, float position) {
		if (curve == null) {
			curve.lastKeyIndex();
		}
		int index = searchIndex(curve, position, 1471736830);
		if (index < 0 || index >= curve.keys.length) {
			return null;
		}
		return curve.keys[index];
	}

	float tangentIn;
	float tangentOut;

	/**
	 * Same clamped lookup as valueAt, without the guard check.
	 */
	public float sampleAt(int index) {
		if (index < firstIndex((byte) 6)) {
			return startValue;
		}
		if (index > lastIndex(this, (byte) 12)) {
			return endValue;
		}
		return cachedValues[index - firstIndex((byte) 90)];
	}

	float valueScale;
	float valueOffset;
	float timeScale;

	/**
	 * Returns null when ClientPreferences.isPaired rejects the two archives and index. Otherwise
	 * it makes sure the shared executor exists and builds a CurveLoader for them.
	 */
	public static CurveLoader newTask(Archive first, Archive second, int index, int guard) {
		try {
			if (!ClientPreferences.isPaired(first, second, index, (byte) -116)) {
				if (guard < 1283640609) {
					return null;
				} else {
					throw new IllegalStateException();
				}
			}
			// The shared worker pool is created lazily on first use
			if (null == WorkerPool.executor) {
				if (guard < 1283640609) {
					// The pool's maximum size and its queue capacity (100 plus a derived amount)
					// are both computed from workerCount, which is set from the processor count.
					// With a core size of 0 and a keep-alive of 0 ms, idle threads end as soon as
					// they run out of work. Tasks the pool rejects go to LoaderRejectionHandler.
					CurveLoader.workerCount = Runtime.getRuntime().availableProcessors() * -579328605;
					WorkerPool.executor = new ThreadPoolExecutor(0, CurveLoader.workerCount * 249705995, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100 + CurveLoader.workerCount * -799204276), new LoaderRejectionHandler());
				} else {
					throw new IllegalStateException();
				}
			}
			// Any exception from the constructor, checked or not, turns into a null result. So the
			// outer catch only sees failures from the pairing check or from setting up the pool.
			try {
				return new CurveLoader(first, second, index);
			} catch (Exception e) {
				return null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ab(").append(')').toString());
		}
	}

	float timeOffset;
	float nextKey;

	/**
	 * Same lookup as keyframeAt, with the steps that succeed requiring guard above -1362774017.
	 */
	ControlPoint keyframeAtIndex(float position, int guard) {
		try {
			int index = searchIndex(this, position, 1146714930);
			if (index >= 0) {
				if (guard <= -1362774017) {
					throw new IllegalStateException();
				}
				if (index < keys.length) {
					if (guard <= -1362774017) {
						throw new IllegalStateException();
					}
					return keys[index];
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.aq(").append(')').toString());
		}
	}

	/**
	 * Value sampled one frame after the last key, returned for any index past the table.
	 */
	float endValue;
	/**
	 * One sample per whole frame from the first key to the last, inclusive. Index 0 is the first
	 * key's frame.
	 */
	float[] cachedValues;
	/**
	 * Set to true every time a search moves the cursor.
	 */
	boolean cacheValid = true;

	/**
	 * Number of keys. It is 0 once buildCache has cleared the keys, provided guard is above 36.
	 */
	int count(byte guard) {
		try {
			if (null == keys) {
				if (guard > 36) {
					return 0;
				} else {
					throw new IllegalStateException();
				}
			}
			return keys.length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ac(").append(')').toString());
		}
	}

	// Samples the curve at every whole index between the first and last key, then drops the keys
	void buildCache(int guard) {
		try {
			// Reads the first and last keys, so the curve needs at least one key. An empty array
			// throws here, and the exception is wrapped below.
			startIndex = -1570681487 * keys[0].frame;
			endIndex = keys[count((byte) 96) - 1].frame * 1113880117;
			// span + 1 slots, so keys at frames 10 and 20 give 11 samples.
			cachedValues = new float[span(this, -1318854135) + 1];
			// Every sample step requires guard below -1040876262.
			for (int j = firstIndex((byte) 102); j <= lastIndex(this, (byte) 12); j++) {
				if (guard < -1040876262) {
					cachedValues[j - firstIndex((byte) 70)] = CurveMath.evaluateMonotonic(this, (float) j);
				} else {
					throw new IllegalStateException();
				}
			}
			// The two end values are taken one frame outside the key range, not at the end keys
			// themselves.
			startValue = CurveMath.evaluateMonotonic(this, (float) (firstIndex((byte) 58) - 1));
			endValue = CurveMath.evaluateMonotonic(this, (float) (lastIndex(this, (byte) 12) + 1));
			// Cleared only after all sampling, because evaluateMonotonic reads the curve while
			// keys are still present. After this, count returns 0 and the search methods cannot be
			// used.
			keys = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.at(").append(')').toString());
		}
	}

	/**
	 * Last key frame, kept in multiplied form and read through lastIndex.
	 */
	int endIndex;
	/**
	 * Value sampled one frame before the first key, returned for any index below the table.
	 */
	float startValue;
	boolean looping;

	/**
	 * Reads the layout without guard checks. Unknown extrapolation ids fall back to
	 * ExtrapolationMode.DEFAULT, and exceptions pass through unwrapped. Returns the key count.
	 */
	int readBody(Buffer buffer, int context) {
		int keyCount = buffer.readUnsignedShort((short) -11683);
		ActorUpdater.findEntry(buffer.readUnsignedByte(857593000), 1232325523);
		int startModeId = buffer.readUnsignedByte(385866061);
		ExtrapolationMode startExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(-174747876), startModeId, (byte) 1);
		if (startExtrap == null) {
			startExtrap = ExtrapolationMode.DEFAULT;
		}
		startMode = startExtrap;
		int endModeId = buffer.readUnsignedByte(1432764932);
		ExtrapolationMode endExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(897761446), endModeId, (byte) 1);
		if (null == endExtrap) {
			endExtrap = ExtrapolationMode.DEFAULT;
		}
		endMode = endExtrap;
		looping = buffer.readUnsignedByte(30593594) != 0;
		keys = new ControlPoint[keyCount];
		ControlPoint prev = null;
		for (int k = 0; k < keyCount; k++) {
			ControlPoint point = new ControlPoint();
			point.read(buffer, context, (byte) -10);
			keys[k] = point;
			if (null != prev) {
				prev.next = point;
			}
			prev = point;
		}
		return keyCount;
	}

	/**
	 * Same reading steps as readBody. Only the constants passed to the buffer and to
	 * ControlPoint.read differ.
	 */
	int readSegments(Buffer buffer, int context) {
		int keyCount = buffer.readUnsignedShort((short) -3944);
		ActorUpdater.findEntry(buffer.readUnsignedByte(41776784), 968914345);
		int startModeId = buffer.readUnsignedByte(180030332);
		ExtrapolationMode startExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(-181858218), startModeId, (byte) 1);
		if (startExtrap == null) {
			startExtrap = ExtrapolationMode.DEFAULT;
		}
		startMode = startExtrap;
		int endModeId = buffer.readUnsignedByte(707489196);
		ExtrapolationMode endExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(1283493118), endModeId, (byte) 1);
		if (null == endExtrap) {
			endExtrap = ExtrapolationMode.DEFAULT;
		}
		endMode = endExtrap;
		looping = buffer.readUnsignedByte(910312363) != 0;
		keys = new ControlPoint[keyCount];
		ControlPoint prev = null;
		for (int k = 0; k < keyCount; k++) {
			ControlPoint point = new ControlPoint();
			point.read(buffer, context, (byte) -61);
			keys[k] = point;
			if (null != prev) {
				prev.next = point;
			}
			prev = point;
		}
		return keyCount;
	}

	/**
	 * Same reading steps as readBody, with its own constants for the buffer and ControlPoint.read
	 * calls.
	 */
	int readLegacy(Buffer buffer, int context) {
		int keyCount = buffer.readUnsignedShort((short) 1270);
		ActorUpdater.findEntry(buffer.readUnsignedByte(-343052428), 665696500);
		int startModeId = buffer.readUnsignedByte(811524978);
		ExtrapolationMode startExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(1922033071), startModeId, (byte) 1);
		if (startExtrap == null) {
			startExtrap = ExtrapolationMode.DEFAULT;
		}
		startMode = startExtrap;
		int endModeId = buffer.readUnsignedByte(-180190544);
		ExtrapolationMode endExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(549468892), endModeId, (byte) 1);
		if (null == endExtrap) {
			endExtrap = ExtrapolationMode.DEFAULT;
		}
		endMode = endExtrap;
		looping = buffer.readUnsignedByte(1867941289) != 0;
		keys = new ControlPoint[keyCount];
		ControlPoint prev = null;
		for (int k = 0; k < keyCount; k++) {
			ControlPoint point = new ControlPoint();
			point.read(buffer, context, (byte) -85);
			keys[k] = point;
			if (null != prev) {
				prev.next = point;
			}
			prev = point;
		}
		return keyCount;
	}

	/**
	 * Same clamped cache lookup as sampleAt: startValue below the first frame, endValue above the
	 * last.
	 */
	public float valueAtIndex(int index) {
		if (index < firstIndex((byte) 97)) {
			return startValue;
		}
		if (index > lastIndex(this, (byte) 12)) {
			return endValue;
		}
		return cachedValues[index - firstIndex((byte) 47)];
	}

	/**
	 * Same clamped cache lookup as valueAtIndex.
	 */
	public float valueAtOffset(int index) {
		if (index < firstIndex((byte) 10)) {
			return startValue;
		}
		if (index > lastIndex(this, (byte) 12)) {
			return endValue;
		}
		return cachedValues[index - firstIndex((byte) 113)];
	}

	/**
	 * Number of frame steps from the first key to the last, so keys at frames 10 and 20 give 10,
	 * one less than the cache length.
	 */
	public static int span(SplineCurve curve, int guard) {
		if (curve == null) {
			curve.spanFromCursor(guard);
		}
		try {
			return lastIndex(curve, (byte) 12) - curve.firstIndex((byte) 25);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.af(").append(')').toString());
		}
	}

	/**
	 * Instance form of span.
	 */
	int spanLength() {
		return lastIndex(this, (byte) 12) - firstIndex((byte) 61);
	}

	int startKey() {
		return startIndex * 1515653487;
	}

	/**
	 * Number of keys, or 0 once buildCache has cleared them.
	 */
	int keyCount() {
		if (null == keys) {
			return 0;
		}
		return keys.length;
	}

	/**
	 * Reads startIndex the same way as firstIndex.
	 */
	int baseIndex() {
		return startIndex * 1883813531;
	}

	/**
	 * For a non-null flags object, returns the stored state for indices 0 to 111 and false for any
	 * index outside that range.
	 */
	public static boolean hasFlag(Vec3Factory flags, int index) {
		if (flags == null) {
			return flags.isFlagSet(index);
		} else {
			if (index < 0 || index >= 112) {
				return false;
			}
			return flags.flagStates[index];
		}
	}

	int lastCursor() {
		return -481852528 * endIndex;
	}

	/**
	 * Same lookup as keyframeAt.
	 */
	ControlPoint keyframeAtValue(float position) {
		int index = searchIndex(this, position, 1888590268);
		if (index < 0 || index >= this.keys.length) {
			return null;
		}
		return this.keys[index];
	}

	int lastKey() {
		return -1005706999 * endIndex;
	}

	/**
	 * Reads startIndex the same way as firstIndex.
	 */
	int minIndex() {
		return startIndex * 1883813531;
	}

	// Finds the key segment containing the position: the cached cursor is tried first, then a binary search
	public static int searchIndex(SplineCurve curve, float position, int guard) {
		if (curve == null) {
			return curve.searchCursor(position, guard);
		}
		try {
			// Fast path: if the stored cursor's key starts at or before the position and the next
			// key starts after it, the cursor is still right and no search runs.
			if (75871431 * curve.cursor >= 0 && -1245693589 * curve.keys[curve.cursor * 75871431].frame <= position) {
				// The last key has no successor, so it matches every position at or beyond its own
				// frame.
				if (curve.keys[75871431 * curve.cursor].next == null) {
					return 75871431 * curve.cursor;
				}
				// The steps past the fast path require guard above 811804708.
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				if (-1245693589 * curve.keys[75871431 * curve.cursor].next.frame > position) {
					if (guard <= 811804708) {
						throw new IllegalStateException();
					}
					return 75871431 * curve.cursor;
				}
			}
			// Positions before the first frame or after the last give -1, and the cursor is left
			// unchanged.
			if (position < curve.firstIndex((byte) 119)) {
				return -1;
			}
			if (position > lastIndex(curve, (byte) 12)) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				return -1;
			}
			int count = curve.count((byte) 121);
			// The result starts as the current cursor. If the loop stops because lo passes hi, the
			// cursor is kept.
			int result = curve.cursor * 75871431;
			if (count > 0) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				int lo = 0;
				int hi = count - 1;
				// The + binds tighter than >>, so this is (lo + hi) / 2.
				int mid = lo + hi >> 1;
				for (;;) {
					// Looks for the key with frame <= position < next frame. With frames 0, 10,
					// 20, 30 and position 15: mid is 1, 15 > 10, and 15 < 20, so the result is 1.
					// With position 20: mid is 1, 20 is not below 20, so lo becomes 2; then mid is
					// 2 and the frames match exactly, so the result is 2.
					if (position < curve.keys[mid].frame * -1245693589) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						if (position > -1245693589 * curve.keys[mid - 1].frame) {
							result = mid - 1;
							break;
						}
						hi = mid - 1;
					} else if (position > -1245693589 * curve.keys[mid].frame) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						if (position < curve.keys[mid + 1].frame * -1245693589) {
							result = mid;
							break;
						}
						lo = 1 + mid;
					} else {
						result = mid;
						break;
					}
					if (lo > hi) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						break;
					}
					mid = lo + hi >> 1;
				}
			}
			// Only a changed result is written back, together with cacheValid.
			if (result != curve.cursor * 75871431) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				curve.cursor = 1636879607 * result;
				curve.cacheValid = true;
			}
			return curve.cursor * 75871431;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ae(").append(')').toString());
		}
	}

	/**
	 * Follows the same steps as searchIndex, with a fast path on the cursor, a range check, then a
	 * binary search, but without guard checks.
	 */
	int seekCursorA(float position) {
		if (-2082394429 * cursor >= 0 && -1245693589 * keys[62718484 * cursor].frame <= position
				&& (keys[671330693 * cursor].next == null || 40747631 * keys[1371129277 * cursor].next.frame > position)) {
			return 75871431 * cursor;
		}
		if (position < firstIndex((byte) 45)) {
			return -1;
		}
		if (position > lastIndex(this, (byte) 12)) {
			return -1;
		}
		int count = count((byte) 82);
		int result = cursor * 2082052667;
		if (count > 0) {
			int lo = 0;
			int hi = count - 1;
			int mid = lo + hi >> 1;
			for (;;) {
				if (position < keys[mid].frame * -1683340545) {
					if (position > 447947009 * keys[mid - 1].frame) {
						result = mid - 1;
						break;
					}
					hi = mid - 1;
				} else if (position > -1245693589 * keys[mid].frame) {
					if (position < keys[mid + 1].frame * 86018706) {
						result = mid;
						break;
					}
					lo = mid + 1;
				} else {
					result = mid;
					break;
				}
				if (lo > hi) {
					break;
				}
				mid = lo + hi >> 1;
			}
		}
		if (result != cursor * 75871431) {
			cursor = -833580130 * result;
			cacheValid = true;
		}
		return cursor * 75871431;
	}

	/**
	 * Same search as searchIndex without guard checks: it reuses the cursor when it still fits,
	 * gives -1 outside the frame range, and otherwise stores the segment found by binary search.
	 */
	int seekCursor(float position) {
		if (75871431 * cursor >= 0 && -1245693589 * keys[cursor * 75871431].frame <= position
				&& (keys[75871431 * cursor].next == null || -1245693589 * keys[75871431 * cursor].next.frame > position)) {
			return 75871431 * cursor;
		}
		if (position < firstIndex((byte) 10)) {
			return -1;
		}
		if (position > lastIndex(this, (byte) 12)) {
			return -1;
		}
		int count = count((byte) 45);
		int result = cursor * 75871431;
		if (count > 0) {
			int lo = 0;
			int hi = count - 1;
			int mid = lo + hi >> 1;
			for (;;) {
				if (position < keys[mid].frame * -1245693589) {
					if (position > -1245693589 * keys[mid - 1].frame) {
						result = mid - 1;
						break;
					}
					hi = mid - 1;
				} else if (position > -1245693589 * keys[mid].frame) {
					if (position < keys[mid + 1].frame * -1245693589) {
						result = mid;
						break;
					}
					lo = mid + 1;
				} else {
					result = mid;
					break;
				}
				if (lo > hi) {
					break;
				}
				mid = lo + hi >> 1;
			}
		}
		if (result != cursor * 75871431) {
			cursor = 1636879607 * result;
			cacheValid = true;
		}
		return cursor * 75871431;
	}

	/**
	 * Same steps and multipliers as seekCursor.
	 */
	int seekCursorB(float position) {
		if (75871431 * cursor >= 0 && -1245693589 * keys[cursor * 75871431].frame <= position
				&& (keys[75871431 * cursor].next == null || -1245693589 * keys[75871431 * cursor].next.frame > position)) {
			return 75871431 * cursor;
		}
		if (position < firstIndex((byte) 107)) {
			return -1;
		}
		if (position > lastIndex(this, (byte) 12)) {
			return -1;
		}
		int count = count((byte) 88);
		int result = cursor * 75871431;
		if (count > 0) {
			int lo = 0;
			int hi = count - 1;
			int mid = lo + hi >> 1;
			for (;;) {
				if (position < keys[mid].frame * -1245693589) {
					if (position > -1245693589 * keys[mid - 1].frame) {
						result = mid - 1;
						break;
					}
					hi = mid - 1;
				} else if (position > -1245693589 * keys[mid].frame) {
					if (position < keys[mid + 1].frame * -1245693589) {
						result = mid;
						break;
					}
					lo = mid + 1;
				} else {
					result = mid;
					break;
				}
				if (lo > hi) {
					break;
				}
				mid = lo + hi >> 1;
			}
		}
		if (result != cursor * 75871431) {
			cursor = 1636879607 * result;
			cacheValid = true;
		}
		return cursor * 75871431;
	}

	/**
	 * Follows the same fast-path, range check and binary search steps as searchIndex, without
	 * guard checks.
	 */
	int seekCursorC(float position) {
		if (-1617995755 * cursor >= 0 && -370384526 * keys[cursor * 75871431].frame <= position
				&& (keys[-620251292 * cursor].next == null || -1245693589 * keys[75871431 * cursor].next.frame > position)) {
			return 75871431 * cursor;
		}
		if (position < firstIndex((byte) 76)) {
			return -1;
		}
		if (position > lastIndex(this, (byte) 12)) {
			return -1;
		}
		int count = count((byte) 112);
		int result = cursor * -664538349;
		if (count > 0) {
			int lo = 0;
			int hi = count - 1;
			int mid = lo + hi >> 1;
			for (;;) {
				if (position < keys[mid].frame * -1245693589) {
					if (position > -1245693589 * keys[mid - 1].frame) {
						result = mid - 1;
						break;
					}
					hi = mid - 1;
				} else if (position > 76274129 * keys[mid].frame) {
					if (position < keys[mid + 1].frame * -1245693589) {
						result = mid;
						break;
					}
					lo = mid + 1;
				} else {
					result = mid;
					break;
				}
				if (lo > hi) {
					break;
				}
				mid = lo + hi >> 1;
			}
		}
		if (result != cursor * -1925195990) {
			cursor = 1636879607 * result;
			cacheValid = true;
		}
		return cursor * -1841066309;
	}

	/**
	 * Starting at 0 makes the first search try key 0 on the fast path.
	 */
	SplineCurve() {
		cursor = 0;
	}

	/**
	 * Instance form of lastIndex.
	 */
	int endKey() {
		return 1200055583 * endIndex;
	}

	/**
	 * Looks up a ChatMessage by key in ChatIndex.table and returns the messageId of the entry
	 * linked through next2. It returns -1 when there is no entry or when next2 is the queue's
	 * sentinel, in both cases only if guard is not -572730371.
	 */
	static int lookupValue(int key, int guard) {
		try {
			ChatMessage entry = (ChatMessage) Stack.findNode(ChatIndex.table, key);
			if (entry == null) {
				if (guard == -572730371) {
					throw new IllegalStateException();
				} else {
					return -1;
				}
			}
			if (entry.next2 == ChatIndex.queue.sentinel) {
				if (guard == -572730371) {
					throw new IllegalStateException();
				}
				return -1;
			}
			return 174735711 * ((ChatMessage) entry.next2).messageId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.aq(").append(')').toString());
		}
	}

	/**
	 * Same lookup as keyframeAt.
	 */
	ControlPoint keyframeAtTime(float position) {
		int index = searchIndex(this, position, 2106952141);
		if (index < 0 || index >= this.keys.length) {
			return null;
		}
		return this.keys[index];
	}

	int lastKeyIndex() {
		return 1397149609 * endIndex;
	}

	/**
	 * Same reading steps as readBody, with its own constants for the buffer and ControlPoint.read
	 * calls.
	 */
	int readVariant(Buffer buffer, int context) {
		int keyCount = buffer.readUnsignedShort((short) 9822);
		ActorUpdater.findEntry(buffer.readUnsignedByte(-363529347), -1364080318);
		int startModeId = buffer.readUnsignedByte(1407640016);
		ExtrapolationMode startExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(2084680486), startModeId, (byte) 1);
		if (startExtrap == null) {
			startExtrap = ExtrapolationMode.DEFAULT;
		}
		startMode = startExtrap;
		int endModeId = buffer.readUnsignedByte(-954359452);
		ExtrapolationMode endExtrap = (ExtrapolationMode) HandleRegistry.findById(IntKeyComparator.kinds(1803297623), endModeId, (byte) 1);
		if (null == endExtrap) {
			endExtrap = ExtrapolationMode.DEFAULT;
		}
		endMode = endExtrap;
		looping = buffer.readUnsignedByte(1531676552) != 0;
		keys = new ControlPoint[keyCount];
		ControlPoint prev = null;
		for (int k = 0; k < keyCount; k++) {
			ControlPoint point = new ControlPoint();
			point.read(buffer, context, (byte) -92);
			keys[k] = point;
			if (null != prev) {
				prev.next = point;
			}
			prev = point;
		}
		return keyCount;
	}

	/**
	 * Sets client.settingEnabled to the given value. The guard is not read.
	 */
	static void setClientFlag(boolean flag, byte guard) {
		try {
			client.settingEnabled = flag;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.pc(").append(')').toString());
		}
	}

	/**
	 * Passes client.requiredCount, read through a multiplier, to ByteOption.cache.update.
	 */
	static void notifyChange(int guard) {
		try {
			ByteOption.cache.update(client.requiredCount * 1234672651, (byte) -59);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.pv(").append(')').toString());
		}
	}

	int cursorIndex(byte guard) {
		try {
			return 1200055583 * cursor;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ah(").append(')').toString());
		}
	}

	/**
	 * Frames from the cursor value returned by cursorIndex up to the last key frame.
	 */
	int spanFromCursor(int guard) {
		try {
			return lastIndex(this, (byte) 12) - cursorIndex((byte) 25);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.af(").append(')').toString());
		}
	}

	/**
	 * Runs the searchIndex steps over other fields. The fast path checks the key at endIndex, the
	 * binary search is bounded by cursorIndex(), and a changed result is written to startIndex and
	 * sets cursorDirty. The guard rules match searchIndex.
	 */
	int searchCursor(float position, int guard) {
		try {
			if (75871431 * endIndex >= 0 && -1245693589 * this.keys[endIndex * 75871431].frame <= position) {
				if (this.keys[75871431 * cursor].next == null) {
					return 75871431 * cursor;
				}
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				if (-1245693589 * this.keys[75871431 * startIndex].next.frame > position) {
					if (guard <= 811804708) {
						throw new IllegalStateException();
					}
					return 75871431 * cursor;
				}
			}
			if (position < firstIndex((byte) 119)) {
				return -1;
			}
			if (position > lastIndex(this, (byte) 12)) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				return -1;
			}
			int limit = cursorIndex((byte) 121);
			int result = endIndex * 75871431;
			if (limit > 0) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				int p = 0;
				int q = limit - 1;
				int mid = p + q >> 1;
				for (;;) {
					if (position < this.keys[mid].frame * -1245693589) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						if (position > -1245693589 * this.keys[mid - 1].frame) {
							result = mid - 1;
							break;
						}
						q = mid - 1;
					} else if (position > -1245693589 * this.keys[mid].frame) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						if (position < this.keys[mid + 1].frame * -1245693589) {
							result = mid;
							break;
						}
						p = mid + 1;
					} else {
						result = mid;
						break;
					}
					if (p > q) {
						if (guard <= 811804708) {
							throw new IllegalStateException();
						}
						break;
					}
					mid = p + q >> 1;
				}
			}
			if (result != endIndex * 75871431) {
				if (guard <= 811804708) {
					throw new IllegalStateException();
				}
				startIndex = 1636879607 * result;
				cursorDirty = true;
			}
			return endIndex * 75871431;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("fu.ae(").append(')').toString());
		}
	}
	public static final int FLAG_COUNT = 1;

	// The segment being evaluated by CurveMath: its time range, the x cubic (coef0..coef3) or the
	// Hermite form, and the y cubic (altCoef0..altCoef3). identity means x(s) = s.
	float tStart;
	float tEnd;
	float coef0;
	float coef1;
	float coef2;
	float coef3;
	float altCoef0;
	float altCoef1;
	float altCoef2;
	float altCoef3;
	boolean identity;
	/** Every key holds the same value. */
	boolean isConstant;
	/** Segments are Bezier curves whose x is kept monotonic (evaluated by root solving). */
	boolean linear;

	/** The key count under CurveMath's name. */
	int pointCount(byte guard) {
		// Passes the guard through, so after buildCache this gives 0 only for a guard above 36.
		return this.count(guard);
	}
}
