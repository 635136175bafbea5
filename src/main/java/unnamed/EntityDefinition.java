/*
 * Entity definitions are read by id from group 11 of a static archive and kept in a shared cache.
 * Each loader returns a cached hit, or else fetches the packed bytes, decodes them as an opcode
 * stream into kind, modelId, visibility and name, calls finish and caches the result. The archive
 * must be set before any load. sumValues is a separate helper that totals the int data of a
 * DataList.
 */
package unnamed;

public class EntityDefinition extends LinkBase {

    /**
     * decodeField, decodeHeader and decodeInto store the read unsigned short times -45351011,
     * while decodeMember uses 811346403; getModelId multiplies the field by 498695861.
     */
    public int modelId;
    public String name;
    /**
     * setArchive and setDefinitionArchive both assign this same field.
     */
    static Archive archive;
    
    public int getModelId() {
        // modelId holds an encoded value
        return modelId * 498695861;
    }
    
    public boolean hasSpecialKind() {
        return (isKindSpecial((byte) 1));
    }
    
    public static EntityDefinition loadByIdAlt(int id) {
        // On a hit the archive is never read.
        EntityDefinition entdef = (EntityDefinition)cache.get(id);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, id, 768624832);
        entdef = new EntityDefinition();
        // When no bytes come back, a default definition is still finished and cached: kind '\0',
        // modelId 0, visible true and name null.
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -1812049592);
        entdef.finish(2027654605);
        cache.put(entdef, id);
        return (entdef);
    }
    
    public static EntityDefinition loadById(int id) {
        EntityDefinition entdef = (EntityDefinition)cache.get(id);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, id, -163748467);
        entdef = new EntityDefinition();
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -1755170756);
        entdef.finish(2136735255);
        cache.put(entdef, id);
        return (entdef);
    }
    
    public static EntityDefinition loadByIdCopy(int id) {
        EntityDefinition entdef = (EntityDefinition)cache.get(id);
        if (null != entdef)
            return (entdef);
        byte[] packed = Archive.loadFileByIds(archive, 11, id, -1669104677);
        entdef = new EntityDefinition();
        if (null != packed)
            decodeFrom(entdef, new Buffer(packed), -703093714);
        entdef.finish(2030089373);
        cache.put(entdef, id);
        return (entdef);
    }
    
    public static void setArchive(Archive archive) {
        EntityDefinition.archive = archive;
    }
    
    public static void setDefinitionArchive(Archive archive) {
        EntityDefinition.archive = archive;
    }
    
    public boolean isKindOther() {
        return (1363795868 == kind);
    }
    
    public boolean isKindSpecial(byte check) {
        try {
            // The check argument is never read, so the result depends only on kind.
            return ('s' == kind);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.af(").append(')').toString());
        }
    }
    
    public boolean isSpecial() {
        return ('s' == kind);
    }
    
    public static void decodeFrom(EntityDefinition ed, Buffer buf, int guard) {
        if (null == ed)
            ed.decodeHeader(buf, guard);
    
        try {
            while (true) {
                // Each nonzero opcode is followed by its payload, and 0 ends the stream.
                int t = buf.readOpcode(1964150186);
    
                if (0 == t) {
                    // A guard of -361980669 or higher turns the terminator into an
                    // IllegalStateException, which the catch below wraps.
                    if (guard >= -361980669)
                        throw new java.lang.IllegalStateException();
                    break;
                }
    
                ed.decodeField(buf, t, 1500401610);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.aj(").append(')').toString());
        }
    }
    
    public static void decodeInto(EntityDefinition ed, Buffer buf, int opcode) {
        if (null == ed)
            ed.finish(opcode);
    
        // Opcodes other than 1, 2, 4 and 5 leave every field unchanged.
        if (opcode == 1) {
            ed.kind = CharCodec.toChar(buf.readCharCode(-2131622935), -721417004);
        } else if (opcode == 2) {
            ed.modelId = buf.readUnsignedShort((short) 256) * -45351011;
        } else if (4 == opcode) {
            ed.visible = false;
        } else if (5 == opcode) {
            ed.name = buf.readString(928376658);
        }
    }
    
    void decodeField(Buffer buf, int opcode, int guard) {
        try {
            if (opcode == 1) {
                kind = CharCodec.toChar(buf.readCharCode(-2064961331), -721417004);
            } else if (opcode == 2) {
                // With any guard other than 1500401610, opcode 2 reads nothing and opcode 4
                // throws; decodeFrom always passes 1500401610.
                if (guard != 1500401610) {
                    return;
                }
    
                modelId = buf.readUnsignedShort((short) 256) * -45351011;
            } else if (4 == opcode) {
                if (guard != 1500401610) {
                    throw new java.lang.IllegalStateException();
                }
    
                visible = false;
            } else if (5 == opcode) {
                name = buf.readString(-641111396);
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.ah(").append(')').toString());
        }
    }
    
    void decodeHeader(Buffer buf, int opcode) {
    
        if (opcode == 1) {
            kind = CharCodec.toChar(buf.readCharCode(-2131622935), -721417004);
        } else if (opcode == 2) {
            // Same opcode table as decodeField, but it uses the checked read methods.
            modelId = buf.readUnsignedShortChecked((short) 256) * -45351011;
        } else if (4 == opcode) {
            visible = false;
        } else if (5 == opcode) {
            name = buf.readStringChecked(928376658);
        }
    
    }
    
    void decodeMember(Buffer buf, int opcode) {
    
        if (opcode == 1) {
            kind = CharCodec.toChar(buf.readCharCode(-1994245798), -721417004);
        } else if (opcode == 2) {
            modelId = buf.readUnsignedShort((short) 256) * 811346403;
        } else if (4 == opcode) {
            visible = false;
        } else if (5 == opcode) {
            name = buf.readString(1331173474);
        }
    
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * Only returns; loaders call it after decoding and before caching.
     */
    void finish(int guard) {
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
    public static long sumValues(DataList vec, int guard) {
        try {
            // Dispatch runs before the array and length are read.
            Priority.dispatch(vec, ScriptRequest.DEFAULT_REQUEST, -673397482);
    
            int[] array = vec.getIntData((byte) -26);
    
            int length = vec.getLength((byte) -112);
    
            long sum = 0L;
    
            for (int index = 0; index < length; index++) {
                // For any guard at or above -1856259675, a nonempty list throws on its first
                // element, while an empty list still returns 0.
                if (guard >= -1856259675)
                    throw new java.lang.IllegalStateException();
                // Adding in long avoids int overflow; two elements of 2147483647 give 4294967294.
                sum += (long) array[index];
            }
    
            return (sum);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hx.ar(").append(')').toString());
        }
    }
    
    
    

    /**
     * This is '\0' until opcode 1 sets it from a char code.
     */
    char kind;

    /**
     * Stays true unless opcode 4 appears in the stream.
     */
    boolean visible = true;
    /**
     * Keyed by definition id and constructed with 64.
     */
    public static Cache cache = new Cache(64);
    
   

}
