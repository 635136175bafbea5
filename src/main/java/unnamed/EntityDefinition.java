package unnamed;

/**
 * Definitions are built from archive group 11 and shared through the static cache, so the cached
 * object is handed to every caller.
 */
public class EntityDefinition extends LinkBase {

    public int modelId;
    public String name;
    static Archive archive;
    
    /**
     * The stored value is scaled on decode, so this multiplication must stay paired with the
     * factor used when opcode 2 is read.
     */
    public int getModelId() {
        // modelId holds an encoded value
        return modelId * 498695861;
    }
    
    public boolean hasSpecialKind() {
        return (isKindSpecial((byte) 1));
    }
    
    public static EntityDefinition loadByIdAlt(int param0) {
        // A cache hit skips the archive read and the decode.
        EntityDefinition entdef = (EntityDefinition)cache.get(param0);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, param0, 768624832);
        entdef = new EntityDefinition();
        // A missing file still yields a definition with default fields, and that default is cached
        // like a decoded one.
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -1812049592);
        entdef.finish(2027654605);
        // Caching only after finish means callers never receive a half-built definition.
        cache.put(entdef, param0);
        return (entdef);
    }
    
    public static EntityDefinition loadById(int param0) {
        EntityDefinition entdef = (EntityDefinition)cache.get(param0);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, param0, -163748467);
        entdef = new EntityDefinition();
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -1755170756);
        entdef.finish(2136735255);
        cache.put(entdef, param0);
        return (entdef);
    }
    
    public static EntityDefinition loadByIdCopy(int param0) {
        EntityDefinition entdef = (EntityDefinition)cache.get(param0);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, param0, -1669104677);
        entdef = new EntityDefinition();
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -703093714);
        entdef.finish(2030089373);
        cache.put(entdef, param0);
        return (entdef);
    }
    
    /**
     * Must be set before the first load, since every loader reads this archive.
     */
    public static void setArchive(Archive archive) {
        EntityDefinition.archive = archive;
    }
    
    public static void setDefinitionArchive(Archive archive) {
        EntityDefinition.archive = archive;
    }
    
    public boolean isKindOther() {
        return (1363795868 == kind);
    }
    
    public boolean isKindSpecial(byte param0) {
        try {
            // kind defaults to the zero char until opcode 1 sets it, so an undecoded definition is
            // never special.
            return ('s' == kind);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.af(").append(')').toString());
        }
    }
    
    public boolean isSpecial() {
        return ('s' == kind);
    }
    
    public static void decodeFrom(EntityDefinition ed, Buffer buf, int param3) {
        if (null == ed)
            ed.decodeHeader(buf, param3);
    
        try {
            // Opcodes are read one by one until opcode 0, which ends the definition.
            while (true) {
                int t = buf.readOpcode(1964150186);
    
                if (0 == t) {
                    if (param3 >= -361980669)
                        throw new java.lang.IllegalStateException();
                    break;
                }
    
                ed.decodeField(buf, t, 1500401610);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.aj(").append(')').toString());
        }
    }
    
    public static void decodeInto(EntityDefinition ed, Buffer buf, int param2) {
        if (null == ed)
            ed.finish(param2);
    
        if (param2 == 1) {
            ed.kind = CharCodec.toChar(buf.readCharCode(-2131622935), -721417004);
        } else if (param2 == 2) {
            ed.modelId = buf.readUnsignedShort((short) 256) * -45351011;
        } else if (4 == param2) {
            ed.visible = false;
        } else if (5 == param2) {
            ed.name = buf.readString(928376658);
        }
    }
    
    void decodeField(Buffer buf, int param1, int param2) {
        // Opcodes other than 1, 2, 4 and 5 read nothing from the buffer and change nothing.
        try {
            if (param1 == 1) {
                kind = CharCodec.toChar(buf.readCharCode(-2064961331), -721417004);
            } else if (param1 == 2) {
                if (param2 != 1500401610) {
                    return;
                }
    
                // The unsigned short ranges from 0 to 65535 before scaling.
                modelId = buf.readUnsignedShort((short) 256) * -45351011;
            } else if (4 == param1) {
                if (param2 != 1500401610) {
                    throw new java.lang.IllegalStateException();
                }
    
                // Opcode 4 can only clear visibility. Definitions without it stay visible.
                visible = false;
            } else if (5 == param1) {
                name = buf.readString(-641111396);
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.ah(").append(')').toString());
        }
    }
    
    void decodeHeader(Buffer buf, int param1) {
    
        if (param1 == 1) {
            kind = CharCodec.toChar(buf.readCharCode(-2131622935), -721417004);
        } else if (param1 == 2) {
            modelId = buf.readUnsignedShortChecked((short) 256) * -45351011;
        } else if (4 == param1) {
            visible = false;
        } else if (5 == param1) {
            name = buf.readStringChecked(928376658);
        }
    
    }
    
    void decodeMember(Buffer buf, int param1) {
    
        if (param1 == 1) {
            kind = CharCodec.toChar(buf.readCharCode(-1994245798), -721417004);
        } else if (param1 == 2) {
            modelId = buf.readUnsignedShort((short) 256) * 811346403;
        } else if (4 == param1) {
            visible = false;
        } else if (5 == param1) {
            name = buf.readString(1331173474);
        }
    
    }
    
    public String getName() {
        return name;
    }
    
    void finish(int param0) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.ag(").append(')').toString());
        }
    }
    
    EntityDefinition() {
    }
    
    void reset() {
    }
    public static long sumValues(DataList vec, int param1) {
        try {
            Priority.dispatch(vec, ScriptRequest.DEFAULT_REQUEST, -673397482);
    
            int[] array = vec.getIntData((byte) -26);
    
            int length = vec.getLength((byte) -112);
    
            // The sum is kept in a long so int values cannot overflow it. For example, two entries
            // of Integer.MAX_VALUE give 4294967294. An empty list returns 0.
            long sum = 0L;
    
            for (int index = 0; index < length; index++) {
                if (param1 >= -1856259675)
                    throw new java.lang.IllegalStateException();
                sum += (long) array[index];
            }
    
            return (sum);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.ar(").append(')').toString());
        }
    }
    
    
    

    char kind;

    boolean visible = true;
    /**
     * This cache holds up to 64 definitions and is shared by all three loaders.
     */
    public static Cache cache = new Cache(64);
    
   

}
