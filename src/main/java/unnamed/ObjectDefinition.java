/*
 * Holds one decoded object definition: a name, up to five menu actions, an interactive flag,
 * sizes, texture, category, mode, varbit and a linked sprite id. getById first checks a definition
 * cache. On a miss it reads the object's file from group 72 of the config archive and decodes it
 * as opcode bytes ending at a 0 byte. It then builds the bounds and caches the result. Decoding
 * must finish before the bounds are built, because the bounds read sizeX, sizeY, textureId and
 * resizeX. Numeric fields are stored multiplied by one constant and read back through another, so
 * every writer and reader must keep its multiplier.
 */
package unnamed;

public class ObjectDefinition extends ListNode2 {

	public RotatedBounds getModel() {
		return this.model;
	}

	public String name;
	/**
	 * Menu action slots filled by opcodes 15 to 19, where the slot index is opcode minus 15. A
	 * slot whose text equals Session2.placeholderOption, ignoring case, is set back to null.
	 */
	public String[] actions;
	/**
	 * Set by opcode 14 or by any action opcode. Nothing in this class clears it after
	 * construction.
	 */
	public boolean interactive;

	/**
	 * Opcode 4 stores the unsigned short times -1705407915, and getBuffer and getAmbientId read it
	 * back by multiplying by 362226429.
	 */
	int ambientId;

	public static final int MAGIC = 103;
	static final int CODE_TWO = 2;
	static final int CODE_FOUR = 4;
	static final int CODE_SIX = 6;
	static final int CODE_EIGHT  = 8;
	static final int CODE_NINE  = 9;
	/**
	 * 0x14 is 20, the opcode whose short payload is read and discarded.
	 */
	static final int CODE_TWENTY  = 0x14;
	static final int CODE_SEVENTEEN = 17;
	static final int CODE_EIGHTEEN  =  18;
	static final int CODE_SIXTEEN  =  16;
	static final int CODE_SEVEN  =  7;
	static final int CODE_EIGHT_ALT  =  8;

	int sizeX;
	int resizeX;
	int sizeY;
	/**
	 * getById stores the lookup id times 731355523. getIdKey, getIdentity, getIdAlt and
	 * getIdStatic all read it back through 958872875.
	 */
	int id;
	/** For a world entity's definition: the plane of the top-level scene the entity sits on. */
	int plane;

	/** The plane of the top-level scene the world entity of def sits on. */
	static int planeOf(ObjectDefinition def, int guard) {
		// The guard argument plays no part in the result.
		return def.plane;
	}

	public int getBuffer() {
		return this.ambientId * 362226429;
	}

	/**
	 * Passes the marker loadLinkedObject checks for, so that method never throws
	 * IllegalStateException on this path.
	 */
	public Sprite getLinkedObject() {
		return this.loadLinkedObject(1929132625);
	}

	/**
	 * Reads recolorA through 1760281807, giving the same value as getRecolorC and
	 * getRecolorA(int).
	 */
	public int getRecolorB() {
		return this.recolorA * 1760281807;
	}

	/**
	 * getVarbitAlt, getVarbitBase and getVarbitId(byte) compute the same value.
	 */
	public int getVarbitValue() {
		return this.varbitId * 442567821;
	}

	public int getVarbitAlt() { return this.varbitId * 442567821; }

	public int getVarbitBase() { return this.varbitId * 442567821; }

	public int getRecolorC() {
		return this.recolorA * 1760281807;
	}

	public ViewMode getCategory() {
		return this.category;
	}

	public ViewMode getCategoryAlt() {
		return this.category;
	}

	int animationId;

	int recolorA;
	/**
	 * Set by opcode 23 through EnumUtils.findById over client.getViewModes, and defaults to
	 * ViewMode.DEFAULT.
	 */
	ViewMode category;
	/**
	 * Set by opcode 24 from the three values FIRST, SECOND and THIRD, and defaults to
	 * NoiseGenerator.DEFAULT.
	 */
	NoiseGenerator mode;
	int varbitId;
	/**
	 * Linked sprite id, read as a full int by opcode 26. When 1613530001 * configId is negative,
	 * the sprite loaders return null without touching the archive.
	 */
	int configId;
	int textureId;
	/**
	 * Base bounds built from the sizes with no offset. It stays null until buildBaseModel,
	 * buildModel or a rebuild method runs.
	 */
	RotatedBounds model;

	/**
	 * Four bounds. Slots 0, 2 and 1 are offset on both axes by 256, 362 and 334, and slot 3 reuses
	 * slot 1.
	 */
	RotatedBounds[] modelArray;
	/**
	 * Linked sprites keyed by 1613530001 * configId. clearCache, clearCacheAlt and clearCacheB
	 * each empty it.
	 */
	static Cache objectCache = new Cache(64);
	/**
	 * Definitions keyed by the lookup id. Only getById fills it.
	 */
	static Cache cache = new Cache(64);

	/**
	 * Returns null for a negative id. Otherwise it returns the cached sprite, or loads the sprite
	 * from SinTable.spriteArchive and caches it when the load gives a non-null sprite. A null load
	 * result is not cached, so the next call asks the archive again. A marker other than
	 * 1929132625 throws on the negative-id path and after a successful load, but not on a cache
	 * hit, which returns before the check.
	 */
	public Sprite loadLinkedObject(int i) {
		try {
			if (this.configId * 1613530001 < 0) {
				if (i != 1929132625) throw new IllegalStateException();
				return null;
			}
			Sprite cachedSprite = (Sprite) objectCache.get(this.configId * 1613530001);
			if (cachedSprite != null) {
				return cachedSprite;
			}
			Sprite sprite = FormattedException.loadSprite(SinTable.spriteArchive, 1613530001 * this.configId, 0, (byte) 45);
			if (sprite != null) {
				if (i != 1929132625) throw new IllegalStateException();
				objectCache.put(sprite, configId * 1613530001);
			}
			return sprite;
		} catch (RuntimeException e) {
			// Every RuntimeException, including the marker's IllegalStateException, is rethrown
			// wrapped by ExceptionWrapper with a fixed tag.
			throw ExceptionWrapper.wrap(e, "hz.as(" + ')');
		}
	}

	/**
	 * The name comes from Session2.defaultName and there are five null action slots. The sizes,
	 * texture and animation start at zero, while varbitId, id and configId get non-zero stored
	 * defaults that are read back through their getters' multipliers.
	 */
	ObjectDefinition() {
		name = Session2.defaultName;
		actions = new String[5];
		interactive = false;
		ambientId = 0;
		recolorA = 0;
		textureId = 0;
		resizeX = 0;
		sizeX = 0;
		sizeY = 0;
		varbitId = 38693307;
		modelArray = new RotatedBounds[4];
		id = -731355523;
		animationId = 0;
		category = ViewMode.DEFAULT;
		mode = NoiseGenerator.DEFAULT;
		configId = -1544199537;
	}

	/**
	 * Hands each non-zero opcode byte to readValue, passing the marker readValue accepts. The
	 * marker check comes after the loop, so a wrong marker still decodes the whole buffer before
	 * it throws.
	 */
	void decodeAll(Buffer buffer, int marker) {
		try {
			while (true) {
				int hint = buffer.readUnsignedByte(261675812);
				if (hint == 0) {
					break;
				}
				readValue(buffer, hint, 2069431939);
			}
			if (marker != 1786740311) throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ag(" + ')');
		}
	}

	/**
	 * Runs the same loop as decodeAll without the marker check or exception wrapping. decodeBodyB
	 * repeats it on this object, and decodeStatic and decodeStaticB repeat it on a given
	 * definition.
	 */
	void decodeBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1352016283);
			if (opcode == 0) {
				break;
			}
			readValue(buffer, opcode, 2069431939);
		}

	}

	/**
	 * Applies one opcode. An opcode with no case reads nothing, so any payload it has stays in the
	 * buffer and the next byte is read as an opcode.
	 */
	void readValue(Buffer buffer, int opcode, int marker) {
		try {
			switch (opcode) {
				case CODE_TWO:
					// Reads one unsigned byte, which getAnimation and the other animation getters
					// return.
					this.animationId = buffer.readUnsignedByte(2123376621) * -364699835;
					break;
				case CODE_FOUR:
					this.ambientId = Buffer.readUnsignedShort(buffer, -1821244574) * -1705407915;
					break;
				case 5:
					this.recolorA = Buffer.readUnsignedShort(buffer, 1452708982) * -573652433;
					break;
				case CODE_SIX:
					this.textureId = Buffer.readUnsignedShort(buffer, 662876662) * -1986491901;
					break;
				case 7:
					this.resizeX = Buffer.readUnsignedShort(buffer, -406811679) * -1776661455;
					break;
				case CODE_EIGHT:
					// Sizes are read as signed shorts, unlike the unsigned shorts of opcodes 4 to
					// 7.
					this.sizeX = buffer.readShort((short) -11997) * -1938437027;
					break;
				case CODE_NINE:
					this.sizeY = buffer.readShort((short) 8642) * 1252113301;
					break;
				case 12:
					this.name = buffer.readString(-1890607046);
					break;
				case 14:
					this.interactive = true;
					break;
				case 15:
				case 16:
				case 17:
				case CODE_EIGHTEEN:
				case 19:
					// Maps opcode 17, for example, to actions[2].
					int i = opcode - 15;
					this.actions[i] = buffer.readString(2078436244);
					// A placeholder clears the slot but still marks the definition interactive. In
					// this method the marker is checked only on this branch.
					if (this.actions[i].equalsIgnoreCase(Session2.placeholderOption)) {
						if (marker != 2069431939) throw new IllegalStateException();
						this.actions[i] = null;
					}
					this.interactive = true;
					break;
				case CODE_TWENTY:
					// Consumes the two bytes so the next opcode is read from the right place.
					buffer.readShort((short) -16819);
					break;
				case 23:
					// Reads one byte and uses it as the id to look up among the client's view
					// modes.
					this.category = (ViewMode) EnumUtils.findById(client.getViewModes(-960807027), buffer.readUnsignedByte(161615415), (byte) 1);
					break;
				case 24:
					this.mode = (NoiseGenerator) EnumUtils.findById(
							(new NoiseGenerator[]{
									NoiseGenerator.FIRST, NoiseGenerator.SECOND, NoiseGenerator.THIRD
							}), buffer.readUnsignedByte(2102906717), (byte) 1);
					break;
				case 25:
					this.varbitId = buffer.readShort((short) -23149) * -38693307;
					break;
				case 26:
					this.configId = buffer.readInt((byte) -94) * 1544199537;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.aj(" + ')');
		}
	}

	/**
	 * The argument is not read. It builds model from the current fields and then fills modelArray,
	 * so call it only after decoding.
	 */
	void buildBaseModel(short animationId) {
		try {
			this.model = new RotatedBounds(361916405 * this.sizeX, this.sizeY * 2067642301, this.textureId * -225185621, 1114475729 * this.resizeX);
			buildModels(this, -1041516101);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ah(" + ')');
		}
	}

	/**
	 * A cache hit returns the shared instance, so callers see each other's changes to it. On a
	 * miss with no file data, a default definition with only id set is built and cached, so later
	 * lookups of that id skip the archive.
	 */
	public static ObjectDefinition getById(int objectId) {
		ObjectDefinition object = (ObjectDefinition) (ObjectDefinition.cache.get(objectId));
		if (object != null) {
			return object;
		}
		byte[] data = Archive.getFile(EnumUtils.configArchive, 72, objectId, 1344911804);
		object = new ObjectDefinition();
		object.id = 731355523 * objectId;
		if (null != data) {
			object.decodeAll(new Buffer(data), 1786740311);
		}

		// Runs after decoding so the bounds use the decoded sizes and texture.
		object.buildBaseModel((short) 5614);

		ObjectDefinition.cache.put(object, objectId);
		return object;
	}

	/**
	 * Fills modelArray with bounds offset from the base sizes. For example, if 361916405 * sizeX
	 * is 10 and 2067642301 * sizeY is 20, slot 0 gets 266 and 276, slot 2 gets 372 and 382, and
	 * slots 1 and 3 get 344 and 354.
	 */
	public static void buildModels(ObjectDefinition def, int marker) {
		if (def == null) {
			def.buildModelsAlt(marker);
			return;
		}
		try {
			int ofsX = 256;
			def.modelArray[0] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + (def.sizeY * 2067642301), -225185621 * def.textureId, 1114475729 * def.resizeX);
			ofsX = 362;
			def.modelArray[2] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + (def.sizeY * 2067642301), -225185621 * def.textureId, 1114475729 * def.resizeX);
			ofsX = 334;
			def.modelArray[1] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + def.sizeY * 2067642301, def.textureId * -225185621, 1114475729 * def.resizeX);
			// Slot 3 is the same object as slot 1, so a change through either index shows in both.
			def.modelArray[3] = def.modelArray[1];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.af(" + ')');
		}
	}

	/**
	 * Gives the same result as buildModels without exception wrapping. buildModelArrayInstance and
	 * buildModelsAlt do the same on this object.
	 */
	public static void buildModelArray(ObjectDefinition def) {
		if (def == null)
			def.getVarbitValue();
		int ofsX = 256;
		def.modelArray[0] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + (def.sizeY * 2067642301), -225185621 * def.textureId, 1114475729 * def.resizeX);
		ofsX = 362;
		def.modelArray[2] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + (def.sizeY * 2067642301), -225185621 * def.textureId, 1114475729 * def.resizeX);
		ofsX = 334;
		def.modelArray[1] = new RotatedBounds(ofsX + (def.sizeX * 361916405), ofsX + def.sizeY * 2067642301, def.textureId * -225185621, 1114475729 * def.resizeX);
		def.modelArray[3] = def.modelArray[1];
	}

	/**
	 * Returns def.model, which is null until a build method has run on def.
	 */
	public static RotatedBounds getModelStatic(ObjectDefinition def, int marker) {
		if (def == null) {
			def.getBaseModel(marker);
		}
		try {
			return def.model;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ap(" + ')');
		}
	}

	public int getAmbientId(byte marker) {
		try {
			return this.ambientId * 362226429;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.aq(" + ')');
		}
	}

	public int getRecolorA(int marker) {
		try {
			return this.recolorA * 1760281807;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ac(" + ')');
		}
	}

	public int getVarbitId(byte marker) {
		try {
			return this.varbitId * 442567821;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.aa(" + ')');
		}
	}

	public NoiseGenerator getMode(int marker) {
		try {
			return this.mode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.av(" + ')');
		}
	}

	/**
	 * Returns the animation value read by opcode 2, the same value as getAnimation.
	 */
	public static int getSizeXStatic(ObjectDefinition def, int marker) {
		if (def == null) {
			return def.getSizeYAlt(marker);
		}
		try {
			return 29727629 * def.animationId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ae(" + ')');
		}
	}

	/**
	 * Reads id back through 958872875.
	 */
	public int getIdKey() {
		return this.id * 958872875;
	}

	public int getAnimationAlt() {
		return this.animationId * 29727629;
	}

	public int getSizeYAlt(int marker) {
		try {
			return 29727629 * this.animationId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ae(" + ')');
		}
	}

	public int getAnimation() {
		return 29727629 * this.animationId;
	}

	public int getAnimationId() {
		return 29727629 * this.animationId;
	}

	public int getIdentity() {
		return 958872875 * this.id;
	}

	public int getIdAlt(byte marker) {
		try {
			return this.id * 958872875;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.at(" + ')');
		}
	}

	/**
	 * Gives the same result as getIdAlt on def, with its own exception wrapping.
	 */
	public static int getIdStatic(ObjectDefinition def, byte marker) {
		if (def == null) {
			def.getIdAlt(marker);
		}

		try {
			return 958872875 * def.id;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.at(" + ')');
		}
	}

	public ViewMode getCategoryB(byte marker) {
		try {
			return this.category;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ad(" + ')');
		}
	}

	public static ViewMode getCategoryStatic(ObjectDefinition def, byte marker) {
		if (def == null) {
			return def.getCategoryB(marker);
		}

		try {
			return def.category;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ad(" + ')');
		}
	}

	/**
	 * Replaces model and every modelArray entry with new objects. rebuildModel and rebuildModelAlt
	 * do the same for a given definition.
	 */
	void buildModel() {
		this.model = new RotatedBounds(361916405 * this.sizeX, this.sizeY * 2067642301, this.textureId * -225185621, 1114475729 * this.resizeX);
		buildModels(this, -1402716878);
	}

	public static void rebuildModel(ObjectDefinition def) {
		def.model = new RotatedBounds(361916405 * def.sizeX, def.sizeY * 2067642301, def.textureId * -225185621, 1114475729 * def.resizeX);
		buildModels(def, 338801759);
	}

	/**
	 * Appends value to the editor's buffer and refreshes only when TextEditor.isDirty reports a
	 * change. The return value tells whether a refresh ran.
	 */
	public static boolean appendAndRefresh(TextEditor editor, int value) {
		editor.buffer.append(value, 976638953);
		if (TextEditor.isDirty(editor, -1158983234)) {
			editor.refresh(1340196044);
			return true;
		}
		return false;
	}

	public static void rebuildModelAlt(ObjectDefinition def) {
		def.model = new RotatedBounds(361916405 * def.sizeX, def.sizeY * 2067642301, def.textureId * -225185621, 1114475729 * def.resizeX);
		buildModels(def, -1221135511);
	}

	/**
	 * Does the same lookup, load and caching as loadLinkedObject, without the marker check or
	 * exception wrapping.
	 */
	public Sprite loadCachedLink() {
		if (configId * 1613530001 < 0) {
			return null;
		}
		Sprite cached = (Sprite) objectCache.get(this.configId * 1613530001);
		if (cached != null) {
			return cached;
		}
		Sprite sprite = FormattedException.loadSprite(SinTable.spriteArchive, 1613530001 * this.configId, 0, (byte) 92);
		if (sprite != null) {
			objectCache.put(sprite, configId * 1613530001);
		}
		return sprite;
	}

	public Sprite loadLinkedObjectAlt() {
		if (configId * 1613530001 < 0) {
			return null;
		}
		Sprite cachedSprite = (Sprite) objectCache.get(configId * -272464476);
		if (cachedSprite != null) {
			return cachedSprite;
		}
		Sprite sprite = FormattedException.loadSprite(SinTable.spriteArchive, 1613530001 * this.configId, 0, (byte) 46);
		if (sprite != null) {
			objectCache.put(sprite, configId * 1613530001);
		}
		return sprite;
	}

	/**
	 * Empties only the sprite cache, leaving cached definitions in place.
	 */
	public static void clearCache() {
		objectCache.clear();
	}

	public static void clearCacheAlt() {
		objectCache.clear();
	}

	/**
	 * Reads opcodes into def until a 0 byte, like decodeAll without its marker check or wrapping.
	 */
	public static void decodeStatic(ObjectDefinition def, Buffer buffer) {
		if (def == null) {
			def.getBuffer();
		}
		while (true) {
			int hint = buffer.readUnsignedByte(-292418490);
			if (hint == 0) {
				break;
			}
			def.readValue(buffer, hint, 2069431939);
		}
	}

	public static void clearCacheB() {
		objectCache.clear();
	}

	void buildModelArrayInstance() {
		int ofsX = 256;
		modelArray[0] = new RotatedBounds(ofsX + (sizeX * 361916405), ofsX + (sizeY * 2067642301), -225185621 * textureId, 1114475729 * resizeX);
		ofsX = 362;
		modelArray[2] = new RotatedBounds(ofsX + (sizeX * 361916405), ofsX + (sizeY * 2067642301), -225185621 * textureId, 1114475729 * resizeX);
		ofsX = 334;
		modelArray[1] = new RotatedBounds(ofsX + (sizeX * 361916405), ofsX + sizeY * 2067642301, textureId * -225185621, 1114475729 * resizeX);
		modelArray[3] = modelArray[1];
	}

	void decodeBodyB(Buffer buffer) {
		while (true) {
			int hint = buffer.readUnsignedByte(-577933696);
			if (hint == 0) {
				break;
			}
			readValue(buffer, hint, 2069431939);
		}
	}

	public static void decodeStaticB(ObjectDefinition def, Buffer buffer) {
		if (def == null) {
			def.getAnimation();
		}
		while (true) {
			int hint = buffer.readUnsignedByte(-107585931);
			if (hint == 0) {
				break;
			}
			def.readValue(buffer, hint, 2069431939);
		}
	}

	/**
	 * Writes the shared client.toggled flag, which anything reading client sees.
	 */
	static void setToggled(boolean toggled, int marker) {
		try {
			client.toggled = toggled;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.mm(" + ')');
		}
	}

	/**
	 * Returns the base bounds, the same field getModel and getModelStatic return.
	 */
	public RotatedBounds getBaseModel(int marker) {
		try {
			return this.model;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.ap(" + ')');
		}
	}

	/**
	 * Builds the same four bounds as buildModels, with each sum written in a different operand
	 * order.
	 */
	void buildModelsAlt(int marker) {
		try {
			int ofsX = 256;
			modelArray[0] = new RotatedBounds(sizeX * 361916405 + ofsX, ofsX + 2067642301 * sizeY, textureId * -225185621, 1114475729 * resizeX);
			ofsX = 362;
			modelArray[2] = new RotatedBounds(ofsX + 361916405 * sizeX, ofsX + sizeY * 2067642301, -225185621 * textureId, 1114475729 * resizeX);
			ofsX = 334;
			modelArray[1] = new RotatedBounds(sizeX * 361916405 + ofsX, ofsX + sizeY * 2067642301, textureId * -225185621, 1114475729 * resizeX);
			modelArray[3] = modelArray[1];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "hz.af(" + ')');
		}
	}

	/**
	 * Handles opcodes the same way as readValue, but without the marker check or wrapping.
	 * readValueB and readValueC are the same, so an opcode change must be made in all four methods
	 * to keep them in step.
	 */
	void readValueA(Buffer buffer, int opcode) {
		switch (opcode) {
			case CODE_TWO:
				this.animationId = buffer.readUnsignedByte(-1171992715) * -364699835;
				break;
			case CODE_FOUR:
				this.ambientId = Buffer.readUnsignedShort(buffer, 1346276581) * -1705407915;
				break;
			case 5:
				this.recolorA = Buffer.readUnsignedShort(buffer, 1583411113) * -573652433;
				break;
			case CODE_SIX:
				this.textureId = Buffer.readUnsignedShort(buffer, 387762908) * -1986491901;
				break;
			case 7:
				this.resizeX = Buffer.readUnsignedShort(buffer, -1492222064) * -1776661455;
				break;
			case CODE_EIGHT:
				this.sizeX = buffer.readShort((short) -458) * -1938437027;
				break;
			case CODE_NINE:
				this.sizeY = buffer.readShort((short) 10478) * 1252113301;

				break;
			case 12:
				this.name = buffer.readString(1284063752);
				break;
			case 14:
				this.interactive = true;

				break;
			case 15:
			case 16:
			case 17:
			case CODE_EIGHTEEN:
			case 19:
				int index = opcode - 15;

				// Reads the action text before any checks, so the string payload is consumed even
				// when the slot ends up null.
				this.actions[index] = buffer.readString(54416854);
				if (this.actions[index].equalsIgnoreCase(Session2.placeholderOption)) {
					this.actions[index] = null;
				}

				this.interactive = true;
				break;
			case CODE_TWENTY:
				buffer.readShort((short) 12271);

				break;
			case 23:
				this.category = (ViewMode) EnumUtils.findById(client.getViewModes(-1746207692), buffer.readUnsignedByte(1833434733), (byte) 1);

				break;
			case 24:
				this.mode = (NoiseGenerator) EnumUtils.findById((new NoiseGenerator[]{
						NoiseGenerator.FIRST, NoiseGenerator.SECOND, NoiseGenerator.THIRD
				}), buffer.readUnsignedByte(-690025651), (byte) 1);
				break;
			case 25:
				this.varbitId = buffer.readShort((short) 25248) * -38693307;

				break;
			case 26:
				// The full int keeps its sign, so a negative value here leaves the definition
				// without a linked sprite.
				this.configId = buffer.readInt((byte) 3) * 1544199537;
		}

	}

	/**
	 * Handles opcodes the same way as readValueA. Only the argument values passed to the Buffer
	 * reads differ.
	 */
	void readValueB(Buffer buffer, int opcode) {
		switch (opcode) {
			case CODE_TWO:
				this.animationId = buffer.readUnsignedByte(1706036795) * -364699835;
				break;
			case CODE_FOUR:
				this.ambientId = Buffer.readUnsignedShort(buffer, -816740314) * -1705407915;
				break;
			case 5:
				this.recolorA = Buffer.readUnsignedShort(buffer, 636237490) * -573652433;
				break;
			case CODE_SIX:
				this.textureId = Buffer.readUnsignedShort(buffer, 819420864) * -1986491901;
				break;
			case 7:
				this.resizeX = Buffer.readUnsignedShort(buffer, 1036817983) * -1776661455;
				break;
			case CODE_EIGHT:
				this.sizeX = buffer.readShort((short) -22986) * -1938437027;
				break;
			case CODE_NINE:
				this.sizeY = buffer.readShort((short) -4068) * 1252113301;
				break;
			case 12:
				this.name = buffer.readString(769326875);
				break;
			case 14:
				this.interactive = true;

				break;
			case 15:
			case 16:
			case 17:
			case CODE_EIGHTEEN:
			case 19:
				int index = opcode - 15;

				this.actions[index] = buffer.readString(-709483495);
				if (this.actions[index].equalsIgnoreCase(Session2.placeholderOption)) {
					this.actions[index] = null;
				}

				this.interactive = true;
				break;
			case CODE_TWENTY:
				buffer.readShort((short) -2433);

				break;
			case 23:
				this.category = (ViewMode) EnumUtils.findById(client.getViewModes(119056632), buffer.readUnsignedByte(160336502), (byte) 1);

				break;
			case 24:
				this.mode = (NoiseGenerator) EnumUtils.findById((new NoiseGenerator[]{
						NoiseGenerator.FIRST, NoiseGenerator.SECOND, NoiseGenerator.THIRD
				}), buffer.readUnsignedByte(848630561), (byte) 1);
				break;
			case 25:
				this.varbitId = buffer.readShort((short) 1673) * -38693307;

				break;
			case 26:
				this.configId = buffer.readInt((byte) -70) * 1544199537;
		}

	}

	/**
	 * Another copy of readValueA's opcode handling. Keep its cases in step with the other three
	 * readers.
	 */
	void readValueC(Buffer buffer, int opcode) {
		switch (opcode) {
			case CODE_TWO:
				this.animationId = buffer.readUnsignedByte(1868287197) * -364699835;
				break;
			case CODE_FOUR:
				this.ambientId = Buffer.readUnsignedShort(buffer, -1475068550) * -1705407915;
				break;
			case 5:
				this.recolorA = Buffer.readUnsignedShort(buffer, -984348836) * -573652433;
				break;
			case CODE_SIX:
				this.textureId = Buffer.readUnsignedShort(buffer, -1910220614) * -1986491901;
				break;
			case 7:
				this.resizeX = Buffer.readUnsignedShort(buffer, -141675297) * -1776661455;
				break;
			case CODE_EIGHT:
				this.sizeX = buffer.readShort((short) -3181) * -1938437027;
				break;
			case CODE_NINE:
				this.sizeY = buffer.readShort((short) 17116) * 1252113301;
				break;
			case 12:
				this.name = buffer.readString(-1219420331);
				break;
			case 14:
				this.interactive = true;

				break;
			case 15:
			case 16:
			case 17:
			case CODE_EIGHTEEN:
			case 19:
				int index = opcode - 15;

				this.actions[index] = buffer.readString(-1993281040);
				if (this.actions[index].equalsIgnoreCase(Session2.placeholderOption)) {
					this.actions[index] = null;
				}

				this.interactive = true;
				break;
			case CODE_TWENTY:
				buffer.readShort((short) 16414);

				break;
			case 23:
				this.category = (ViewMode) EnumUtils.findById(client.getViewModes(-477900688), buffer.readUnsignedByte(342117622), (byte) 1);

				break;
			case 24:
				this.mode = (NoiseGenerator) EnumUtils.findById((new NoiseGenerator[]{
						NoiseGenerator.FIRST, NoiseGenerator.SECOND, NoiseGenerator.THIRD
				}), buffer.readUnsignedByte(1630979450), (byte) 1);
				break;
			case 25:
				this.varbitId = buffer.readShort((short) -4170) * -38693307;

				break;
			case 26:
				this.configId = buffer.readInt((byte) -11) * 1544199537;
		}

	}
}
