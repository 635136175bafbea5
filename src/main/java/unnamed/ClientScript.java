/*
 * Holds a compiled script as parallel arrays of opcodes, int operands and string operands, plus
 * argument and local counts and optional switch tables, and provides several ways to obtain one.
 * The decode methods parse a raw byte array by first reading a header from its end, then reading
 * the instruction body from its start. The loader methods check the shared scriptCache first, then
 * fetch bytes from Archives.scripts, pass them to GameHelper.decodeDefinition and cache the result
 * under the key they looked up. The find methods instead ask ScriptLookup with up to three keys in
 * a fixed order and return the first hit.
 */
package unnamed;

import net.runelite.api.Script;

/**
 * Byte-code script. Each script is a sequence of instructions with
 * associated integer and string operands, plus a block of local variables.
 */
public class ClientScript extends LinkBase implements Script {

    public static final int MAX_SIZE = 80;

    /**
     * One table per switch, filled by the decode methods; each maps a case key read from the
     * trailer to a Node built from the int read right after that key. It stays null when the
     * script has no switch tables.
     */
    Stack[] switchTables;

    /** Per-id cache of loaded scripts. */
    static Cache scriptCache = new Cache(128);

    /** Number of integer arguments the script takes. */
    int intArgCount;

    /** Number of integer locals. */
    int localIntCount;

    /** Number of string locals. */
    int stringArgCount;

    /** Number of long locals. */
    int localLongCount;

    /** Script name. */
    String name;

    /** Opcodes of this script. */
    int[] instructions;

    /** Integer operand for the instruction at that index. */
    int[] intOperands;

    /** String operand for the instruction at that index. */
    String[] stringOperands;

    ClientScript() {
    }

    public int getLocalIntCount() {
        return localIntCount * 283905223;
    }

    /**
     * Looks up a script by id using progressive fallbacks.
     */

    static ClientScript findScript(int id, int group, int seed) {
        // Lookup order matters: the key built by GroupKeys.groupKey from group and id is tried
        // first, so a hit there hides any script stored under the other two keys.
        ClientScript script = ScriptLookup.getScript(GroupKeys.groupKey(group, id, (byte) -103), id, -1699112594);
        if (script != null) {
            return script;
        } else {
            // Shift binds looser than subtraction, so the second key is ((-3 - seed) << 8) + id;
            // with seed 0 and id 5 that is -768 + 5 = -763.
            script = ScriptLookup.getScript((-3 - seed << 8) + id, id, 269770731);
            if (script != null) {
                return script;
            } else {
                // Last resort is ScriptKeys.defaultKey(id); if this also misses, null is returned.
                script = ScriptLookup.getScript(ScriptKeys.defaultKey(id, (byte) 8), id, -1337581860);
                return script != null ? script : null;
            }
        }
    }

    /**
     * The returned array holds only null slots; callers must fill each entry before use.
     */
    Stack[] newSwitchTable(int count) {
        return new Stack[count];
    }

    /**
     * Loads and decodes the given script by id, caching the result.
     */

    static ClientScript loadScriptCached(int id) {
        // The cache is keyed by the raw archive id here, unlike the name-based loaders, which
        // shift the id.
        ClientScript cached = (ClientScript) scriptCache.get(id);
        if (cached != null) {
            return cached;
        } else {
            // Reads file 0 of group id in the scripts archive; a null result returns null without
            // touching the cache.
            byte[] archive = Archive.getFile(Archives.scripts, id, 0, 364258138);
            if (archive == null) {
                return null;
            } else {
                // The script is cached before it is returned, so the next call with the same id is
                // answered from scriptCache without decoding again.
                ClientScript script = GameHelper.decodeDefinition(archive, 1706000418);
                scriptCache.put(script, id);
                return script;
            }
        }
    }

    /**
     * Loads and decodes the given script by id, caching the result.
     */

    static ClientScript loadScriptFromArchive(int id) {
        // Same steps and cache key as loadScriptCached, so the two methods share entries and
        // either can return a script the other loaded.
        ClientScript cached = (ClientScript) scriptCache.get(id);
        if (cached != null) {
            return cached;
        } else {
            byte[] archive = Archive.getFile(Archives.scripts, id, 0, 1982130625);
            if (archive == null) {
                return null;
            } else {
                ClientScript script = GameHelper.decodeDefinition(archive, 1706000418);
                scriptCache.put(script, id);
                return script;
            }
        }
    }

    /**
     * Allocates an array for the given number of switch tables.
     */
    public static Stack[] allocSwitchTables(ClientScript script, int count, int extra) {
        if (script == null) {
            script.allocSwitchTableChecked(count, count);
        }

        // From the decode methods, count is an unsigned byte that has passed the > 0 check. A
        // RuntimeException from the allocation, such as NegativeArraySizeException for a negative
        // count, is rethrown wrapped by ExceptionWrapper with the tag string.
        try {
            return new Stack[count];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "cj.ah(" + ')');
        }
    }

    /**
     * Loads and decodes the given script by id, caching the result.
     */

    static ClientScript loadScriptByIdCached(int id) {
        // Same archive lookup and raw-id cache key as loadScriptCached.
        ClientScript cached = (ClientScript) scriptCache.get(id);
        if (cached != null) {
            return cached;
        } else {
            byte[] archive = Archive.getFile(Archives.scripts, id, 0, 1838593200);
            if (archive == null) {
                return null;
            } else {
                ClientScript script = GameHelper.decodeDefinition(archive, 1706000418);
                scriptCache.put(script, id);
                return script;
            }
        }
    }

    /**
     * Loads and decodes the script whose group is named by the given id, caching the result.
     */

    static ClientScript loadScriptByName(int id, int unused) {
        // Name-based entries are cached under id << 16; for id 3 that is 196608, so they do not
        // share a slot with a small raw id such as 3 used by the raw-id loaders.
        ClientScript cached = (ClientScript) scriptCache.get(id << 16);
        if (null != cached) {
            return cached;
        } else {
            // The group name is the decimal text of id, so id 3 gives "3".
            String groupName = String.valueOf(id);
            int groupId = Archives.scripts.getGroupId(groupName, -768569011);
            // A result of -1 from getGroupId means no group has that name; nothing is cached.
            if (groupId == -1) {
                return null;
            } else {
                byte[] data = Archives.scripts.getGroupFile(groupId, 366083335);
                if (data != null) {
                    // A file of zero or one byte is treated as no script and is not decoded.
                    if (data.length <= 1) {
                        return null;
                    }

                    ClientScript script = GameHelper.decodeDefinition(data, 1706000418);
                    // Only a non-null decode result is cached; every failure path falls through to
                    // the final null.
                    if (script != null) {
                        scriptCache.put(script, id << 16);
                        return script;
                    }
                }

                return null;
            }
        }
    }

    static ClientScript findScriptAlt(int id, int si, int groups) {
        // Same three-key order as findScript, with si feeding the group key and groups feeding the
        // second key, which is (constant - groups) << 8 plus id because the shift binds looser
        // than the subtraction.
        ClientScript script = ScriptLookup.getScript(GroupKeys.groupKey(si, id, (byte) -88), id, -861283168);
        if (script != null) {
            return script;
        } else {
            script = ScriptLookup.getScript((1458552390 - groups << 8) + id, id, 203060744);
            if (script != null) {
                return script;
            } else {
                script = ScriptLookup.getScript(ScriptKeys.defaultKey(id, (byte) 8), id, -2082099592);
                return script != null ? script : null;
            }
        }
    }

    static ClientScript findScriptAlt2(int id, int hash, int groups) {
        // Same three-key order as findScript, with hash feeding the group key and groups feeding
        // the shifted second key.
        ClientScript script = ScriptLookup.getScript(GroupKeys.groupKey(hash, id, (byte) -81), id, -1758169943);
        if (script != null) {
            return script;
        } else {
            script = ScriptLookup.getScript((-941420583 - groups << 8) + id, id, -1273212501);
            if (script != null) {
                return script;
            } else {
                script = ScriptLookup.getScript(ScriptKeys.defaultKey(id, (byte) 8), id, -1320060919);
                return script != null ? script : null;
            }
        }
    }

    /**
     * Loads and decodes the script whose group is named by the given id, caching the result.
     */

    static ClientScript loadScriptByNameAlt(int id, int unused) {
        // Same behaviour and cache key as loadScriptByName, so an entry either method stores is
        // visible to the other.
        ClientScript cached = (ClientScript) scriptCache.get(id << 16);
        if (null != cached) {
            return cached;
        } else {
            String groupName = String.valueOf(id);
            int groupId = Archives.scripts.getGroupId(groupName, -768569011);
            if (groupId == -1) {
                return null;
            } else {
                byte[] data = Archives.scripts.getGroupFile(groupId, 1205587969);
                if (data != null) {
                    if (data.length <= 1) {
                        return null;
                    }

                    ClientScript script = GameHelper.decodeDefinition(data, 1706000418);
                    if (script != null) {
                        scriptCache.put(script, id << 16);
                        return script;
                    }
                }

                return null;
            }
        }
    }

    @Override
    public int[] getIntOperands()
    {
        // Returns the field array itself, so a caller writing into it changes this script's
        // operands.
        return intOperands;
    }

    static ClientScript findScriptAlt3(int id, int si, int groups) {
        // Same three-key order as findScript; with groups 0 the second key is -768 + id, for
        // example -763 for id 5.
        ClientScript script = ScriptLookup.getScript(GroupKeys.groupKey(si, id, (byte) -112), id, -285704168);
        if (script != null) {
            return script;
        } else {
            script = ScriptLookup.getScript((-3 - groups << 8) + id, id, -2052870384);
            if (script != null) {
                return script;
            } else {
                script = ScriptLookup.getScript(ScriptKeys.defaultKey(id, (byte) 8), id, -858435654);
                return script != null ? script : null;
            }
        }
    }

    /**
     * Loads and decodes the script whose group is named by the given id, caching the result.
     */

    static ClientScript loadScriptByNameAlt2(int id, int unused) {
        // Same behaviour and cache key as loadScriptByName.
        ClientScript cached = (ClientScript) scriptCache.get(id << 16);
        if (null != cached) {
            return cached;
        } else {
            String groupName = String.valueOf(id);
            int groupId = Archives.scripts.getGroupId(groupName, -768569011);
            if (groupId == -1) {
                return null;
            } else {
                byte[] data = Archives.scripts.getGroupFile(groupId, -764644563);
                if (data != null) {
                    if (data.length <= 1) {
                        return null;
                    }

                    ClientScript script = GameHelper.decodeDefinition(data, 1706000418);
                    if (script != null) {
                        scriptCache.put(script, id << 16);
                        return script;
                    }
                }

                return null;
            }
        }
    }

    public int getLocalStringCount() {
        return stringArgCount * 2050695233;
    }

    /**
     * Decodes a raw script byte array into a {@link ClientScript} instance.
     */

    static ClientScript decodeScript(byte[] data) {
        ClientScript script = new ClientScript();
        Buffer buffer = new Buffer(data);
        // Jump to the final two bytes first, because every other part of the layout is located
        // from the value stored there.
        buffer.offset = 715532833 * (buffer.array.length - 2);
        int trailerLength = buffer.readUnsignedShort((short) 1805);
        // The 12-byte header is a 4-byte instruction count plus four 2-byte counts, and it sits
        // just before the switch block and the 2-byte length. Example: for a 100-byte array with
        // trailerLength 3 (one switch table with no entries: a 1-byte table count and a 2-byte
        // entry count), codeEnd is 100 - 2 - 3 - 12 = 83. The header then spans 83..94, the switch
        // block 95..97 and the length 98..99.
        int codeEnd = buffer.array.length - 2 - trailerLength - 12;
        buffer.offset = codeEnd * 715532833;
        int instructionCount = buffer.readInt((short) 256);
        // The four counts are read in a fixed order: int args, long locals, int locals, string
        // locals. Reordering these reads would misparse everything after them.
        script.intArgCount = buffer.readUnsignedShort((short) -14049) * -2089631304;
        script.localLongCount = buffer.readUnsignedShort((short) -3401) * -678862767;
        script.localIntCount = buffer.readUnsignedShort((short) 7158) * 157218039;
        script.stringArgCount = buffer.readUnsignedShort((short) 7075) * 307294145;
        // A switch count of 0 leaves switchTables null and skips the block.
        int switchCount = buffer.readUnsignedByte(-645700855);
        int counter;
        if (switchCount > 0) {
            script.switchTables = allocSwitchTables(script, switchCount, -654251650);

            for (int table = 0; table < switchCount; ++table) {
                counter = buffer.readUnsignedShort((short) 13757);
                // An empty table still gets a capacity of 1; otherwise the capacity comes from
                // Arrays2.tableSize applied to the entry count.
                Stack switchTable = new Stack(counter > 0 ? Arrays2.tableSize(counter, 484146575) : 1);
                script.switchTables[table] = switchTable;

                // Each entry is two 4-byte ints: a key, and the value stored in a Node under that
                // key.
                while (counter-- > 0) {
                    int key = buffer.readInt((short) 256);
                    int target = buffer.readInt((short) 256);
                    Stack.put(switchTable, new Node(target), key);
                }
            }
        }

        // The body starts at offset 0 with the name, read by readStringOrNull, followed by
        // instructions up to codeEnd.
        buffer.offset = 0;
        script.name = buffer.readStringOrNull(-1948133070);
        // All three arrays are sized by the header count, and the loop does not check counter
        // against it. A body with more instructions than instructionCount throws
        // ArrayIndexOutOfBoundsException, and one with fewer leaves trailing zero opcodes.
        script.instructions = new int[instructionCount];
        script.intOperands = new int[instructionCount];
        script.stringOperands = new String[instructionCount];
        counter = 0;

        // Each instruction is a 2-byte opcode followed by its operand, and the loop ends once the
        // cursor reaches codeEnd, so the body must end exactly there.
        while (buffer.offset * 140499425 < codeEnd) {
            int opcode = buffer.readUnsignedShort((short) -7388);
            // Operand width depends on the opcode: 3 takes a string; 21, 38, 39 and 63 take one
            // unsigned byte; other opcodes up to 99 take a 4-byte int; opcodes of 100 or more take
            // one unsigned byte. For example, opcode 0 reads 4 bytes and opcode 150 reads 1. Only
            // one of intOperands or stringOperands is filled per index.
            switch (opcode) {
                case 3:
                    script.stringOperands[counter] = buffer.readString(23930728);
                    break;
                case 21:
                case 38:
                case 39:
                case 63:
                    script.intOperands[counter] = buffer.readUnsignedByte(-572702924);
                    break;
                default:
                    if (opcode <= 99) {
                        script.intOperands[counter] = buffer.readInt((short) 256);
                    } else {
                        script.intOperands[counter] = buffer.readUnsignedByte(671201033);
                    }
            }

            // The opcode is stored after its operand, so both land at the same index before
            // counter advances.
            script.instructions[counter++] = opcode;
        }

        return script;
    }

    /**
     * Decodes a raw script byte array into a {@link ClientScript} instance.
     */

    static ClientScript decodeScriptAlt(byte[] data) {
        // Parses the same layout with the same operand rules as decodeScript, including the
        // header-first jump to the end and the codeEnd bound on the body loop.
        ClientScript script = new ClientScript();
        Buffer buffer = new Buffer(data);
        buffer.offset = 715532833 * (buffer.array.length - 2);
        int trailerLength = buffer.readUnsignedShort((short) 15903);
        int codeEnd = buffer.array.length - 2 - trailerLength - 12;
        buffer.offset = codeEnd * 715532833;
        int instructionCount = buffer.readInt((short) 256);
        script.intArgCount = buffer.readUnsignedShort((short) 21085) * -83545357;
        script.localLongCount = buffer.readUnsignedShort((short) -49) * 377536529;
        script.localIntCount = buffer.readUnsignedShort((short) 31427) * 157218039;
        script.stringArgCount = buffer.readUnsignedShort((short) 10479) * 307294145;
        int switchCount = buffer.readUnsignedByte(-47268085);
        int counter;
        if (switchCount > 0) {
            script.switchTables = allocSwitchTables(script, switchCount, -758252087);

            for (int table = 0; table < switchCount; ++table) {
                counter = buffer.readUnsignedShort((short) 25080);
                int capacity = counter > 0 ? Arrays2.tableSize(counter, -549256615) : 1;
                Stack switchTable = new Stack(capacity);
                script.switchTables[table] = switchTable;

                while (counter-- > 0) {
                    int key = buffer.readInt((short) 256);
                    int target = buffer.readInt((short) 256);
                    Stack.put(switchTable, new Node(target), key);
                }
            }
        }

        buffer.offset = 0;
        script.name = buffer.readStringOrNull(1440775907);
        script.instructions = new int[instructionCount];
        script.intOperands = new int[instructionCount];
        script.stringOperands = new String[instructionCount];
        counter = 0;

        while (buffer.offset * 140499425 < codeEnd) {
            int opcode = buffer.readUnsignedShort((short) 5639);
            switch (opcode) {
                case 3:
                    script.stringOperands[counter] = buffer.readString(-707108919);
                    break;
                case 21:
                case 38:
                case 39:
                case 63:
                    script.intOperands[counter] = buffer.readUnsignedByte(702463463);
                    break;
                default:
                    if (opcode <= 99) {
                        script.intOperands[counter] = buffer.readInt((short) 256);
                    } else {
                        script.intOperands[counter] = buffer.readUnsignedByte(1417987673);
                    }
            }

            script.instructions[counter++] = opcode;
        }

        return script;
    }

    Stack[] newSwitchTableAlt(int count) {
        return new Stack[count];
    }

    /**
     * Decodes a raw script byte array into a {@link ClientScript} instance.
     */

    static ClientScript decodeScriptAlt2(byte[] data) {
        // Parses the same layout with the same operand rules as decodeScript; the switch capacity
        // and loop bounds work the same way.
        ClientScript script = new ClientScript();
        Buffer buffer = new Buffer(data);
        buffer.offset = 715532833 * (buffer.array.length - 2);
        int trailerLength = buffer.readUnsignedShort((short) -4777);
        int codeEnd = buffer.array.length - 2 - trailerLength - 12;
        buffer.offset = codeEnd * 715532833;
        int instructionCount = buffer.readInt((short) 256);
        script.intArgCount = buffer.readUnsignedShort((short) -9864) * -83545357;
        script.localLongCount = buffer.readUnsignedShort((short) -12885) * -2065555205;
        script.localIntCount = buffer.readUnsignedShort((short) -780) * 157218039;
        script.stringArgCount = buffer.readUnsignedShort((short) 6142) * 307294145;
        int switchCount = buffer.readUnsignedByte(803186990);
        int counter;
        if (switchCount > 0) {
            script.switchTables = allocSwitchTables(script, switchCount, -435208996);

            for (int table = 0; table < switchCount; ++table) {
                counter = buffer.readUnsignedShort((short) -14374);
                int capacity = counter > 0 ? Arrays2.tableSize(counter, -1339783571) : 1;
                Stack switchTable = new Stack(capacity);
                script.switchTables[table] = switchTable;

                while (counter-- > 0) {
                    int key = buffer.readInt((short) 256);
                    int target = buffer.readInt((short) 256);
                    Stack.put(switchTable, new Node(target), key);
                }
            }
        }

        buffer.offset = 0;
        script.name = buffer.readStringOrNull(263615999);
        script.instructions = new int[instructionCount];
        script.intOperands = new int[instructionCount];
        script.stringOperands = new String[instructionCount];
        counter = 0;

        while (buffer.offset * 140499425 < codeEnd) {
            int opcode = buffer.readUnsignedShort((short) -27565);
            switch (opcode) {
                case 3:
                    script.stringOperands[counter] = buffer.readString(-2010252012);
                    break;
                case 21:
                case 38:
                case 39:
                case 63:
                    script.intOperands[counter] = buffer.readUnsignedByte(1213406787);
                    break;
                default:
                    if (opcode <= 99) {
                        script.intOperands[counter] = buffer.readInt((short) 256);
                    } else {
                        script.intOperands[counter] = buffer.readUnsignedByte(961859856);
                    }
            }

            script.instructions[counter++] = opcode;
        }

        return script;
    }

    Stack[] newSwitchTableAlt2(int count) {
        return new Stack[count];
    }

    @Override
    public int[] getInstructions() {
        // Returns the opcode array itself, not a copy; index i lines up with intOperands[i] and
        // stringOperands[i].
        return instructions;
    }

    /**
     * Allocates the array with the same RuntimeException wrapping as allocSwitchTables; the extra
     * argument is not read.
     */
    Stack[] allocSwitchTableChecked(int count, int extra) {
        try {
            return new Stack[count];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "cj.ah(" + ')');
        }
    }
}
