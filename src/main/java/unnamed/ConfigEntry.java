/*
 * Decodes one map definition from a Buffer and answers position queries against it. A reader
 * method, such as readDefinition or one of its variants, fills the id, two strings, origin, plane,
 * height, flag and offset. It then decodes a counted list of MapLayer objects through
 * decodeLayerFromStream and calls attachAllLayers so that each layer's applyTo sees this entry.
 * Point queries first reject points whose 64-unit block lies outside the region bounds, then walk
 * the layers in list order and let the first containing layer answer. Numeric fields are stored
 * multiplied by one constant and read back multiplied by another, so every writer and reader of a
 * field must use that field's own pair. The class also holds a static MIDI command pump and a
 * reset for ClientMode.current.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.runelite.api.WorldMapData;

/**
 * One definition decoded from a Buffer stream. It holds bounds, an origin and a list of
 * layers that answer position queries in list order.
 */
public class ConfigEntry implements WorldMapData {

	/**
	 * Lower Y block bound, compared only after multiplying by 836128169; none of the readers here
	 * write it, so it keeps the constructor's value unless other code sets it.
	 */
	int minRegionY;
	String name;
	String description;
	int plane;
	int id;
	int offsetX;
	/**
	 * Built from one int by each reader and null after the constructor, so the origin getters
	 * throw NullPointerException on an entry that has not been read.
	 */
	Colors origin;
	int maxRegionX;
	int minRegionX;
	int maxRegionY;
	/**
	 * True only when the flag byte read equals exactly 1; 0, 2 or any other byte gives false.
	 */
	boolean flagged;
	public static final int MAX_PLANES = 24;
	/**
	 * Raw list of MapLayer in stream order; it is null until a reader runs, so any layer walk on a
	 * fresh entry throws NullPointerException.
	 */
	LinkedList layers;
	static CurveStore cacheRef;
	static final int LAYER_KIND_LIMIT = 101;
	/**
	 * Stored as the read int times -2065057143; the height getters multiply by 656268217 to read
	 * it back.
	 */
	int baseHeight;

	/**
	 * Passes this entry to each layer's applyTo in list order; refreshLayers, notifyLayerChanged
	 * and notifyLayerRemoved run the same loop and differ only in the constant passed.
	 */
	void attachLayers() {
		for (MapLayer layer : (LinkedList<MapLayer>) this.layers) {
			layer.applyTo(this, -13129879);
		}
	}

	/**
	 * Returns the position from the first layer that contains (x, y); modifier must be 1 or a
	 * match throws, while no match returns null whatever the modifier is.
	 */
	public Colors findOriginAt(int x, int y, byte modifier) {
		try {
			Iterator<MapLayer> layerIterator = this.layers.iterator();
			while (layerIterator.hasNext()) {
				MapLayer layer = layerIterator.next();
				if (layer.contains(x, y, 16374902)) {
					if (modifier == 1) {
						return layer.getPositionAt(x, y, 126893021);
					}
					throw new IllegalStateException();
				}
			}
		}
		catch (RuntimeException exception) {
			// Any runtime failure in the walk, such as a null layers list, is rethrown as the
			// wrapper built by ErrorReporter.wrap with this method's tag.
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lh.af(").append(')').toString());
		}
		return null;
	}

	/**
	 * Reverses the scaling readDefinition applies when it stores the offset byte times 2069863.
	 */
	public int getOffsetX(int guard) {
		int result;
		try {
			int value = this.offsetX;
			result = 426489431 * value;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.as(").append(')').toString());
		}
		return result;
	}

	public String getName(byte guard) {
		String result;
		try {
			String value = this.name;
			result = value;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.aa(").append(')').toString());
		}
		return result;
	}

	/**
	 * Does the cheap block-bounds test before walking any layers; a point passes only if some
	 * layer also contains it.
	 */
	public boolean containsPosition(int x, int y, byte guard) {
		try {
			// positions are grouped into blocks of 64 for the bounds check
			int localX = x / 64;
			// Integer division truncates toward zero, so x = 130 gives block 2 and x = -10 gives
			// block 0; small negative positions therefore land in block 0, not block -1.
			int localY = y / 64;
			if (localX < this.minRegionX * 822660215) {
				return false;
			}
			if (localX > 1378092379 * this.maxRegionX) {
				return false;
			}
			if (localY < this.minRegionY * 836128169) {
				return false;
			}
			// A non-positive guard throws only after the X and minimum-Y checks pass, so a point
			// outside those bounds still returns false; surfaceContainsPosition passes 75 and
			// never reaches the throw.
			if (guard <= 0) {
				throw new IllegalStateException();
			}
			if (localY > this.maxRegionY * 1671048075) {
				return false;
			}
			// The first containing layer decides the result; later layers are not checked.
			Iterator layerIterator = this.layers.iterator();
			while (layerIterator.hasNext()) {
				if (guard <= 0) {
					throw new IllegalStateException();
				}
				MapLayer layer = (MapLayer)layerIterator.next();
				if (layer.contains(x, y, 16374902)) {
					if (guard > 0) {
						return true;
					}
					throw new IllegalStateException();
				}
			}
			return false;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.aj(").append(')').toString());
		}
	}

	/**
	 * Same scaling as getHeightValue, getHeightOffset and getHeightFromLayers, so all four return
	 * the same number.
	 */
	int getBaseHeight() {
		return this.baseHeight * 656268217;
	}

	/**
	 * Static form of getOriginAt: first containing layer answers, null if none, and a null entry
	 * throws NullPointerException.
	 */
	public static Colors findOriginIn(ConfigEntry entry, int x, int y) {
		Iterator layerIterator = entry.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return layer.getPositionAt(x, y, 126893021);
			}
		}
		return null;
	}

	public boolean isFlagged(int guard) {
		boolean result;
		try {
			result = this.flagged;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ac(").append(')').toString());
		}
		return result;
	}

	/**
	 * Reads the id stored by a reader as index times 1862862043; for a non-null entry the result
	 * is the index passed to that reader.
	 */
	public static int getIdOf(ConfigEntry entry, byte guard) {
		int result;
		if (entry == null)
			entry.getIdAlt(guard);
		try {
			result = entry.id * -1420339373;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.aq(").append(')').toString());
		}
		return result;
	}

	/**
	 * Reruns applyTo for each layer with this entry; an empty list does nothing.
	 */
	void refreshLayers() {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			layer.applyTo(this, -656056630);
		}
	}

	/**
	 * Unlike containsPosition, this skips the block-bounds test and asks the layers directly.
	 */
	public Colors getOriginAt(int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return layer.getPositionAt(x, y, 126893021);
			}
		}
		return null;
	}

	/**
	 * These bound getters use the same constants as the checks in containsPosition, so the values
	 * they return are the ones the bounds test compares against.
	 */
	public int getMinRegionX(byte guard) {
		int result;
		try {
			result = this.minRegionX * 822660215;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ar(").append(')').toString());
		}
		return result;
	}

	public int getMaxRegionX(int guard) {
		int result;
		try {
			result = this.maxRegionX * 1378092379;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.az(").append(')').toString());
		}
		return result;
	}

	public int getMinRegionY(int guard) {
		int result;
		try {
			result = this.minRegionY * 836128169;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.au(").append(')').toString());
		}
		return result;
	}

	public int getMaxRegionY(byte guard) {
		int result;
		try {
			result = this.maxRegionY * 1671048075;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ak(").append(')').toString());
		}
		return result;
	}

	/**
	 * Throws NullPointerException, wrapped, when origin is still null from the constructor.
	 */
	public int getOriginX(int guard) {
		int result;
		try {
			result = this.origin.x * -560139499;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ao(").append(')').toString());
		}
		return result;
	}

	public int getOriginY(byte guard) {
		int result;
		try {
			result = this.origin.y * 119460563;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.an(").append(')').toString());
		}
		return result;
	}

	/**
	 * Returns a new Colors built from origin, not the origin field itself; duplicateOrigin and
	 * cloneOrigin do the same without the error wrapper.
	 */
	public Colors copyOrigin(int guard) {
		Colors result;
		try {
			result = new Colors(this.origin);
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.aw(").append(')').toString());
		}
		return result;
	}

	/**
	 * Reads in a fixed order that must match the stream layout: id from index, name, description,
	 * origin int, plane int, height int, one skipped byte, flag byte, offset byte, layer count
	 * byte, then the layers.
	 */
	public void readDefinition(Buffer buffer, int index) {
		this.id = index * 1862862043;
		this.name = buffer.readString(2126596728);
		this.description = buffer.readString(1956469553);
		this.origin = new Colors(buffer.readInt((short)256));
		this.plane = buffer.readInt((short)256) * -1198476055;
		this.baseHeight = buffer.readInt((short)256) * -2065057143;
		// This byte is read and discarded only to keep the stream position aligned for the flag
		// byte that follows.
		buffer.readUnsignedByte(899760419);
		this.flagged = (buffer.readUnsignedByte(867891442) == 1);
		this.offsetX = 2069863 * buffer.readUnsignedByte(1993811235);
		// A count of 0 leaves an empty list; attachAllLayers then has nothing to apply and every
		// point query returns false or null.
		int count = buffer.readUnsignedByte(-146402077);
		// A new list replaces any earlier one, so reading into the same entry twice drops the old
		// layers.
		this.layers = new LinkedList();
		for (int i = 0; i < count; ++i)
			this.layers.add(decodeLayerFromStream(this, buffer, (byte)185));
		// Attaching runs only after all layers are decoded, so no layer sees a half-filled list.
		attachAllLayers(this, -553360679);
	}

	/**
	 * Same read order and scaling as readDefinition; only the constants passed to the Buffer and
	 * to the layer decoder differ.
	 */
	public void readDefinitionAlt(Buffer buffer, int index) {
		this.id = index * 1862862043;
		this.name = buffer.readString(125423386);
		this.description = buffer.readString(1306439255);
		this.origin = new Colors(buffer.readInt((short)256));
		this.plane = buffer.readInt((short)256) * -1198476055;
		this.baseHeight = buffer.readInt((short)256) * -2065057143;
		buffer.readUnsignedByte(1926966806);
		this.flagged = (buffer.readUnsignedByte(776588415) == 1);
		this.offsetX = 2069863 * buffer.readUnsignedByte(134970667);
		int count = buffer.readUnsignedByte(15856843);
		this.layers = new LinkedList();
		for (int i = 0; i < count; ++i)
			this.layers.add(decodeLayerFromStream(this, buffer, (byte)161));
		attachAllLayers(this, 1588009874);
	}

	/**
	 * Also identical to readDefinition in the fields it sets and the order it reads them in.
	 */
	public void readDefinitionV3(Buffer buffer, int index) {
		this.id = index * 1862862043;
		this.name = buffer.readString(407404850);
		this.description = buffer.readString(-1109148427);
		this.origin = new Colors(buffer.readInt((short)256));
		this.plane = buffer.readInt((short)256) * -1198476055;
		this.baseHeight = buffer.readInt((short)256) * -2065057143;
		buffer.readUnsignedByte(281640946);
		this.flagged = (buffer.readUnsignedByte(1424949796) == 1);
		this.offsetX = 2069863 * buffer.readUnsignedByte(1735600157);
		int count = buffer.readUnsignedByte(1560984726);
		this.layers = new LinkedList();
		for (int i = 0; i < count; ++i)
			this.layers.add(decodeLayerFromStream(this, buffer, (byte)148));
		attachAllLayers(this, -481159761);
	}

	/**
	 * Plane-aware test with no block-bounds check; anyLayerCovers, anyLayerIncludes and
	 * anyLayerContainsStatic run the same loop.
	 */
	public boolean anyLayerContains(int plane, int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Implements the WorldMapData query by delegating to containsPosition with a positive guard,
	 * so the guard throws there cannot fire.
	 */
	@Override
	public boolean surfaceContainsPosition(int x, int y) {
		boolean contained;
		contained = this.containsPosition(x, y, (byte)75);
		return contained;
	}

	public boolean anyLayerCovers(int plane, int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Static form of getOffsetXAlt; a null entry throws NullPointerException.
	 */
	public static int getOffsetXOf(ConfigEntry entry) {
		return 426489431 * entry.offsetX;
	}

	public boolean anyLayerIncludes(int plane, int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return true;
			}
		}
		return false;
	}

	/** The byte count writeString puts out for the text (the name the friend packets use). */
	public static int encodedLength(String text, int guard) {
		return lengthWithTerminator(text, guard);
	}

	/**
	 * Returns text.length() plus one, so "abc" gives 4 and "" gives 1; null text throws
	 * NullPointerException, which is rethrown wrapped.
	 */
	public static int lengthWithTerminator(String text, int guard) {
		int length;
		try {
			length = text.length() + 1;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.bp(").append(')').toString());
		}
		return length;
	}

	/**
	 * Same bounds test and layer walk as containsPosition, without the guard throws;
	 * containsRegion and containsPositionStatic match it.
	 */
	public boolean containsTile(int x, int y) {
		int localX = x / 64;
		int localY = y / 64;
		if (localX < 822660215 * this.minRegionX) {
			return false;
		}
		if (localX > 1378092379 * this.maxRegionX) {
			return false;
		}
		if (localY < this.minRegionY * 836128169) {
			return false;
		}
		if (localY > this.maxRegionY * 1671048075) {
			return false;
		}
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first layer containing (plane, x, y) supplies the coordinate array; returns null when no
	 * layer matches or the list is empty.
	 */
	public int[] getLayerDataAt(int plane, int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return layer.getCoordinates(plane, x, y, (byte)136);
			}
		}
		return null;
	}

	public int[] getLayerDataAtAlt(int plane, int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return layer.getCoordinates(plane, x, y, (byte)226);
			}
		}
		return null;
	}

	/**
	 * Applies each layer to the entry; the readers pass constants that differ from -1472786963, so
	 * the guard throw does not stop them.
	 */
	public static void attachAllLayers(ConfigEntry entry, int guard) {
		if (entry == null) {
			entry.attachLayersTo(guard);
			return;
		}
		try {
			Iterator layerIterator;
			// applyTo sits in the loop's update clause, so the guard test runs before each
			// application; with a matching guard and a non-empty list it throws before the first
			// layer is applied.
			for (layerIterator = entry.layers.iterator(); layerIterator.hasNext(); ((MapLayer)layerIterator.next()).applyTo(entry, -321528483)) {
				if (guard != -1472786963) {
					continue;
				}
				throw new IllegalStateException();
			}
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ae(").append(')').toString());
		}
	}

	/**
	 * Each call returns a fresh Colors built from origin; a null origin is handed to the Colors
	 * constructor unchanged.
	 */
	public Colors duplicateOrigin() {
		return new Colors(this.origin);
	}

	public static MapLayer decodeLayerTyped(ConfigEntry entry, Buffer buffer) {
		if (entry == null)
			return entry.decodeLayerLegacy(buffer);
		MapLayer layer = null;
		// One unsigned byte selects the layer kind from four Lobby constants through
		// LookupUtil.findById.
		Lobby layerKind = LookupUtil.findById(new Lobby[]{Lobby.FIRST, Lobby.SECOND, Lobby.THIRD, Lobby.FOURTH}, buffer.readUnsignedByte(-1108752195), (byte)1);
		// Only scaled type ids 0 to 3 map to a layer class; any other id throws
		// IllegalStateException before any layer payload is read.
		switch (2121519693 * layerKind.typeId) {
		case 0:
			layer = new MapLayerType0();
			break;
		case 1:
			layer = new MapLayerType1();
			break;
		case 2:
			layer = new MapLayerType2();
			break;
		case 3:
			layer = new MapLayerType3();
			break;
		default:
			throw new IllegalStateException("");
		}
		// The new layer reads its own payload next, so the stream position after this call depends
		// on the layer kind.
		layer.decode(buffer, (byte)193);
		return layer;
	}

	public Colors findOriginAtPoint(int x, int y) {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return layer.getPositionAt(x, y, 126893021);
			}
		}
		return null;
	}

	/**
	 * Sets starting values in their stored form; the readers overwrite id, origin, plane,
	 * baseHeight, flagged and offsetX, but the region bounds keep these values.
	 */
	public ConfigEntry() {
		this.id = -1862862043;
		this.plane = 1198476055;
		this.baseHeight = 1996488704;
		this.offsetX = -2069863;
		this.origin = null;
		this.minRegionX = -1959578951;
		this.maxRegionX = 0;
		this.minRegionY = -1980802713;
		this.maxRegionY = 0;
		this.flagged = false;
	}

	public static Colors findOriginAtStatic(ConfigEntry entry, int x, int y) {
		Iterator layerIterator = entry.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return layer.getPositionAt(x, y, 126893021);
			}
		}
		return null;
	}

	/**
	 * The guard must be positive whenever the list is non-empty; an empty list returns false
	 * without checking it.
	 */
	public boolean anyLayerAt(int plane, int x, int y, byte guard) {
		try {
			Iterator layerIterator = this.layers.iterator();
			while (layerIterator.hasNext()) {
				if (guard <= 0) {
					throw new IllegalStateException();
				}
				MapLayer layer = (MapLayer)layerIterator.next();
				if (layer.containsCoordinate(plane, x, y, -1647486588)) {
					if (guard > 0) {
						return true;
					}
					throw new IllegalStateException();
				}
			}
			return false;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ag(").append(')').toString());
		}
	}

	/**
	 * Static reader matching readDefinition, with a guard: at or below 178723160, a set flag
	 * throws, and a non-zero count returns before any layer is decoded, leaving layers empty and
	 * never attached.
	 */
	public static void readLayerDefinitions(ConfigEntry entry, Buffer buffer, int index, int guard) {
		if (entry == null)
			entry.readDefinitionFull(buffer, index, index);
		try {
			entry.id = index * 1862862043;
			entry.name = buffer.readString(-934622918);
			entry.description = buffer.readString(149922772);
			entry.origin = new Colors(buffer.readInt((short)256));
			entry.plane = buffer.readInt((short)256) * -1198476055;
			entry.baseHeight = buffer.readInt((short)256) * -2065057143;
			buffer.readUnsignedByte(1943408476);
			boolean hasFlag = buffer.readUnsignedByte(-461533200) == 1;
			// The throw happens after origin, plane and height are already set, so a failed read
			// can leave the entry partly filled.
			if (hasFlag && guard <= 178723160)
				throw new IllegalStateException();
			entry.flagged = hasFlag;
			entry.offsetX = buffer.readUnsignedByte(1979876878) * 2069863;
			int count = buffer.readUnsignedByte(291235111);
			entry.layers = new LinkedList();
			for (int i = 0; i < count; ++i) {
				// The early return leaves the list empty and skips attachAllLayers.
				if (guard <= 178723160)
					return;
				entry.layers.add(decodeLayerFromStream(entry, buffer, (byte)202));
			}
			attachAllLayers(entry, -2081775138);
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ab(").append(')').toString());
		}
	}

	/**
	 * Duplicate of containsTile: a bounds test on 64-unit blocks, then the first containing layer
	 * returns true.
	 */
	public boolean containsRegion(int x, int y) {
		int localX = x / 64;
		int localY = y / 64;
		if (localX < this.minRegionX * 822660215) {
			return false;
		}
		if (localX > 1378092379 * this.maxRegionX) {
			return false;
		}
		if (localY < this.minRegionY * 836128169) {
			return false;
		}
		if (localY > this.maxRegionY * 1671048075) {
			return false;
		}
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same applyTo loop as attachLayers with a different constant passed to each layer.
	 */
	void notifyLayerChanged() {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			layer.applyTo(this, -2064294337);
		}
	}

	void notifyLayerRemoved() {
		Iterator layerIterator = this.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			layer.applyTo(this, -332236422);
		}
	}

	/**
	 * Unscaled id; equals the index given to the last reader call.
	 */
	public int getIdValue() {
		return -1420339373 * this.id;
	}

	int getHeightValue(int guard) {
		int result;
		try {
			result = 656268217 * this.baseHeight;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.av(").append(')').toString());
		}
		return result;
	}

	/**
	 * Delegates to isFlagged; the argument does not affect the result.
	 */
	public boolean isFlaggedNoArg() {
		boolean result;
		result = this.isFlagged(8);
		return result;
	}

	public boolean isFlaggedAlt() {
		return this.flagged;
	}

	public String getNameAlt() {
		String result;
		result = this.getName((byte)104);
		return result;
	}

	/**
	 * Takes one step on the head of Playlist.commands per call and returns what Task.run reports,
	 * or false when the queue is empty or the head was only removed.
	 */
	public static boolean processMidiService(int guard) {
		try {
			boolean failed = false;
			boolean result = false;
			if (!Playlist.commands.isEmpty()) {
				if (guard == 1698287205)
					throw new IllegalStateException();
				Task request = (Task)Playlist.commands.get(0);
				// A null head entry is dropped without running anything, so the next call looks at
				// the following command.
				if (request == null) {
					if (guard == 1698287205)
						throw new IllegalStateException();
					Playlist.commands.remove(0);
				}
				else if (request.isDone(-1369867803)) {
					if (guard == 1698287205)
						throw new IllegalStateException();
					// A finished task that failed prints its description and sets failed, which
					// clears the whole queue below.
					if (request.failed(1455093197)) {
						if (guard == 1698287205)
							throw new IllegalStateException();
						System.out.println(new StringBuilder().append("Error in midimanager.service: ")
								.append(Task.describe(request, 201284223)).toString());
						failed = true;
					}
					else {
						// A follow-up task is inserted at index 1, right behind the head, so once
						// the head is removed it becomes the next command served.
						if (request.next(2102437135) != null) {
							if (guard == 1698287205)
								throw new IllegalStateException();
							Playlist.commands.add(1, request.next(1602854440));
						}
						// A finished, successful task still gets one more Task.run call before it
						// is dequeued.
						result = Task.run(request, 525386927);
					}
					// Removal comes after the insert at index 1, which is why the follow-up ends
					// up at index 0.
					Playlist.commands.remove(0);
				}
				else {
					// An unfinished head stays queued and is run again on each call until it
					// reports done.
					result = Task.run(request, 1786198517);
				}
			}
			// On failure every queued command is dropped and every active slot is reset, so
			// nothing further plays.
			if (failed) {
				if (guard == 1698287205)
					throw new IllegalStateException();
				Playlist.commands.clear();
				Iterator slotIterator = Playlist.active.iterator();
				while (slotIterator.hasNext()) {
					if (guard == 1698287205)
						throw new IllegalStateException();
					SongSlot slot = (SongSlot)slotIterator.next();
					if (slot == null) {
						if (guard == 1698287205)
							throw new IllegalStateException();
						continue;
					}
					// For each non-null slot: reset the handle, prepare it, write 0, then set its
					// level to 0.
					slot.handle.reset(1683467795);
					AudioNative.prepare(slot.handle, (byte)0);
					AudioNative.write(slot.handle, 0, (byte)165);
					slot.handle.level = 0;
					// Slot coordinates are unscaled into archive and file ids and passed to every
					// listener, one call per slot.
					int archive = 936624059 * slot.x;
					int file = slot.y * 1342593683;
					for (SelectionListener listener : (List<SelectionListener>) Playlist.listeners) {
						listener.onSelect(archive, file, -283061629);
					}
				}
				// Active slots are cleared only after all listeners have been told.
				Playlist.active.clear();
			}
			return result;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.aa(").append(')').toString());
		}
	}

	/**
	 * Returns the second string read by the readers; null before any read.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Delegates to getDescriptionAt, whose argument has no effect.
	 */
	public String getDescriptionAlt() {
		String result;
		result = this.getDescriptionAt(42);
		return result;
	}

	/**
	 * Clears ClientMode.current under its own monitor, but only when it is non-null and guard is
	 * above 1142154591; lower guards return without change.
	 */
	public static void resetCacheEntry(int guard) {
		try {
			if (null != ClientMode.current) {
				if (guard <= 1142154591)
					return;
				synchronized (ClientMode.current) {
					ClientMode.current = null;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.at(").append(')').toString());
		}
	}

	/**
	 * Unscales origin.z; throws NullPointerException, wrapped, when origin is still null.
	 */
	public static int getOriginZStatic(ConfigEntry entry, int guard) {
		int result;
		if (entry == null)
			entry.getOffsetXScaled(guard);
		try {
			result = entry.origin.z * -1767433947;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ax(").append(')').toString());
		}
		return result;
	}

	/**
	 * Decoder used by every reader: reads the kind byte, creates the matching layer type, and lets
	 * it decode its payload from the same buffer.
	 */
	public static MapLayer decodeLayerFromStream(ConfigEntry entry, Buffer buffer, byte guard) {
		if (entry == null)
			return entry.decodeLayerAlt(buffer, guard);
		try {
			// The lookup array order FIRST to FOURTH decides which Lobby constant each byte value
			// resolves to.
			Lobby layerKind = LookupUtil.findById(new Lobby[]{Lobby.FIRST, Lobby.SECOND, Lobby.THIRD, Lobby.FOURTH}, buffer.readUnsignedByte(-69685330), (byte)1);
			MapLayer layer;
			switch (2121519693 * layerKind.typeId) {
			case 0:
				layer = new MapLayerType0();
				break;
			case 1:
				layer = new MapLayerType1();
				break;
			case 2:
				layer = new MapLayerType2();
				break;
			case 3:
				layer = new MapLayerType3();
				break;
			default:
				// An unknown kind throws, and the readers' catch blocks wrap it, so one bad layer
				// aborts the whole definition read.
				throw new IllegalStateException("");
			}
			layer.decode(buffer, (byte)249);
			return layer;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.at(").append(')').toString());
		}
	}

	/**
	 * Same result as getOffsetX and getOffsetXNoArg, without the error wrapper.
	 */
	public int getOffsetXAlt() {
		return this.offsetX * 426489431;
	}

	int getHeightFromLayers() {
		return this.baseHeight * 656268217;
	}

	public int getMinRegionYNoArg() {
		return this.minRegionY * 836128169;
	}

	public int getOffsetXNoArg() {
		int result;
		result = this.getOffsetX(107);
		return result;
	}

	/**
	 * Static form of containsTile taking the entry as an argument.
	 */
	public static boolean containsPositionStatic(ConfigEntry entry, int x, int y) {
		if (entry == null)
			entry.getMaxRegionYNoArg();
		int localX = x / 64;
		int localY = y / 64;
		if (localX < 822660215 * entry.minRegionX) {
			return false;
		}
		if (localX > 1378092379 * entry.maxRegionX) {
			return false;
		}
		if (localY < entry.minRegionY * 836128169) {
			return false;
		}
		if (localY > 1671048075 * entry.maxRegionY) {
			return false;
		}
		Iterator layerIterator = entry.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.contains(x, y, 16374902)) {
				return true;
			}
		}
		return false;
	}

	public int getMinRegionXNoArg() {
		return this.minRegionX * 822660215;
	}

	/**
	 * Unscales the plane written by the readers as the read int times -1198476055.
	 */
	int getPlane() {
		return 419652441 * this.plane;
	}

	public int getMaxRegionXNoArg() {
		return this.maxRegionX * 1378092379;
	}

	public int getMinRegionYValue() {
		return this.minRegionY * 836128169;
	}

	public int getMinRegionYCopy() {
		return this.minRegionY * 836128169;
	}

	int getHeightOffset() {
		return this.baseHeight * 656268217;
	}

	public static int getHeightStatic(ConfigEntry entry) {
		return entry.baseHeight * 656268217;
	}

	public int getMaxRegionYNoArg() {
		return this.maxRegionY * 1671048075;
	}

	public static boolean anyLayerContainsStatic(ConfigEntry entry, int plane, int x, int y) {
		Iterator layerIterator = entry.layers.iterator();
		while (layerIterator.hasNext()) {
			MapLayer layer = (MapLayer)layerIterator.next();
			if (layer.containsCoordinate(plane, x, y, -1647486588)) {
				return true;
			}
		}
		return false;
	}

	public static int getOriginZStaticAlt(ConfigEntry entry) {
		return entry.origin.z * -1767433947;
	}

	public int getMaxRegionYValue() {
		return this.maxRegionY * 1671048075;
	}

	public int getMaxRegionYCopy() {
		return this.maxRegionY * 1671048075;
	}

	/**
	 * Static form of getLayerDataAt4: first matching layer supplies coordinates, null if none;
	 * guards at or below -344663637 throw once the list is non-empty.
	 */
	public static int[] getLayerDataStatic(ConfigEntry entry, int plane, int x, int y, int guard) {
		if (entry == null)
			entry.getLayerDataAt4(plane, plane, plane, plane);
		try {
			Iterator layerIterator = entry.layers.iterator();
			while (layerIterator.hasNext()) {
				if (guard <= -344663637)
					throw new IllegalStateException();
				MapLayer layer = (MapLayer)layerIterator.next();
				if (layer.containsCoordinate(plane, x, y, -1647486588)) {
					if (guard <= -344663637)
						throw new IllegalStateException();
					return layer.getCoordinates(plane, x, y, (byte)246);
				}
			}
			return null;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ah(").append(')').toString());
		}
	}

	public int getOriginXNoArg() {
		return this.origin.x * -560139499;
	}

	public int getOriginYNoArg() {
		return this.origin.y * 119460563;
	}

	public Colors cloneOrigin() {
		return new Colors(this.origin);
	}

	/**
	 * Plain read of description; the argument is unused by the read.
	 */
	public String getDescriptionAt(int guard) {
		String result;
		try {
			result = this.description;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ap(").append(')').toString());
		}
		return result;
	}

	public int getOriginXValue() {
		return this.origin.x * -560139499;
	}

	int getPlaneAlt(byte guard) {
		int result;
		try {
			result = this.plane * 419652441;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ad(").append(')').toString());
		}
		return result;
	}

	/**
	 * Like getLayerDataAt but with a guard: the guard is only tested when at least one layer is
	 * present.
	 */
	public int[] getLayerDataAt4(int plane, int x, int y, int guard) {
		try {
			Iterator layerIterator = this.layers.iterator();
			while (layerIterator.hasNext()) {
				if (guard <= -344663637)
					throw new IllegalStateException();
				MapLayer layer = (MapLayer)layerIterator.next();
				if (layer.containsCoordinate(plane, x, y, -1647486588)) {
					if (guard <= -344663637)
						throw new IllegalStateException();
					return layer.getCoordinates(plane, x, y, (byte)-10);
				}
			}
			return null;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ah(").append(')').toString());
		}
	}

	/**
	 * Instance form of attachAllLayers, with the guard tested inside the loop; an empty list never
	 * checks it.
	 */
	void attachLayersTo(int guard) {
		try {
			Iterator layerIterator = this.layers.iterator();
			while (layerIterator.hasNext()) {
				if (guard == -1472786963)
					throw new IllegalStateException();
				MapLayer layer = (MapLayer)layerIterator.next();
				layer.applyTo(this, -321528483);
			}
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ae(").append(')').toString());
		}
	}

	public int getIdAlt(byte guard) {
		int result;
		try {
			result = this.maxRegionY * 1671048075;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ak(").append(')').toString());
		}
		return result;
	}

	public static String getDescriptionStatic(ConfigEntry entry) {
		return entry.description;
	}

	/**
	 * Reads the kind through readByteValue and resolves it against its own lookup array, then
	 * builds and decodes a layer like decodeLayerFromStream.
	 */
	MapLayer decodeLayerAlt(Buffer buffer, byte guard) {
		MapLayer decoded;
		try {
			MapLayer layer = null;
			Lobby layerKind = LookupUtil.findById(new Lobby[]{Lobby.FIRST, Lobby.FOURTH, Lobby.SECOND, Lobby.SECOND}, buffer.readByteValue(-69685330), (byte)1);
			decoded = null;
			switch (2121519693 * layerKind.typeId) {
			case 0:
				layer = new MapLayerType0();
				break;
			case 1:
				layer = new MapLayerType1();
				break;
			case 2:
				layer = new MapLayerType2();
				break;
			case 3:
				layer = new MapLayerType3();
				break;
			default:
				throw new IllegalStateException("");
			}
			layer.decode(buffer, (byte)-7);
			decoded = layer;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.at(").append(')').toString());
		}
		return decoded;
	}

	public int getOffsetXScaled(int guard) {
		int result;
		try {
			result = this.maxRegionX * 1378092379;
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.az(").append(')').toString());
		}
		return result;
	}

	/**
	 * Same field order and scaling as readLayerDefinitions, but it reads through other Buffer
	 * methods, so the stream must be in the layout those methods expect.
	 */
	public void readDefinitionFull(Buffer buffer, int index, int guard) {
		try {
			this.id = index * 1862862043;
			this.name = buffer.readStringValue(-934622918);
			this.description = buffer.readText(149922772);
			this.origin = new Colors(buffer.readPackedPosition((short)256));
			this.plane = buffer.readInt((short)256) * -1198476055;
			this.baseHeight = buffer.readIntValue((short)256) * -2065057143;
			buffer.skipValue(1943408476);
			boolean hasFlag = buffer.readByteValue(-461533200) == 1;
			// As in readLayerDefinitions, a guard at or below 178723160 makes a set flag throw
			// after several fields are already written.
			if (hasFlag && guard <= 178723160)
				throw new IllegalStateException();
			this.flagged = hasFlag;
			this.offsetX = buffer.readSmallInt(1979876878) * 2069863;
			int count = buffer.readCount(291235111);
			this.layers = new LinkedList();
			for (int i = 0; i < count; ++i) {
				if (guard <= 178723160)
					return;
				this.layers.add(decodeLayerFromStream(this, buffer, (byte)202));
			}
			attachAllLayers(this, -2081775138);
		}
		catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("lh.ab(").append(')').toString());
		}
	}

	/**
	 * Reads the kind through readCount, and every entry of its lookup array is Lobby.FOURTH, so
	 * whichever entry findById picks yields that kind's layer class.
	 */
	MapLayer decodeLayerLegacy(Buffer buffer) {
		MapLayer layer = null;
		Lobby layerKind = LookupUtil.findById(new Lobby[]{Lobby.FOURTH, Lobby.FOURTH, Lobby.FOURTH, Lobby.FOURTH}, buffer.readCount(-1108752195), (byte)1);
		switch (2121519693 * layerKind.typeId) {
		case 0:
			layer = new MapLayerType0();
			break;
		case 1:
			layer = new MapLayerType1();
			break;
		case 2:
			layer = new MapLayerType2();
			break;
		case 3:
			layer = new MapLayerType3();
			break;
		default:
			throw new IllegalStateException("");
		}
		layer.decode(buffer, (byte)193);
		return layer;
	}
}
