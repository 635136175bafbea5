/*
 * Holds one definition decoded from group 32 of the resource archive as a stream of opcode-tagged
 * fields, and resolves the models, icon sprites and replacement definitions its ids point at.
 * fetchDefinition, lookupDefinition and getDefinition check definitionCache, load the bytes and
 * run an opcode loop that hands each opcode to decodeOpcode until a zero byte. Numeric fields are
 * stored multiplied by a per-field constant and are multiplied again on every read. The static
 * archives must be set by setContextBase or an initContext variant before any definition, model or
 * sprite is loaded. Model getters share one 64-entry modelCache and icon getters a 20-entry
 * spriteCache.
 */
package unnamed;

import java.util.Arrays;

public class ObjectDefinition2 extends LinkBase {
	/**
	 * Archive that the model getters and icon getters load from; it stays null until one of the
	 * context setters runs.
	 */
	static Archive modelArchive;
	/**
	 * Written by opcode 2 from a large smart value.
	 */
	public int width;
	int modelIndex;
	/**
	 * Shared by every model getter whatever id field it reads, keyed by the decoded id, so two
	 * fields holding the same id can share one entry.
	 */
	public static LruCache modelCache = new LruCache(64);
	String name;
	/**
	 * Holds definitions keyed by file id, filled by fetchDefinition, lookupDefinition and
	 * getDefinition, including default-valued definitions for ids that had no data.
	 */
	public static LruCache definitionCache = new LruCache(64);
	static final int MASK_24 = 0xFFFFFF;
	int altModelIndex;
	int modelFrame;
	static final int TABLE_SIZE = 12;
	/**
	 * Opcode 11 sets this to 0 without reading bytes, opcode 14 sets it from an unsigned short.
	 */
	public int colorOverride;
	/**
	 * Encoded id passed to lookupValue to pick an entry of ops; a decoded value of -1 means unset,
	 * and then opsTail is tried instead.
	 */
	int opsHead;
	/**
	 * Encoded index into Lookup.values, consulted only when opsHead is unset; a decoded -1 means
	 * unset here too.
	 */
	int opsTail;
	/**
	 * Replacement definition ids: the slots before the last come from the stream and the last slot
	 * holds the fallback id; -1 in any slot means no definition. It stays null unless opcode 17 or
	 * 18 was decoded.
	 */
	public int[] ops;
	/**
	 * Set at declaration rather than in the constructor; the icon getters read it through
	 * multiplier -1247032973 and treat a result of -1 as no icon.
	 */
	int spriteId = 346389573;
	int modelId;
	/**
	 * Written by opcode 12 from an unsigned byte.
	 */
	public int size;
	public int height;
	public int brightness;
	public int offset;
	public int zoom;
	/**
	 * Caches icon sprites for the icon getters, with room for 20 entries.
	 */
	public static LruCache spriteCache = new LruCache(20);
	static final int MAX_OPCODE = 70;
	/**
	 * Decoded marker for an unset opsTail, stored through the field's write multiplier.
	 */
	public static final int NONE = -1;
	public static final int ZERO = 0;
	static final int DEFAULT_LIMIT = 50;
	
	/**
	 * Every field starts in its encoded default; the decoders overwrite only the fields whose
	 * opcodes appear in the data, so all other fields keep these values.
	 */
	ObjectDefinition2() {
		// fields hold their values pre-multiplied by each field's encoding constant
		this.width = 1609222515;
		this.height = -2018544366;
		this.size = 524227285;
		this.opsHead = -1516279881;
		this.opsTail = 674587087;		
		this.offset = ZERO;
		this.brightness = ZERO;
		this.altModelIndex = 401191605;
		this.modelFrame = 118957637;
		this.modelIndex = 771473521;
		this.modelId = -1969334273;
		this.zoom = ZERO;
		// With an empty name, formatName returns the empty string unchanged.
		this.name = "";
		this.colorOverride = 980436523;
	}
	
	/**
	 * Must run before any definition, model or sprite is loaded, since the definition loaders read
	 * ResourceRequest.archive, the model getters read modelArchive and the icon getters read both
	 * modelArchive and TextureColors.archive.
	 */
	public static void setContextBase(Archive resourceArchive, Archive modelArchive, Archive textureArchive) {
		ResourceRequest.archive = resourceArchive;
		ObjectDefinition2.modelArchive = modelArchive;
		TextureColors.archive = textureArchive;
		Response response = ColorSlots.response;
		// Mixes the hash of the signer array of the app object's class with whether assertions are
		// off, in wrapping 32-bit int arithmetic; Arrays.hashCode gives 0 when getSigners returns
		// null.
		response.sessionHash = (-992178176 * (Arrays.hashCode(AppBootstrap.instance.appObject.getClass().getSigners()) >> 2)) - 1991103520 + (1537753088 * ((client.$assertionsOff ? 1 : 0) - 1));
		// Written after the hash onto the same shared response object taken from ColorSlots.
		response.clientKey = client.createClientKey();
	}
	
	/**
	 * Reads opcode bytes until a zero byte and applies each through decodeOpcode; the guard
	 * argument is not used here, and any RuntimeException from reading or decoding is rethrown
	 * wrapped by ErrorWrapper.
	 */
	void decode(Buffer buf, int guard) {
	try {
	    for (;;) {
		int opcode = buf.readUByte(1485348761);
		if (opcode == 0)
		    break;
		// Passes a guard above 356543117, so decodeOpcode decodes the field instead of throwing or
		// returning early.
		decodeOpcode(this, buf, opcode, 2078142595);
	    }
	} catch (RuntimeException exception) {
	    throw ErrorWrapper.wrap(exception, new StringBuilder().append("iv.ag(").append(')').toString());
	}
    }
	
	/**
	 * Same opcode loop as decode but without wrapping exceptions; the data must end with a zero
	 * opcode for the loop to stop.
	 */
	void decodeLoop(Buffer buf) {
		for (;;) {
			int opcode = buf.readUByte(1694859618);
			if (opcode == 0) break;
			decodeOpcode(this, buf, opcode, 1074961355);
		}
	}
	
	/**
	 * Reads each opcode through readUByteAlt instead of readUByte, while the field bodies are
	 * still read by decodeOpcode.
	 */
	void decodeLoopAlt(Buffer buf) {
        for (;;) {
            int opcode = buf.readUByteAlt(-1015630491);
            if (opcode == 0) break;
            decodeOpcode(this, buf, opcode, 374354859);
        }
    }
	
	/**
	 * Replaces every "%1" in name with value formatted by MiscUtils.formatNumber, rescanning from
	 * the start after each splice, so "%1 of %1" gets the same text in both places. The loop ends
	 * only if the formatted text holds no "%1" itself.
	 */
	public String formatName(int value) {
		// Only this local copy is rewritten; the name field keeps its placeholders for later
		// calls.
		String name = this.name;
		for (;;) {
			int i = name.indexOf("%1");
			if (i < 0)
				break;
			String str = MiscUtils.formatNumber(value, false, (byte) 13);
			// Cuts out exactly the two placeholder characters at i and splices the formatted
			// number into their place.
			name = new StringBuilder().append(name.substring(0, i)).append(str).append(name.substring(i + 2)).toString();
		}
		return name;
	}
	
/**
 * Same substitution as formatName, but once no "%1" remains it throws IllegalStateException unless
 * b is negative, so callers must pass a negative b; that exception, like any other here, leaves
 * wrapped by ErrorWrapper.
 */
public String formatLabel(int value, byte b) {
	try {
	    String name = this.name;
	    for (;;) {
		int i = name.indexOf("%1");
		if (i < 0) {
		    if (b >= 0)
			throw new IllegalStateException();
		    break;
		}
		String str = MiscUtils.formatNumber(value, false, (byte) -63);
		name = new StringBuilder().append(name.substring(0, i)).append(str).append(name.substring(i + 2)).toString();
	    }
	    return name;
	} catch (RuntimeException exception) {
	    throw ErrorWrapper.wrap(exception, new StringBuilder().append("iv.af(").append(')').toString());
	}
    }
	
/**
 * Picks a replacement definition: an index comes from lookupValue on opsHead, or else from
 * Lookup.values at opsTail, and selects a slot of ops; a missing or out-of-range index falls back
 * to the last slot. A resulting id of -1 returns null, any other id goes to DefinitionLoader.load.
 * ops must be non-null, and guard 681363195 makes the guarded steps throw.
 */
public final ObjectDefinition2 resolveChild(int guard) {
		try {
			int index = -1; //calculated index
			if (-1 != -79242759 * this.opsHead) {
				if (guard == 681363195)
					throw new IllegalStateException();
				index = ObfuscatedPanel.lookupValue(this.opsHead * -79242759, -655328562);
			} else if (this.opsTail * -2090206511 != -1) {
				if (guard == 681363195)
					throw new IllegalStateException();
				index = Lookup.values[this.opsTail * -2090206511];
			}
			int newId;
			// The upper bound excludes the last slot, which only the fallback branch reads; with
			// ops of length 4, index 1 yields ops[1] while index 3 or -1 yields ops[3].
			if (index >= 0 && index < this.ops.length - 1)
				newId = this.ops[index]; // found matching op
			else {
				// With guard 681363195 this also throws when an index was found but lay outside
				// the range.
				if (index >= 0 && guard == 681363195)
					throw new IllegalStateException();
				newId = this.ops[this.ops.length - 1]; // matching op not found, use final ("default") op
			}
			if (-1 != newId) {
				if (guard == 681363195)
					throw new IllegalStateException();
				return DefinitionLoader.load(newId, (short) 514);
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.ah(" + ')');
		}
	}
	
	/**
	 * Returns the model for modelId: a negative decoded id means none, a cached model is returned
	 * as is, otherwise it is loaded from modelArchive and cached only when loading succeeds, so a
	 * failed load is tried again on every call.
	 */
	public CachedSprite getDefinitionModel2() {
		if (modelId * 1222531073 < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache.get(modelId * 1222531073);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive, modelId * 1222531073, 0, (byte) 99);
		if (model != null)
			modelCache.put(model, 1222531073 * modelId);
		return model;
	}
	
	/**
	 * Same cached lookup as getDefinitionModel2 but for modelFrame; guard must be above 366238328,
	 * or each guarded step throws IllegalStateException, which is rethrown wrapped.
	 */
	public CachedSprite getFrameModel(int guard) {
		try {
			if (142279539 * modelFrame < 0) {
				if (guard <= 366238328)
					throw new IllegalStateException();
				return null;
			}
			CachedSprite model = (CachedSprite) modelCache.get(142279539 * modelFrame);
			if (model != null) {
				if (guard <= 366238328)
					throw new IllegalStateException();
				return model;
			}
			model = FormattedException.getCachedSprite(modelArchive, 142279539 * modelFrame, 0, (byte) 49);
			if (null != model) {
				if (guard <= 366238328)
					throw new IllegalStateException();
				modelCache.put(model, 142279539 * modelFrame);
			}
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.ae(" + ')');
		}
	}
	
/**
 * Applies one field from buf to definition by opcode, each branch consuming only the bytes of its
 * field. Opcodes 1 and 3 to 6 read through readByteA, 2 a large smart, 7, 10 and 13 a small smart,
 * 8 a string, 9 and 14 an unsigned short, 12 an unsigned byte, 11 reads nothing, and 17 and 18
 * read the ops table. Any other opcode returns without consuming bytes, so its payload would be
 * read as the next opcode. guard must exceed 356543117.
 */
public static void decodeOpcode(ObjectDefinition2 definition, Buffer buf, int opcode, int guard) {
	// A null definition fails here with a NullPointerException before the try block is reached.
	if (definition == null)
	    definition.decodeV2(buf, opcode, opcode);
	try {
	    if (1 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.spriteId = buf.readByteA((byte) 57) * -346389573;
	    } else if (opcode == 2) {
		if (guard <= 356543117)
		    return;
		definition.width = Buffer.readSmartLarge(buf, (byte) 1) * 756364941;
	    } else if (3 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.modelFrame = buf.readByteA((byte) 47) * -118957637;
	    } else if (opcode == 4) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.modelIndex = buf.readByteA((byte) 44) * -771473521;
	    } else if (5 == opcode)
		definition.altModelIndex = buf.readByteA((byte) -119) * -401191605;
	    else if (6 == opcode)
		definition.modelId = buf.readByteA((byte) -43) * 1969334273;
	    else if (opcode == 7) {
		if (guard <= 356543117)
		    return;
		definition.zoom = Buffer.readSmartSmall(buf, -555523630) * -1582779821;
	    } else if (8 == opcode)
		definition.name = buf.readString((byte) -14);
	    else if (9 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.height = buf.readUShort((short) -11194) * -581046429;
	    } else if (10 == opcode)
		definition.brightness = Buffer.readSmartSmall(buf, 2050648164) * 368036969;
	    else if (opcode == 11)
		definition.colorOverride = 0;
	    else if (12 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.size = buf.readUByte(1304281438) * -524227285;
	    } else if (opcode == 13) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.offset = Buffer.readSmartSmall(buf, 76345418) * -1027733655;
	    } else if (opcode == 14) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		definition.colorOverride = buf.readUShort((short) 5654) * -980436523;
	    } else {
		// Opcode 17 goes straight to the ops table, 18 passes the guard check and joins it, and
		// every other unmatched opcode returns here.
		if (17 != opcode) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    if (18 != opcode) {
			return;
		    }
		}
		// Table layout: opsHead and opsTail as unsigned shorts, then a fallback id for opcode 18
		// only, then a count byte followed by count+1 ids.
		definition.opsHead = buf.readUShort((short) -13933) * 1516279881;
		// 65535 is the stream's marker for none and is stored as the encoded -1 that the resolve
		// methods test for.
		if (65535 == definition.opsHead * -79242759)
		    definition.opsHead = -1 * 1516279881;
		definition.opsTail = buf.readUShort((short) 18156) * -674587087;
		if (65535 == definition.opsTail * -2090206511) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    definition.opsTail = NONE * -674587087;
		}
		// Opcode 17 carries no fallback id, so its final slot is always -1.
		int fallbackId = -1;
		if (opcode == 18) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    fallbackId = buf.readUShort((short) 8922);
		    if (65535 == fallbackId) {
			if (guard <= 356543117)
			    throw new IllegalStateException();
			fallbackId = -1;
		    }
		}
		int count = buf.readUByte(1296829570);
		// Two extra slots, because the loop fills count+1 entries and the last slot holds the
		// fallback: with count 2 the array has 4 slots, ops[0] to ops[2] are read and ops[3] is
		// the fallback. A count of 0 still reads one id.
		definition.ops = new int[2 + count];
		for (int index = 0; index <= count; index++) {
		    definition.ops[index] = buf.readUShort((short) 2861);
		    // 65535 in any read slot becomes -1, meaning no replacement for that index.
		    if (definition.ops[index] == 65535) {
			if (guard <= 356543117)
			    throw new IllegalStateException();
			definition.ops[index] = -1;
		    }
		}
		definition.ops[count + 1] = fallbackId;
	    }
	} catch (RuntimeException exception) {
	    throw ErrorWrapper.wrap(exception, new StringBuilder().append("iv.aj(").append(')').toString());
	}
    }

	/**
	 * Same opcode layout as decodeOpcode applied to this object, but several fields are read
	 * through the B, C, D and E variants of the Buffer readers, while the ops ids still use
	 * readUShort; exceptions are wrapped with the same tag as decodeOpcode.
	 */
	void decodeV2(Buffer buf, int opcode, int guard) {
	try {
	    if (1 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		spriteId = buf.readByteB((byte) 57) * -346389573;
	    } else if (opcode == 2) {
		if (guard <= 356543117)
		    return;
		width = Buffer.readSmartLarge(buf, (byte) 1) * 756364941;
	    } else if (3 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		modelFrame = buf.readByteC((byte) 47) * -118957637;
	    } else if (opcode == 4) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		modelIndex = buf.readByteC((byte) 44) * -771473521;
	    } else if (5 == opcode)
		altModelIndex = buf.readByteD((byte) -119) * -401191605;
	    else if (6 == opcode)
		modelId = buf.readByteE((byte) -43) * 1969334273;
	    else if (opcode == 7) {
		if (guard <= 356543117)
		    return;
		zoom = Buffer.readSmartSmall(buf, -555523630) * -1582779821;
	    } else if (8 == opcode)
		name = buf.readString((byte) -14);
	    else if (9 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		height = buf.readUShortB((short) -11194) * -581046429;
	    } else if (10 == opcode)
		brightness = Buffer.readSmartSmall(buf, 2050648164) * 368036969;
	    else if (opcode == 11)
		colorOverride = 0;
	    else if (12 == opcode) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		size = buf.readUByte(1304281438) * -524227285;
	    } else if (opcode == 13) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		offset = Buffer.readSmartSmall(buf, 76345418) * -1027733655;
	    } else if (opcode == 14) {
		if (guard <= 356543117)
		    throw new IllegalStateException();
		colorOverride = buf.readUShortC((short) 5654) * -980436523;
	    } else {
		if (17 != opcode) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    if (18 != opcode) {
			return;
		    }
		}
		opsHead = buf.readUShortC((short) -13933) * 1516279881;
		// The literal assigned below equals -1 * 1516279881, the same encoded -1 that decodeOpcode
		// stores.
		if (65535 == opsHead * -79242759)
		    opsHead = -1516279881;
		opsTail = buf.readUShortC((short) 18156) * -674587087;
		if (65535 == opsTail * -2090206511) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    // Equals NONE * -674587087, the encoded -1 the other decoders store for opsTail.
		    opsTail = 674587087;
		}
		int fallbackId = -1;
		if (opcode == 18) {
		    if (guard <= 356543117)
			throw new IllegalStateException();
		    fallbackId = buf.readUShortC((short) 8922);
		    if (65535 == fallbackId) {
			if (guard <= 356543117)
			    throw new IllegalStateException();
			fallbackId = -1;
		    }
		}
		int count = buf.readUByteB(1296829570);
		ops = new int[2 + count];
		for (int index = 0; index <= count; index++) {
		    ops[index] = buf.readUShort((short) 2861);
		    if (ops[index] == 65535) {
			if (guard <= 356543117)
			    throw new IllegalStateException();
			ops[index] = -1;
		    }
		}
		ops[count + 1] = fallbackId;
	    }
	} catch (RuntimeException exception) {
	    throw ErrorWrapper.wrap(exception, new StringBuilder().append("iv.aj(").append(')').toString());
	}
    }

/**
 * Static form of getModelOrCache for altModelIndex, with the same cache-then-load steps;
 * transformIndex -1746984561 makes the guarded steps throw. A null definition raises
 * NullPointerException on the first call.
 */
public static CachedSprite getModelFor(ObjectDefinition2 definition, int transformIndex) {
	if (definition == null)
	    definition.getModelOrCache(transformIndex);
	try {
	    if (-245705629 * definition.altModelIndex < 0) {
		if (transformIndex == -1746984561)
		    throw new IllegalStateException();
		return null;
	    }
	    CachedSprite model = (CachedSprite) modelCache.get(-245705629 * definition.altModelIndex);
	    if (null != model) {
		if (transformIndex == -1746984561)
		    throw new IllegalStateException();
		return model;
	    }
	    model = FormattedException.getCachedSprite(modelArchive, -245705629 * definition.altModelIndex, 0, (byte) 97);
	    if (model != null) {
		if (transformIndex == -1746984561)
		    throw new IllegalStateException();
		modelCache.put(model, -245705629 * definition.altModelIndex);
	    }
	    return model;
	} catch (RuntimeException exception) {
	    throw ErrorWrapper.wrap(exception, new StringBuilder().append("iv.aq(").append(')').toString());
	}
    }
	
/**
 * Returns the icon for spriteId from spriteCache, else loads it with SpriteLoader from
 * modelArchive and TextureColors.archive and caches a non-null result. Only a decoded -1 means no
 * icon, so other negative ids still reach the loader. guard must be below 1605467030.
 */
public ClippedSpriteRenderer getIconSprite(int guard) {
		try {
			if (-1 == -1247032973 * spriteId) {
				if (guard >= 1605467030)
					throw new IllegalStateException();
				return null;
			}
			ClippedSpriteRenderer sprite = (ClippedSpriteRenderer) spriteCache.get(spriteId * -1247032973);
			if (sprite != null) {
				if (guard >= 1605467030)
					throw new IllegalStateException();
				return sprite;
			}
			sprite = (SpriteLoader.load(modelArchive, TextureColors.archive, (spriteId * -1247032973), 0, -1303305601));
			if (sprite != null)
				spriteCache.put(sprite, -1247032973 * spriteId);
			return sprite;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.ap(" + ')');
		}
	}
	
	/**
	 * Unguarded copy of decodeOpcode for this object, with the same layouts for opcodes 1 to 14,
	 * 17 and 18; opcodes 15, 16 and any others are ignored without consuming bytes.
	 */
	void decodeFieldV1(Buffer buf, int opcode) {
		if (1 == opcode)
			spriteId = buf.readByteA((byte) 1) * -346389573;
		else if (opcode == 2)
			width = Buffer.readSmartLarge(buf, (byte) 1) * 756364941;
		else if (3 == opcode)
			modelFrame = buf.readByteA((byte) 57) * -118957637;
		else if (opcode == 4)
			modelIndex = buf.readByteA((byte) -43) * -771473521;
		else if (5 == opcode)
			altModelIndex = buf.readByteA((byte) 41) * -401191605;
		else if (6 == opcode)
			modelId = buf.readByteA((byte) 31) * 1969334273;
		else if (opcode == 7)
			zoom = Buffer.readSmartSmall(buf, 759342677) * -1582779821;
		else if (8 == opcode)
			name = buf.readString((byte) -116);
		else if (9 == opcode)
			height = buf.readUShort((short) -8246) * -581046429;
		else if (10 == opcode)
			brightness = Buffer.readSmartSmall(buf, 1068587663) * 368036969;
		else if (opcode == 11)
			colorOverride = 0;
		else if (12 == opcode)
			size = buf.readUByte(303983430) * -524227285;
		else if (opcode == 13)
			offset = Buffer.readSmartSmall(buf, -1256098507) * -1027733655;
		else if (opcode == 14)
			colorOverride = buf.readUShort((short) -243) * -980436523;
		else if (17 == opcode || 18 == opcode) {
			// Marker handling and table layout match decodeOpcode, including the -1 fallback for
			// opcode 17.
			opsHead = buf.readUShort((short) 11237) * 1516279881;
			if (65535 == opsHead * -79242759)
				opsHead = -1 * 1516279881;
			opsTail = buf.readUShort((short) -7892) * -674587087;
			if (65535 == opsTail * -2090206511)
				opsTail = NONE * -674587087;
			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buf.readUShort((short) -11788);
				if (65535 == fallbackId)
					fallbackId = -1;
			}
			// count+1 ids are read into an array of count+2 slots so the last slot is left for the
			// fallback.
			int count = buf.readUByte(-1089280015);
			ops = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				ops[index] = buf.readUShort((short) 10769);
				if (ops[index] == 65535)
					ops[index] = -1;
			}
			ops[count + 1] = fallbackId;
		}
	}
	
	/**
	 * Same layout as decodeFieldV1; only the constant second arguments passed to the Buffer
	 * readers differ.
	 */
	void decodeFieldV2(Buffer buf, int opcode) {
		if (1 == opcode)
			spriteId = buf.readByteA((byte) -32) * -346389573;
		else if (opcode == 2)
			width = Buffer.readSmartLarge(buf, (byte) 1) * 756364941;
		else if (3 == opcode)
			modelFrame = buf.readByteA((byte) -94) * -118957637;
		else if (opcode == 4)
			modelIndex = buf.readByteA((byte) -75) * -771473521;
		else if (5 == opcode)
			altModelIndex = buf.readByteA((byte) -53) * -401191605;
		else if (6 == opcode)
			modelId = buf.readByteA((byte) -121) * 1969334273;
		else if (opcode == 7)
			zoom = Buffer.readSmartSmall(buf, 379839516) * -1582779821;
		else if (8 == opcode)
			name = buf.readString((byte) -116);
		else if (9 == opcode)
			height = buf.readUShort((short) 10680) * -581046429;
		else if (10 == opcode)
			brightness = Buffer.readSmartSmall(buf, 1074155804) * 368036969;
		else if (opcode == 11)
			colorOverride = 0;
		else if (12 == opcode)
			size = buf.readUByte(5493549) * -524227285;
		else if (opcode == 13)
			offset = Buffer.readSmartSmall(buf, -661818609) * -1027733655;
		else if (opcode == 14)
			colorOverride = buf.readUShort((short) -6414) * -980436523;
		else if (17 == opcode || 18 == opcode) {
			opsHead = buf.readUShort((short) -12621) * 1516279881;
			if (65535 == opsHead * -79242759)
				opsHead = -1 * 1516279881;
			opsTail = buf.readUShort((short) 203) * -674587087;
			if (65535 == opsTail * -2090206511)
				opsTail = NONE * -674587087;
			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buf.readUShort((short) 1863);
				if (65535 == fallbackId)
					fallbackId = -1;
			}
			int count = buf.readUByte(862649924);
			ops = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				ops[index] = buf.readUShort((short) -12809);
				if (ops[index] == 65535)
					ops[index] = -1;
			}
			ops[count + 1] = fallbackId;
		}
	}
	
	/**
	 * Same layout as decodeFieldV1 and decodeFieldV2, again differing only in the constant reader
	 * arguments.
	 */
	void decodeFieldV3(Buffer buf, int opcode) {
		if (1 == opcode)
			spriteId = buf.readByteA((byte) 1) * -346389573;
		else if (opcode == 2)
			width = Buffer.readSmartLarge(buf, (byte) 1) * 756364941;
		else if (3 == opcode)
			modelFrame = buf.readByteA((byte) 30) * -118957637;
		else if (opcode == 4)
			modelIndex = buf.readByteA((byte) -28) * -771473521;
		else if (5 == opcode)
			altModelIndex = buf.readByteA((byte) 30) * -401191605;
		else if (6 == opcode)
			modelId = buf.readByteA((byte) -72) * 1969334273;
		else if (opcode == 7)
			zoom = Buffer.readSmartSmall(buf, -461720531) * -1582779821;
		else if (8 == opcode)
			name = buf.readString((byte) -24);
		else if (9 == opcode)
			height = buf.readUShort((short) 4791) * -581046429;
		else if (10 == opcode)
			brightness = Buffer.readSmartSmall(buf, 1020033331) * 368036969;
		else if (opcode == 11)
			colorOverride = 0;
		else if (12 == opcode)
			size = buf.readUByte(111486822) * -524227285;
		else if (opcode == 13)
			offset = Buffer.readSmartSmall(buf, 1691569701) * -1027733655;
		else if (opcode == 14)
			colorOverride = buf.readUShort((short) -6560) * -980436523;
		else if (17 == opcode || 18 == opcode) {
			opsHead = buf.readUShort((short) 11941) * 1516279881;
			if (65535 == opsHead * -79242759)
				opsHead = -1 * 1516279881;
			opsTail = buf.readUShort((short) -11648) * -674587087;
			if (65535 == opsTail * -2090206511)
				opsTail = NONE * -674587087;
			int fallbackId = -1;
			if (opcode == 18) {
				fallbackId = buf.readUShort((short) -4194);
				if (65535 == fallbackId)
					fallbackId = -1;
			}
			int count = buf.readUByte(181550275);
			ops = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				ops[index] = buf.readUShort((short) 15369);
				if (ops[index] == 65535)
					ops[index] = -1;
			}
			ops[count + 1] = fallbackId;
		}
	}
	
	/**
	 * Static lookup for a definition's modelIndex: a negative decoded index returns null,
	 * otherwise the cache is tried before loading from modelArchive. A null definition raises
	 * NullPointerException.
	 */
	public static CachedSprite getModelOf(ObjectDefinition2 definition) {
		if (-1860698257 * definition.modelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(1565143913 * definition.modelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				-1860698257 * definition.modelIndex, 0, (byte) 50);
		if (model != null)
			modelCache.put(model, definition.modelIndex * -166513434);
		return model;
	}
	
	/**
	 * Cached lookup for altModelIndex with the same steps as getDefinitionModel; failed loads are
	 * not cached.
	 */
	public CachedSprite getNamedModel() {
		if (-245705629 * altModelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(-245705629 * altModelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				-245705629 * altModelIndex, 0, (byte) 113);
		if (model != null)
			modelCache.put(model, altModelIndex * -245705629);
		return model;
	}
	
	/**
	 * Guarded form of getNamedModel: transformIndex -1746984561 makes the null, cached and newly
	 * loaded paths throw, wrapped by ErrorWrapper, and any other value behaves like getNamedModel.
	 */
	public CachedSprite getModelOrCache(int transformIndex) {
		try {
			if (-245705629 * altModelIndex < 0) {
				if (transformIndex == -1746984561)
					throw new IllegalStateException();
				return null;
			}
			CachedSprite model = (CachedSprite) modelCache
					.get(-245705629 * altModelIndex);
			if (null != model) {
				if (transformIndex == -1746984561)
					throw new IllegalStateException();
				return model;
			}
			model = FormattedException.getCachedSprite(modelArchive,
					-245705629 * altModelIndex, 0, (byte) 97);
			if (model != null) {
				if (transformIndex == -1746984561)
					throw new IllegalStateException();
				modelCache.put(model, altModelIndex * -245705629);
			}
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.aq(" + ')');
		}
	}
	
	/**
	 * Same assignments and session values as setContextBase; whichever setter runs last decides
	 * the archives used by all loaders.
	 */
	public static void initContext(Archive one, Archive two, Archive three) {
		ResourceRequest.archive = one;
		ObjectDefinition2.modelArchive = two;
		TextureColors.archive = three;
		Response response = ColorSlots.response;
		response.sessionHash = (-992178176 * (Arrays.hashCode(AppBootstrap.instance.appObject.getClass().getSigners()) >> 2)) - 1991103520 + (1537753088 * ((client.$assertionsOff ? 1 : 0) - 1));
		response.clientKey = client.createClientKey();
	}
	
	/**
	 * Another copy of setContextBase with identical effects on the archives and the response.
	 */
	public static void initContextSecondary(Archive one, Archive two, Archive three) {
		ResourceRequest.archive = one;
		ObjectDefinition2.modelArchive = two;
		TextureColors.archive = three;
		Response response = ColorSlots.response;
		response.sessionHash = (-992178176 * (Arrays.hashCode(AppBootstrap.instance.appObject.getClass().getSigners()) >> 2)) - 1991103520 + (1537753088 * ((client.$assertionsOff ? 1 : 0) - 1));
		response.clientKey = client.createClientKey();
	}
	
	/**
	 * Another copy of setContextBase with identical effects on the archives and the response.
	 */
	public static void initContextPrime(Archive one, Archive two, Archive three) {
		ResourceRequest.archive = one;
		ObjectDefinition2.modelArchive = two;
		TextureColors.archive = three;
		Response response = ColorSlots.response;
		response.sessionHash = (-992178176 * (Arrays.hashCode(AppBootstrap.instance.appObject.getClass().getSigners()) >> 2)) - 1991103520 + (1537753088 * ((client.$assertionsOff ? 1 : 0) - 1));
		response.clientKey = client.createClientKey();
	}
	
	/**
	 * Unguarded form of resolveChild(int), with the same index choice and fallback, and ops must
	 * likewise be non-null.
	 */
	public final ObjectDefinition2 resolveChild() {
		int index = -1;
		if (-1 != -79242759 * opsHead)
			index = ObfuscatedPanel.lookupValue(opsHead * -79242759, -656910705);
		else if (opsTail * -2090206511 != -1)
			index = Lookup.values[opsTail * -2090206511];
		int newId;
		// With ops {5, 9, -1, 7}, index 2 yields -1 and thus null, while index 7 is out of range
		// and falls back to 7.
		if (index >= 0 && index < ops.length - 1)
			newId = ops[index];
		else
			newId = ops[ops.length - 1];
		if (-1 != newId)
			return DefinitionLoader.load(newId, (short) 514);
		else
			return null;
	}
	
	/**
	 * Same as getIconSprite without the guard or the exception wrapping.
	 */
	public ClippedSpriteRenderer getIconSpriteBase() {
		if (-1 == -1247032973 * spriteId)
			return null;
		ClippedSpriteRenderer sprite = (ClippedSpriteRenderer) spriteCache.get(spriteId * -1247032973);
		if (sprite != null)
			return sprite;
		sprite = (SpriteLoader.load(modelArchive, TextureColors.archive, -1247032973 * spriteId, 0, -2033206874));
		if (sprite != null)
			spriteCache.put(sprite, -1247032973 * spriteId);
		return sprite;
	}
	
	/**
	 * Same selection and fallback as resolveChild(): a set opsHead wins over Lookup.values at
	 * opsTail, and ops must be non-null.
	 */
	public final ObjectDefinition2 resolveTransform() {
		int index = -1;
		if (-1 != -79242759 * opsHead)
			index = ObfuscatedPanel.lookupValue(opsHead * -79242759,
					-673384307);
		else if (-2090206511 * opsTail != -1)
			index = Lookup.values[opsTail * -2090206511];
		int newId;
		if (index >= 0 && index < ops.length - 1)
			newId = ops[index];
		else
			newId = ops[ops.length - 1];
		if (-1 != newId)
			return DefinitionLoader.load(newId, (short) 514);
		else
			return null;
	}
	
	/**
	 * Cached lookup for modelId with the same steps as getDefinitionModel2.
	 */
	public CachedSprite getTextureModel() {
		if (modelId * 1222531073 < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(modelId * 1222531073);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				modelId * 1222531073, 0, (byte) 89);
		if (null != model)
			modelCache.put(model, 1222531073 * modelId);
		return model;
	}
	
	/**
	 * Static opcode loop that reads opcodes with readUByte, unlike decodeLoopAlt; a null
	 * definition raises NullPointerException at the first statement.
	 */
	public static void decodeAll(ObjectDefinition2 definition, Buffer buf) {
		if (definition == null)
			definition.decodeLoopAlt(buf);
		for (;;) {
			int opcode = buf.readUByte(-1015630491);
			if (opcode == 0)
				break;
			decodeOpcode(definition, buf, opcode, 374354859);
		}
	}
	
	/**
	 * Lookup for modelFrame that returns null for a negative decoded frame, a cached model if
	 * present, else a freshly loaded one.
	 */
	public CachedSprite getModelRaw() {
		if (142279539 * modelFrame < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache.get(142279539 * modelFrame);
		if (model != null)
			return model;
		model = FormattedException.getCachedSprite(modelArchive, 142279539 * modelFrame, 0, (byte) 93);
		if (null != model)
			modelCache.put(model, 1521808842 * modelFrame);
		return model;
	}
	
	/**
	 * Static altModelIndex lookup; a negative decoded index returns null before the cache is
	 * touched.
	 */
	public static CachedSprite getDefinitionModel(ObjectDefinition2 definition) {
		if (-245705629 * definition.altModelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache.get(-245705629 * definition.altModelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive, -245705629 * definition.altModelIndex, 0, (byte) 39);
		if (model != null)
			modelCache.put(model, -245705629 * definition.altModelIndex);
		return model;
	}
	
	/**
	 * Cached lookup for modelIndex, using the same cache key as getAnimModel and getMaterialModel.
	 */
	public CachedSprite getHeadModel() {
		if (-1860698257 * modelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(-1860698257 * modelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				-1860698257 * modelIndex, 0, (byte) 112);
		if (model != null)
			modelCache.put(model, modelIndex * -1860698257);
		return model;
	}
	
	/**
	 * Cached lookup for modelId; getIconModel, getModel and getTextureModel use the same key and
	 * so share its cache entry.
	 */
	public CachedSprite getVariantModel() {
		if (modelId * 1222531073 < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(modelId * 1222531073);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				modelId * 1222531073, 0, (byte) 106);
		if (null != model)
			modelCache.put(model, 1222531073 * modelId);
		return model;
	}
	
	/**
	 * Returns null when the decoded spriteId is -1, otherwise tries spriteCache and then
	 * SpriteLoader.
	 */
	public ClippedSpriteRenderer getSpriteAlt() {
		if (-1 == -1247032973 * spriteId)
			return null;
		ClippedSpriteRenderer sprite = (ClippedSpriteRenderer) spriteCache
				.get(spriteId * 855571851);
		if (sprite != null)
			return sprite;
		sprite = (SpriteLoader.load(modelArchive, TextureColors.archive,
				-1247032973 * spriteId, 0, 295869013));
		if (sprite != null)
			spriteCache.put(sprite, -455938577 * spriteId);
		return sprite;
	}
	
	/**
	 * Guarded modelIndex lookup: guard must be below -218914841, or the guarded steps throw and
	 * the exception is rethrown wrapped.
	 */
	public CachedSprite getAnimModel(int guard) {
		try {
			if (-1860698257 * modelIndex < 0) {
				if (guard >= -218914841)
					throw new IllegalStateException();
				return null;
			}
			CachedSprite model = (CachedSprite) modelCache.get(-1860698257 * modelIndex);
			if (null != model) {
				if (guard >= -218914841)
					throw new IllegalStateException();
				return model;
			}
			model = FormattedException.getCachedSprite(modelArchive, -1860698257 * modelIndex, 0, (byte) 100);
			if (model != null) {
				if (guard >= -218914841)
					throw new IllegalStateException();
				modelCache.put(model, modelIndex * -1860698257);
			}
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.ac(" + ')');
		}
	}
	
	/**
	 * Returns height multiplied back through its read constant; the constructor default applies
	 * when opcode 9 never appeared.
	 */
	public int getHeightValue() {
		return height * 296421963;
	}
	
	/**
	 * Returns the definition for id from definitionCache or builds it from file id of group 32 in
	 * ResourceRequest.archive. When no data comes back, the default-valued definition is still
	 * cached, so later calls for that id skip the archive.
	 */
	public static ObjectDefinition2 fetchDefinition(int id) {
	    ObjectDefinition2 cached = (ObjectDefinition2) definitionCache.get(id);
	    if (cached != null)
		return cached;
	    byte[] data = Archive.loadFile(ResourceRequest.archive, 32, id, 1690677648);
	    cached = new ObjectDefinition2();
	    if (data != null)
		cached.decode(new Buffer(data), -2055123713);
	    // Caching comes after decoding, so a decode failure leaves nothing cached and the next
	    // call retries the load.
	    definitionCache.put(cached, id);
	    return cached;
	}
	
	/**
	 * Same steps as fetchDefinition; both fill the same definitionCache, so either may return an
	 * instance built by the other.
	 */
	public static ObjectDefinition2 lookupDefinition(int id) {
	    ObjectDefinition2 cached = (ObjectDefinition2) definitionCache.get(id);
	    if (cached != null)
		return cached;
	    byte[] data = Archive.loadFile(ResourceRequest.archive, 32, id, -969222751);
	    cached = new ObjectDefinition2();
	    if (data != null)
		cached.decode(new Buffer(data), -1929274474);
	    definitionCache.put(cached, id);
	    return cached;
	}
	
	/**
	 * Returns the count of t multiplied back through its read constant; a null t raises
	 * NullPointerException.
	 */
	public static int getEntryCount(EntryTable2 t) {
		return -296998153 * t.count;
	}
	
	/**
	 * Opcode loop like decodeLoop, passing a guard above 356543117 so every field is decoded.
	 */
	void decodeStream(Buffer buf) {
		for (;;) {
			int opcode = buf.readUByte(-766103166);
			if (opcode == 0)
				break;
			decodeOpcode(this, buf, opcode, 798280271);
		}
	}
	
	/**
	 * Unguarded static altModelIndex lookup with the same steps as getDefinitionModel.
	 */
	public static CachedSprite getModelFor(ObjectDefinition2 definition) {
		if (-245705629 * definition.altModelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(-245705629 * definition.altModelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				-245705629 * definition.altModelIndex, 0, (byte) 66);
		if (model != null)
			modelCache.put(model, definition.altModelIndex * -245705629);
		return model;
	}
	
	/**
	 * Same steps as getIconSpriteBase.
	 */
	public ClippedSpriteRenderer getIconSpriteAlt() {
		if (-1 == -1247032973 * spriteId)
			return null;
		ClippedSpriteRenderer sprite = (ClippedSpriteRenderer) spriteCache.get(spriteId * -1247032973);
		if (sprite != null)
			return sprite;
		sprite = (SpriteLoader.load(modelArchive, TextureColors.archive,
				-1247032973 * spriteId, 0, 135691758));
		if (sprite != null)
			spriteCache.put(sprite, -1247032973 * spriteId);
		return sprite;
	}
	
	/**
	 * Another cached definition load that shares definitionCache with fetchDefinition and
	 * lookupDefinition.
	 */
	public static ObjectDefinition2 getDefinition(int id) {
		ObjectDefinition2 cached = (ObjectDefinition2) definitionCache.get(id);
		if (cached != null)
			return cached;
		byte[] data = Archive.loadFile(ResourceRequest.archive, 32, id, 718750415);
		cached = new ObjectDefinition2();
		if (data != null)
			cached.decode(new Buffer(data), -14235243);
		definitionCache.put(cached, id);
		return cached;
	}
	
	/**
	 * Static form of resolveChild(); a null definition raises NullPointerException at the first
	 * statement, and ops must be non-null.
	 */
	public static ObjectDefinition2 getTransformed(ObjectDefinition2 definition) {
		if (definition == null)
			return definition.resolveChild();
		int index = -1; //calculated index
		if (-1 != -79242759 * definition.opsHead)
			index = ObfuscatedPanel.lookupValue(definition.opsHead * -79242759,
					-1868101952);
		else if (definition.opsTail * -2090206511 != -1)
			index = Lookup.values[definition.opsTail * -2090206511];
		int newId;
		if (index >= 0 && index < definition.ops.length - 1)
			newId = definition.ops[index]; // found matching op
		else
			newId = definition.ops[definition.ops.length - 1]; // matching op not found, use final ("default") op
		if (-1 != newId)
			return DefinitionLoader.load(newId, (short) 514);
		else
			return null;
	}
	
	/**
	 * Guarded modelId lookup: guard must be above -244979917 for the null and cached paths, while
	 * the load path has no guard check.
	 */
	public CachedSprite getModel(int guard) {
		try {
			if (modelId * 1222531073 < 0) {
				if (guard <= -244979917)
					throw new IllegalStateException();
				return null;
			}
			CachedSprite model = (CachedSprite) modelCache.get(modelId * 1222531073);
			if (null != model) {
				if (guard <= -244979917)
					throw new IllegalStateException();
				return model;
			}
			model = FormattedException.getCachedSprite(modelArchive, modelId * 1222531073, 0, (byte) 60);
			if (null != model)
				modelCache.put(model, modelId * 1222531073);
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.aa(" + ')');
		}
	}
	
	/**
	 * Recomputes x and y of locationDef from its targets, modes and the parent size, then updates
	 * dependent state: the active location for script id 1337, the child position for type 12, and
	 * a queued ActionRequest when the position moved. gate must stay below 1360305513, or the
	 * method throws or returns at the first gated step it reaches.
	 */
	static void updateComponentBounds(LocationDef locationDef, int parentWidth, int parentHeight,
			boolean callActionQueue, int gate) {
		try {
			// The old position is kept so the check at the end can skip queuing when nothing
			// moved.
			int oldX = locationDef.x * -1444040365;
			int oldY = locationDef.y * -171267385;
			// Mode 0 sets x from targetX alone, mode 1 subtracts targetX from parentWidth, and
			// mode 2 treats targetX as a fraction of parentWidth in units of 1/16384: parentWidth
			// 512 and targetX 8192 give 512 * 8192 >> 14 = 256.
			if (0 == locationDef.modeX * 716410813) {
				if (gate >= 1360305513)
					throw new IllegalStateException();
				locationDef.x = locationDef.targetX * -131564483;
			} else if (1 == locationDef.modeX * 716410813) {
				if (gate >= 1360305513)
					return;
				locationDef.x = -1669219621 * (parentWidth - locationDef.targetX * -1132497721);
			} else if (locationDef.modeX * 716410813 == 2) {
				if (gate >= 1360305513)
					throw new IllegalStateException();
				locationDef.x = -1669219621
						* (parentWidth * (locationDef.targetX * -1132497721) >> 14);
			}
			// y uses the same three modes against parentHeight and is settled before mode 4 of x,
			// which needs it.
			if (locationDef.modeY * -2106718045 == 0)
				locationDef.y = -1662687619 * locationDef.targetY;
			else if (1 == locationDef.modeY * -2106718045)
				locationDef.y = -237570313 * (parentHeight - -872174293
						* locationDef.targetY);
			else if (locationDef.modeY * -2106718045 == 2) {
				if (gate >= 1360305513)
					return;
				locationDef.y = -237570313 * (-872174293
						* locationDef.targetY * parentHeight >> 14);
			}
			// Mode 4 derives x from y by scaleNum/scaleDen: scaleNum 4, scaleDen 3 and y 300 give
			// 400. A zero scaleDen throws ArithmeticException, which is rethrown wrapped.
			if (4 == 716410813 * locationDef.modeX)
				locationDef.x = (locationDef.scaleNum * -898085333
						* (-171267385 * locationDef.y)
						/ (-1392439829 * locationDef.scaleDen) * -1669219621);
			// Mode 4 for y uses x after any mode-4 x step, so when both modes are 4, x comes from
			// the current y and y is then recomputed from that x.
			if (locationDef.modeY * -2106718045 == 4) {
				if (gate >= 1360305513)
					throw new IllegalStateException();
				locationDef.y = ((locationDef.scaleDen * -1392439829
						* (locationDef.x * -1444040365) / (-898085333 * locationDef.scaleNum))
						* -237570313);
			}
			// Each bounds update of a location with script id 1337 records it again as
			// client.activeLocation.
			if (1337 == -90114151 * locationDef.scriptId) {
				if (gate >= 1360305513)
					return;
				client.activeLocation = locationDef;
			}
			if (2142577369 * locationDef.typeId == 12) {
				if (gate >= 1360305513)
					throw new IllegalStateException();
				// For type 12 the child is moved to the new x and y.
				locationDef.getChild(694504439).moveTo(-1444040365
						* locationDef.x, -171267385 * locationDef.y, 1453817202);
			}
			if (callActionQueue) {
				if (gate >= 1360305513)
					throw new IllegalStateException();
				if (locationDef.callback != null) {
					if (gate >= 1360305513)
						throw new IllegalStateException();
					// The request is queued only when x or y changed; an unchanged position
					// returns without queuing.
					if (-1444040365 * locationDef.x == oldX) {
						if (gate >= 1360305513)
							throw new IllegalStateException();
						if (locationDef.y * -171267385 == oldY)
							return;
						if (gate >= 1360305513)
							throw new IllegalStateException();
					}
					// The request carries the location as its source and the location's callback
					// as its handler.
					ActionRequest refresh = new ActionRequest();
					refresh.source = locationDef;
					refresh.handler = locationDef.callback;
					client.actionQueue.enqueue(refresh);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "iv.mr(" + ')');
		}
	}
	
	/**
	 * Cached modelIndex lookup with the same steps as getHeadModel.
	 */
	public CachedSprite getMaterialModel() {
		if (-1860698257 * modelIndex < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(-1860698257 * modelIndex);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				-1860698257 * modelIndex, 0, (byte) 61);
		if (model != null)
			modelCache.put(model, modelIndex * -1860698257);
		return model;
	}
	
	/**
	 * Cached modelId lookup with the same steps as getVariantModel.
	 */
	public CachedSprite getIconModel() {
		if (modelId * 1222531073 < 0)
			return null;
		CachedSprite model = (CachedSprite) modelCache
				.get(modelId * 1222531073);
		if (null != model)
			return model;
		model = FormattedException.getCachedSprite(modelArchive,
				modelId * 1222531073, 0, (byte) 62);
		if (null != model)
			modelCache.put(model, 1222531073 * modelId);
		return model;
	}
	
	/**
	 * Static form of resolveChild(); a null definition raises NullPointerException at the first
	 * statement, and ops must be set by opcode 17 or 18.
	 */
	public static ObjectDefinition2 resolveChildStatic(ObjectDefinition2 definition) {
		if (definition == null)
			definition.getMaterialModel();
		int index = -1; //calculated index
		if (-1 != -79242759 * definition.opsHead)
			index = ObfuscatedPanel.lookupValue(definition.opsHead * -79242759, -590252796);
		else if (definition.opsTail * -2090206511 != -1)
			index = Lookup.values[definition.opsTail * -2090206511];
		int newId;
		if (index >= 0 && index < definition.ops.length - 1)
			newId = definition.ops[index]; // found matching op
		else
			newId = definition.ops[definition.ops.length - 1]; // matching op not found, use final ("default") op
		if (-1 != newId)
			return DefinitionLoader.load(newId, (short) 514);
		else
			return null;
	}
}
