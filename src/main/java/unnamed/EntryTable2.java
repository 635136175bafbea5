/*
 * Keeps an ordered array of NamedEntry objects plus two HashMaps that index them by their name key
 * and by their previous-name key, and exposes them through the NameableContainer interface. The
 * add methods reject a name already in the primary map, create the entry through the subclass
 * factory, set its names, append it to the array and then link it into the maps. Removal runs the
 * other way, closing the gap in the array before unlinking. The array, both maps and the count
 * must stay in step, so a renamed entry is unlinked, renamed and then relinked. An optional
 * comparator, which can be chained when it is a BaseComparator, orders the filled part of the
 * array when sorting.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Nameable;
import net.runelite.api.NameableContainer;

public abstract class EntryTable2 implements NameableContainer {

    // count and capacity are stored multiplied by obfuscation keys
    int count = 0;
    /**
     * Backing array. Only indices below the decoded count hold live entries. clear nulls every
     * slot, but removeAt leaves the old last slot holding its reference after shifting.
     */
    NamedEntry[] entries;
    static final int DEFAULT_CAPACITY = 27;
    /**
     * Set once by the constructor from the size passed in; getSize and the full checks read it
     * back through 189550175.
     */
    final int capacity;
    /**
     * Maps each entry's name key to the entry. Each linked entry has one mapping here, and
     * unlinkEntry throws IllegalStateException if it is missing.
     */
    HashMap keyMap;
    /**
     * Maps a previous-name key to the entry holding it. When two entries claim the same previous
     * name, the later link wins and the earlier entry's prevName is set to null.
     */
    HashMap secondaryKeyMap;
    static final int EMPTY_COUNT = 0;
    /**
     * When null, the sort methods use the natural ordering of the entries; otherwise it is used as
     * given, or extended when it is a BaseComparator.
     */
    Comparator comparator = null;
    static Slot[] SPARE_ARRAY;

    /**
     * Resets count, nulls every array slot and empties both maps, leaving capacity and comparator
     * as they were. No removal hook runs for the dropped entries.
     */
    public void clearEntries(int salt) {
        try {
            count = 0;
            Arrays.fill(entries, null);
            keyMap.clear();
            secondaryKeyMap.clear();
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown through ErrorHandler.wrap, tagged with a short
            // label. The same pattern recurs in the methods below.
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bg(").append(')').toString());
        }
    }

    /**
     * Calls the abstract createArray while the object is still being constructed, so fields
     * declared in a subclass are not yet initialised when it runs.
     */
    EntryTable2(int capacity) {
        this.capacity = capacity * 254774687;
        entries = createArray(capacity, (byte) -78);
        // Each map starts with capacity / 8 buckets, e.g. 200 gives 25; HashMap grows past that as
        // needed.
        keyMap = new HashMap(capacity / 8);
        secondaryKeyMap = new HashMap(capacity / 8);
    }

    /**
     * True when the decoded count equals the decoded capacity. appendEntry does not test this
     * limit itself, and writing past the array end throws.
     */
    public boolean isFull(int salt) {
        try {
            return count * -296998153 == capacity * 189550175;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bs(").append(')').toString());
        }
    }

    /**
     * Sorts only the filled prefix, from 0 up to the decoded count. With no comparator the entries
     * must be Comparable, or Arrays.sort throws ClassCastException.
     */
    public final void sortEntries(byte unused) {
        try {
            if (null == comparator) {
                Arrays.sort(entries, 0, -296998153 * count);
            } else {
                Arrays.sort(entries, 0, -296998153 * count, comparator);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bw(").append(')').toString());
        }
    }

    /**
     * Returns null for a key that CacheKey.isValid rejects, without touching the map. Otherwise it
     * returns the entry whose current name equals the key, or null.
     */
    NamedEntry findByKey(CacheKey key, byte unused) {
        try {
            if (!CacheKey.isValid(key, 567087223)) {
                return null;
            }

            return (NamedEntry) keyMap.get(key);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bx(").append(')').toString());
        }
    }

    /**
     * Empty here, so it has no effect unless a subclass overrides it.
     */
    public void onKeyChanged(CacheKey newKey, CacheKey oldKey) {
    }

    /**
     * Looks up by previous name only; a key rejected by CacheKey.isValid yields null.
     */
    NamedEntry findBySecondaryKey(CacheKey key, byte salt) {
        try {
            if (!CacheKey.isValid(key, 939933175)) {
                if (salt == 1) {
                    throw new IllegalStateException();
                }
                return null;
            }

            return (NamedEntry) secondaryKeyMap.get(key);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bp(").append(')').toString());
        }
    }

    /**
     * Finds the entry by its current name only, not by a previous name, and removes it through
     * removeEntry so that the onRemove hook fires.
     */
    public final boolean removeByKey(CacheKey key, int salt) {
        try {
            NamedEntry toRemove = findByKey(key, (byte) -37);
            if (null == toRemove) {
                if (salt >= -379923116) {
                    throw new IllegalStateException();
                }
                return false;
            }
            removeEntry(toRemove, -1977622529);
            return true;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bz(").append(')').toString());
        }
    }

    /**
     * Fires onRemove before checking that the entry is present, so the hook runs even for an entry
     * that is not in the array; in that case nothing else changes.
     */
    final void removeEntry(NamedEntry entry, int salt) {
        onRemove(entry);

        try {
            int index = indexOf(entry, -2086404795);
            if (index == -1) {
                return;
            }

            // The array slot is closed before the map keys are removed. If unlinkEntry then
            // throws, the entry is already gone from the array.
            removeAt(this, index, -1769571328);
            unlinkEntry(this, entry, 1579766172);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bh(").append(')').toString());
        }
    }

    /**
     * Removes without the onRemove hook: it finds the slot, shifts later entries down one place
     * and unlinks both keys.
     */
    public static void removeFromTable(EntryTable2 tbl, NamedEntry entry) {
        if (tbl == null) {
            tbl.indexOfSlot(entry);
        }
        int index = tbl.indexOf(entry, -409085610);
        if (index == -1) {
            return;
        }

        removeAt(tbl, index, -1769571328);
        unlinkEntry(tbl, entry, 1579766172);
    }

    /**
     * Same result as removeByKey, without the guard argument: false when the name is absent,
     * otherwise removal with the hook.
     */
    public final boolean removeKey(CacheKey key) {
        NamedEntry entry = findByKey(key, (byte) -34);
        if (null == entry) {
            return false;
        }

        removeEntry(entry, -2082061934);
        return true;
    }

    /**
     * Bounds-checked read within the filled prefix. Negative or too-large indices throw
     * ArrayIndexOutOfBoundsException, which the catch rewraps.
     */
    public final NamedEntry getEntry(int index, byte salt) {
        try {
            if (index >= 0) {
                if (salt != 1) {
                    throw new IllegalStateException();
                }
                if (index < -296998153 * count) {
                    return entries[index];
                }
            }
            throw new ArrayIndexOutOfBoundsException(index);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bi(").append(')').toString());
        }
    }

    public final void sortAll() {
        if (null == comparator) {
            Arrays.sort(entries, 0, -2121620479 * count);
        } else {
            Arrays.sort(entries, 0, -382666952 * count, comparator);
        }
    }

    /**
     * Static bounds-checked read, e.g. with three entries index 2 returns the last one and index 3
     * throws.
     */
    public static NamedEntry getEntryStatic(EntryTable2 tbl, int index) {
        if (tbl == null) {
            tbl.removeAtIndex(index, index);
        }
        if (index >= 0 && index < -296998153 * tbl.count) {
            return tbl.entries[index];
        }
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Links without notifying a displaced entry, unlike linkEntry: a previous-name clash only
     * clears the older holder's prevName.
     */
    public static void linkStatic(EntryTable2 tbl, NamedEntry entry) {
        // put silently replaces any earlier entry with the same name; the add methods prevent that
        // by checking findByKey first.
        tbl.keyMap.put(entry.name, entry);
        if (null != entry.prevName) {
            NamedEntry displaced = (NamedEntry) tbl.secondaryKeyMap.put(entry.prevName, entry);
            if (displaced != null && displaced != entry) {
                displaced.prevName = null;
            }
        }
    }

    /**
     * Sets the comparator only when none is set. If the current one is a BaseComparator, the new
     * comparator is appended to the chain instead. Any other existing comparator is kept and the
     * argument is dropped.
     */
    public static void setComparator(EntryTable2 tbl, Comparator comparator, byte salt) {
        if (tbl == null) {
            tbl.setComparatorChecked(comparator, salt);
        }
        try {
            if (null == tbl.comparator) {
                if (salt != 0) {
                    throw new IllegalStateException();
                }
                tbl.comparator = comparator;
            } else if (tbl.comparator instanceof BaseComparator) {
                ((BaseComparator) tbl.comparator).addComparator(comparator, 925583274);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.cy(").append(')').toString());
        }
    }

    /**
     * Decoded element count. getMembers and the refresh loops use it as their bound.
     */
    @Override
    public int getCount() {
        return count * -296998153;
    }

    /**
     * Same as removeEntry but without the onRemove hook; an entry that is not in the array is
     * ignored.
     */
    final void removeEntryFast(NamedEntry entry) {
        int index = indexOf(entry, -692274704);
        if (index == -1) {
            return;
        }

        removeAt(this, index, -1769571328);
        unlinkEntry(this, entry, 1579766172);
    }

    /**
     * Unlinks under the old names first, because unlinkEntry removes by the entry's current name
     * and prevName fields. Renaming first would make the keyMap removal miss and throw, and would
     * leave the old keys mapped.
     */
    final void relinkEntry(NamedEntry entry, CacheKey newKey, CacheKey oldKey, byte unused) {
        try {
            unlinkEntry(this, entry, 1579766172);
            NamedEntry.setNames(entry, newKey, oldKey, -323269906);
            linkEntry(entry, 236471954);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.br(").append(')').toString());
        }
    }

    /**
     * Linear identity search (==, not equals) over the filled prefix; returns -1 when the entry is
     * absent. Each removal costs time in proportion to the count.
     */
    final int indexOf(NamedEntry entry, int salt) {
        try {
            for (int i = 0; i < count * -296998153; i++) {
                if (salt >= -164453967) {
                    throw new IllegalStateException();
                }
                if (entries[i] == entry) {
                    if (salt >= -164453967) {
                        throw new IllegalStateException();
                    }
                    return i;
                }
            }

            return -1;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bf(").append(')').toString());
        }
    }

    /**
     * Requires the entry's current name to be mapped: a missing name throws IllegalStateException,
     * which the catch wraps. The previous-name mapping is removed by key without checking which
     * entry it points to.
     */
    public static void unlinkEntry(EntryTable2 tbl, NamedEntry entry, int salt) {
        if (tbl == null) {
            tbl.removeEntryAlt(entry, salt);
            return;
        }
        try {
            if (tbl.keyMap.remove(entry.name) == null) {
                throw new IllegalStateException();
            }

            if (entry.prevName != null) {
                if (salt != 1579766172) {
                    throw new IllegalStateException();
                }
                tbl.secondaryKeyMap.remove(entry.prevName);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bl(").append(')').toString());
        }
    }

    public boolean isFullCheck() {
        return count * 1675018582 == capacity * -237557704;
    }

    /**
     * Same rule as setComparator, without the guard or the wrapping.
     */
    public final void setComparatorIfUnset(Comparator comparator) {
        if (this.comparator == null) {
            this.comparator = comparator;
        } else if (this.comparator instanceof BaseComparator) {
            ((BaseComparator) this.comparator).addComparator(comparator, 279817877);
        }
    }

    /**
     * Call after the entry's names are set. Unlike linkStatic and linkEntryDirect, a displaced
     * previous-name holder is both cleared and notified through notifyNameChanged(-1).
     */
    final void linkEntry(NamedEntry entry, int salt) {
        try {
            keyMap.put(entry.name, entry);
            if (null != entry.prevName) {
                NamedEntry displaced = (NamedEntry) secondaryKeyMap.put(entry.prevName, entry);
                if (displaced != null && displaced != entry) {
                    if (salt != 236471954) {
                        throw new IllegalStateException();
                    }
                    displaced.prevName = null;
                    displaced.notifyNameChanged(-1);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bt(").append(')').toString());
        }
    }

    /**
     * Factory for a blank entry, used by every add path; names are set afterwards.
     */
    abstract NamedEntry createEntry(int unused);

    /**
     * Called from the constructor to allocate the backing array.
     */
    abstract NamedEntry[] createArray(int size, byte mask);

    abstract NamedEntry createSpare();

    /**
     * The current name takes precedence over a previous name. If the key is one entry's name and
     * another entry's old name, the first entry is returned.
     */
    public NamedEntry findEntry(CacheKey key) {
        NamedEntry entry = findByKey(key, (byte) -86);
        return entry != null ? entry : findBySecondaryKey(key, (byte) -2);
    }

    public void onKeyUpdated(CacheKey oldKey, CacheKey newKey) {
    }

    abstract NamedEntry createFirst();

    abstract NamedEntry createLast();

    abstract NamedEntry createNext();

    /**
     * Current-name lookup only; findByName goes through here.
     */
    public NamedEntry getByKey(CacheKey key) {
        return findByKey(key, (byte) -5);
    }

    /**
     * After this the sort methods fall back to the natural ordering of the entries.
     */
    public static void resetComparator(EntryTable2 table, int salt) {
        if (table == null) {
            table.clearComparatorAt(salt);
            return;
        }
        try {
            table.comparator = null;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.ca(").append(')').toString());
        }
    }

    abstract NamedEntry[] createKeyArray(int unused);

    /**
     * Same reset as clearEntries, without the wrapping.
     */
    public void clear() {
        count = 0;
        Arrays.fill(entries, null);
        keyMap.clear();
        secondaryKeyMap.clear();
    }

    /**
     * Never returns an existing entry: createAndLink throws when the key is already a current
     * name.
     */
    NamedEntry getOrCreate(CacheKey key, int salt) {
        try {
            return createAndLink(key, null, -1448819050);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bc(").append(')').toString());
        }
    }

    /**
     * Forwards to onEntryRemoved, which is empty here. removeEntry calls this before it touches
     * the array.
     */
    public void onRemove(NamedEntry entry) {
        onEntryRemoved(entry);
    }

    public int size(int salt) {
        try {
            return -296998153 * count;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bu(").append(')').toString());
        }
    }

    public final void clearComparator() {
        comparator = null;
    }

    public static void clearAll(EntryTable2 tbl) {
        if (tbl == null) {
            tbl.clear();
        }
        tbl.count = 0;
        Arrays.fill(tbl.entries, null);
        tbl.keyMap.clear();
        tbl.secondaryKeyMap.clear();
    }

    /**
     * Same steps as createAndLink, except that names go through NamedEntry.setNames and no
     * CacheEvents.onEntryAdded fires.
     */
    NamedEntry addEntry(CacheKey key, CacheKey oldKey) {
        // The duplicate check uses only the primary map. A key that is another entry's previous
        // name is accepted, and both maps then hold that key for different entries; findEntry
        // returns the new one.
        if (findByKey(key, (byte) -60) != null) {
            throw new IllegalStateException();
        }

        NamedEntry entry = createEntry(1855062431);
        NamedEntry.setNames(entry, key, oldKey, -532361056);
        appendEntry(entry, 596503446);
        linkEntry(entry, 236471954);
        return entry;
    }

    public int sizeOf() {
        return -296998153 * count;
    }

    public static void setComparatorStatic(EntryTable2 tbl, Comparator comparator) {
        if (null == tbl.comparator) {
            tbl.comparator = comparator;
        } else if (tbl.comparator instanceof BaseComparator) {
            ((BaseComparator) tbl.comparator).addComparator(comparator, 868684232);
        }
    }

    /**
     * True if the key is a current name or a previous name. Invalid keys give false without any
     * lookup.
     */
    public boolean containsKey(CacheKey key) {
        return !CacheKey.isValid(key, -1415441525)
            ? false
            : keyMap.containsKey(key)
            || secondaryKeyMap.containsKey(key);

    }

    public boolean hasKey(CacheKey key) {
        return !CacheKey.isValid(key, 1788263741)
            ? false
            : keyMap.containsKey(key)
            || secondaryKeyMap.containsKey(key);

    }

    /**
     * Current name first, then previous name, as in findEntry.
     */
    public NamedEntry findAnyEntry(CacheKey key) {
        NamedEntry entry = findByKey(key, (byte) -17);
        return entry != null ? entry : findBySecondaryKey(key, (byte) -25);
    }

    NamedEntry findBySecondaryKeyDirect(CacheKey key) {
        if (!CacheKey.isValid(key, -1959915104)) {
            return null;
        }

        return (NamedEntry) secondaryKeyMap.get(key);
    }

    NamedEntry findBySecondaryKeyAlt(CacheKey key) {
        if (!CacheKey.isValid(key, 2059121641)) {
            return null;
        }

        return (NamedEntry) secondaryKeyMap.get(key);
    }

    /**
     * Order matters. Keys are set before linking because linkEntry reads entry.name and
     * entry.prevName, and the event fires only after the entry is fully in the array and the
     * maps.
     */
    NamedEntry createAndLink(CacheKey key, CacheKey oldKey, int salt) {
        try {
            if (findByKey(key, (byte) -97) != null) {
                if (salt >= -1072873385) {
                    throw new IllegalStateException();
                }
                throw new IllegalStateException();
            }

            NamedEntry entry = createEntry(1771695542);
            // a new entry gets its names without a rename event: the added event follows
            entry.setNameFields(key, oldKey);
            appendEntry(entry, 91991663);
            linkEntry(entry, 236471954);

            // The event fires only after the entry is in the array and in both maps, so a listener
            // can find it.
            CacheEvents.onEntryAdded(this, key, oldKey);

            return entry;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bv(").append(')').toString());
        }
    }

    abstract NamedEntry[] createEntryArray(int unused);

    /**
     * Adds with no previous name, so only keyMap gains a mapping.
     */
    NamedEntry addKey(CacheKey key) {
        return createAndLink(key, null, -2033399563);
    }

    NamedEntry addWithSecondary(CacheKey key, CacheKey oldKey) {
        if (findByKey(key, (byte) -112) != null) {
            throw new IllegalStateException();
        }

        NamedEntry entry = createEntry(1810010002);
        NamedEntry.setNames(entry, key, oldKey, 1310017618);
        appendEntry(entry, 1031582403);
        linkEntry(entry, 236471954);
        return entry;
    }

    /**
     * Static form of the prefix sort, with the same comparator fallback.
     */
    public static void sortStatic(EntryTable2 tbl) {
        if (null == tbl.comparator) {
            Arrays.sort(tbl.entries, 0, -296998153 * tbl.count);
        } else {
            Arrays.sort(tbl.entries, 0, -296998153 * tbl.count, tbl.comparator);
        }
    }

    NamedEntry addPair(CacheKey key, CacheKey oldKey) {
        if (findByKey(key, (byte) -51) != null) {
            throw new IllegalStateException();
        }

        NamedEntry entry = createEntry(1075849667);
        NamedEntry.setNames(entry, key, oldKey, 1597039104);
        appendEntry(entry, -836620474);
        linkEntry(entry, 236471954);
        return entry;
    }

    NamedEntry addPairAlt(CacheKey key, CacheKey oldKey) {
        if (findByKey(key, (byte) -51) != null) {
            throw new IllegalStateException();
        }

        NamedEntry entry = createEntry(1742448265);
        NamedEntry.setNames(entry, key, oldKey, 260666756);
        appendEntry(entry, -579939448);
        linkEntry(entry, 236471954);
        return entry;
    }

    /**
     * Copies the first getCount slots into a new array of the same runtime type as getEntries, so
     * reordering it does not reorder the table. E.g. with capacity 200 and 3 entries the result
     * has length 3.
     */
    @Override
    public Nameable[] getMembers() {
        return Arrays.copyOf(getEntries(), getCount());
    }

    public boolean isAtCapacity() {
        return count * -296998153 == capacity * 189550175;
    }

    /**
     * Raises the encoded count first and then writes at decoded count - 1. E.g. with 2 entries the
     * new one lands at index 2 and count reads 3. On a full array the store throws after count has
     * already been raised.
     */
    final void appendEntry(NamedEntry entry, int unused) {
        try {
            entries[(count += 1056552647) * -296998153 - 1] = entry;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bd(").append(')').toString());
        }
    }

    final int indexOfEntry(NamedEntry entry) {
        for (int i = 0; i < count * -296998153; i++) {
            if (entries[i] == entry) {
                return i;
            }
        }

        return -1;
    }

    public final void setComparatorFinal(Comparator comparator) {
        if (this.comparator == null) {
            this.comparator = comparator;
        } else if (this.comparator instanceof BaseComparator) {
            ((BaseComparator) this.comparator).addComparator(comparator, 907492055);
        }
    }

    public final void sortAllFinal() {
        if (null == comparator) {
            Arrays.sort(entries, 0, -296998153 * count);
        } else {
            Arrays.sort(entries, 0, -296998153 * count, comparator);
        }
    }

    public final void sortAllDefault() {
        if (null == comparator) {
            Arrays.sort(entries, 0, -296998153 * count);
        } else {
            Arrays.sort(entries, 0, -296998153 * count, comparator);
        }
    }

    public final NamedEntry getAtChecked(int index) {
        if (index >= 0 && index < -759117715 * count) {
            return entries[index];
        }

        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Computes 31 plus the content hash of key.elements, so equal element arrays give equal
     * results. E.g. an empty array hashes to 1, giving 32; a null array gives 31.
     */
    public static int hashKey(Mat4 key) {
        final int prime = 31;
        int result = 1;
        return 31 * result + Arrays.hashCode(key.elements);
    }

    /**
     * Static unlink without the wrapping; throws IllegalStateException if the name is not mapped.
     */
    public static void unlinkStatic(EntryTable2 tbl, NamedEntry entry) {
        if (tbl.keyMap.remove(entry.name) == null) {
            throw new IllegalStateException();
        }

        if (entry.prevName != null) {
            tbl.secondaryKeyMap.remove(entry.prevName);
        }
    }

    /**
     * Builds a CacheKey from the string and Easing.current, then looks it up by current name only.
     */
    @Override
    public Nameable findByName(String s) {
        return getByKey(new CacheKey(s, Easing.current));
    }

    /**
     * Same order as relinkEntry: unlink under the old names, rename, then link under the new ones.
     */
    final void relinkWithKeys(NamedEntry entry, CacheKey newKey, CacheKey oldKey) {
        unlinkEntry(this, entry, 1579766172);
        NamedEntry.setNames(entry, newKey, oldKey, 52925908);
        linkEntry(entry, 236471954);
    }

    abstract NamedEntry createSpareEntry();

    final int indexOfSlot(NamedEntry entry) {
        for (int i = 0; i < count * -296998153; i++) {
            if (entries[i] == entry) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Decrements count first, then shifts the tail left one slot when the removed index was not
     * the last. E.g. with 5 entries and index 1 it copies slots 2..4 onto 1..3. Removing the last
     * index copies nothing.
     */
    public static void removeAt(EntryTable2 tbl, int index, int salt) {
        if (tbl == null) {
            tbl.removeAtIndex(index, index);
        }
        try {
            tbl.count -= 1056552647;
            if (index < tbl.count * -296998153) {
                if (salt != -1769571328) {
                    throw new IllegalStateException();
                }
                System.arraycopy(tbl.entries, 1 + index, tbl.entries, index, tbl.count * -296998153 - index);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bk(").append(')').toString());
        }
    }

    final void unlinkEntryDirect(NamedEntry entry) {
        if (keyMap.remove(entry.name) == null) {
            throw new IllegalStateException();
        }

        if (entry.prevName != null) {
            secondaryKeyMap.remove(entry.prevName);
        }
    }

    final void unlinkEntryAlt(NamedEntry entry) {
        if (this.keyMap.remove(entry.name) == null) {
            throw new IllegalStateException();
        }

        if (entry.prevName != null) {
            this.secondaryKeyMap.remove(entry.prevName);
        }
    }

    /**
     * Empty here, so removal has no side effect unless a subclass overrides it.
     */
    public void onEntryRemoved(NamedEntry entry) {
    }

    /**
     * Unwrapped form of appendEntry; the same write-after-increment order applies.
     */
    final void appendEntryDirect(NamedEntry entry) {
        entries[(count += 1056552647) * -296998153 - 1] = entry;
    }

    final void linkEntryDirect(NamedEntry entry) {
        keyMap.put(entry.name, entry);
        if (null != entry.prevName) {
            NamedEntry displaced = (NamedEntry) secondaryKeyMap.put(entry.prevName, entry);
            if (displaced != null && displaced != entry) {
                displaced.prevName = null;
            }
        }
    }

    /**
     * Decoded capacity, not the element count; getCount gives that.
     */
    @Override
    public int getSize() {
        return capacity * 189550175;
    }

    public final void clearComparatorA() {
        comparator = null;
    }

    public final void clearComparatorB() {
        comparator = null;
    }

    public boolean isFullFlag() {
        return count * -296998153 == capacity * 189550175;
    }

    /**
     * Instance form of removeAt. When a shift is needed, the index guard -1769571328 must be
     * passed or it throws.
     */
    final void removeAtIndex(int index, int salt) {
        try {
            count -= 1056552647;
            if (index < count * -296998153) {
                if (salt != -1769571328) {
                    throw new IllegalStateException();
                }
                System.arraycopy(entries, 1 + index, entries, index, count * -296998153 - index);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bk(").append(')').toString());
        }
    }

    public boolean containsKeyAlt(CacheKey key) {
        return containsKeyStatic(this, key, -1465809871);
    }

    public final void clearComparatorAt(int salt) {
        try {
            comparator = null;
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.ca(").append(')').toString());
        }
    }

    /**
     * Returns the backing array itself, including the slots past the count, so changes made by the
     * caller affect the table.
     */
    public NamedEntry[] getEntries() {
        return entries;
    }

    /**
     * Reverse precedence to findEntry: the previous name is checked first, then the current name.
     */
    public NamedEntry findEntryOrKey(CacheKey key, int salt) {
        try {
            NamedEntry entry = findBySecondaryKey(key, (byte) -88);
            if (entry != null) {
                if (salt == 638728841) {
                    throw new IllegalStateException();
                }
                return entry;
            }
            return findByKey(key, (byte) 24);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bo(").append(')').toString());
        }
    }

    public static int sizeOfHolder(SizeHolder holder) {
        return holder.size * 413571400;
    }

    public static void clearStatic(EntryTable2 table) {
        if (table == null) {
            table.isFullFlag();
        }
        table.count = 0;
        Arrays.fill(table.entries, null);
        table.keyMap.clear();
        table.secondaryKeyMap.clear();
    }

    public static NamedEntry addEntryStatic(EntryTable2 tbl, CacheKey key, CacheKey oldKey) {
        if (tbl == null) {
            tbl.isFullFlag();
        }
        if (tbl.findByKey(key, (byte) -93) != null) {
            throw new IllegalStateException();
        }

        NamedEntry entry = tbl.createEntry(1322185365);
        NamedEntry.setNames(entry, key, oldKey, -426889696);
        tbl.appendEntry(entry, -1858205708);
        tbl.linkEntry(entry, 236471954);
        return entry;
    }

    /**
     * Checks the primary key map, then the secondary key map.
     */
    public boolean containsKeyChecked(CacheKey key, int salt) {
        try {
            return !CacheKey.isValid(key, 1182398374)
                ? false
                : keyMap.containsKey(key)
                || secondaryKeyMap.containsKey(key);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bq(").append(')').toString());
        }
    }

    public static boolean containsKeyStatic(EntryTable2 tbl, CacheKey key, int salt) {
        if (tbl == null) {
            tbl.containsKeyChecked(key, salt);
        }
        try {
            return !CacheKey.isValid(key, 1182398374)
                ? false
                : tbl.keyMap.containsKey(key)
                || tbl.secondaryKeyMap.containsKey(key);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bq(").append(')').toString());
        }
    }

    /**
     * Static form of findEntry: current name first, then previous name.
     */
    public static NamedEntry findEntryStatic(EntryTable2 table, CacheKey key, int salt) {
        if (table == null) {
            return table.findEntryOrKey(key, salt);
        }
        try {
            NamedEntry entry = table.findByKey(key, (byte) -88);
            if (entry != null) {
                if (salt == 638728841) {
                    throw new IllegalStateException();
                }
                return entry;
            }
            return table.findBySecondaryKey(key, (byte) 24);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bo(").append(')').toString());
        }
    }

    public final void setComparatorChecked(Comparator comparator, byte salt) {
        try {
            if (null == this.comparator) {
                if (salt != 0) {
                    throw new IllegalStateException();
                }
                this.comparator = comparator;
            } else if (this.comparator instanceof BaseComparator) {
                ((BaseComparator) this.comparator).addComparator(comparator, 925583274);
            }
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.cy(").append(')').toString());
        }
    }

    public static NamedEntry getAtIndex(EntryTable2 tbl, int index) {
        if (tbl == null) {
            tbl.getSize();
        }
        if (index >= 0 && index < 1416062016 * tbl.count) {
            return tbl.entries[index];
        }
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Same steps as removeEntry: the hook fires first, and an absent entry is then ignored.
     */
    final void removeEntryAlt(NamedEntry entry, int salt) {
        onRemove(entry);

        try {
            int index = indexOf(entry, -2086404795);
            if (index == -1) {
                return;
            }

            removeAt(this, index, -1769571328);
            unlinkEntry(this, entry, 1579766172);
        } catch (RuntimeException e) {
            throw ErrorHandler.wrap(e, new StringBuilder().append("tw.bh(").append(')').toString());
        }
    }

    /**
     * Forgets the friend status each chat member has looked up, so the next ask reads the changed
     * friends list (the friends chat, Base37Codec.activePanel, after a friends-list change).
     */
    final void refresh(byte guard) {
        // getCount bounds the loop, so only live slots are visited; entries that are not
        // ChatMember are skipped.
        for (int index = 0; index < this.getCount(); ++index) {
            if (this.entries[index] instanceof ChatMember) {
                ((ChatMember) this.entries[index]).clearState();
            }
        }
    }

    /** The same for the ignore status of each chat member, after an ignore-list change. */
    final void refreshIgnored() {
        for (int index = 0; index < this.getCount(); ++index) {
            if (this.entries[index] instanceof ChatMember) {
                ((ChatMember) this.entries[index]).clearMode();
            }
        }
    }
}
