/*
 * Keeps a typed list of ints, longs or strings in a single backing array chosen by its
 * ElementKind, with the count and the capacity held in scaled form and read back through fixed
 * multipliers. Growable lists get larger on demand through checkIndex or ensureCapacity: these
 * pick a new capacity with computeCapacity, about one and a half times the old one and capped at
 * 5000, and setCapacity copies the array. resize then sets the count and clears or fills the slots
 * it affects. The static factories wrap a caller's array as is. The write methods put the count, a
 * kind tag and then each element into a Buffer.
 */
package unnamed;

import java.util.Arrays;

public class DataList {
    /**
     * Fixed at construction; ensureCapacity, ensureCapacityOf and checkIndex all throw
     * RuntimeException when it is false.
     */
    public final boolean growable;
    /**
     * Element count, stored as count times 1093200759 and read back as size times 479682119
     * wherever the count is needed.
     */
    public int size;
    /**
     * Picks which of intData, longData or objectData is in use; this class never allocates the
     * other two.
     */
    public final ElementKind type;
    /**
     * The same bound as the literal 5000 that ensureCapacity, checkIndex and computeCapacity use.
     */
    public static final int MAX_LENGTH = 5000;
    /**
     * Length of the backing array, stored as length times -1401333787 and read back as capacity
     * times -1472786963.
     */
    public int capacity;
    /**
     * Fill value for the slots that resize adds. For INT and LONG lists it is unboxed, so there it
     * must be an Integer or a Long.
     */
    Object defaultValue;
    int[] intData;
    public long[] longData;
    Object[] objectData;

    public final Object[] getObjectData(int check) {
        try {
            return this.objectData;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ag(" + ')');
        }
    }

    /**
     * Returns the live array rather than a copy, and the array can be longer than the count.
     */
    final long[] getLongData() {
        return this.longData;
    }

    public final int[] getIntData(byte check) {
        try {
            return this.intData;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ab(" + ')');
        }
    }

    final long[] getLongDataChecked(int check) {
        try {
            return this.longData;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.at(" + ')');
        }
    }

    // ListUtils reads the list under these names; each hands on to the getter above.
    final int size(byte check) {
        return this.getLength(check);
    }

    final int[] ints(byte check) {
        return this.getIntData(check);
    }

    final long[] longs(int check) {
        return this.getLongDataChecked(check);
    }

    final Object[] objects(int check) {
        return this.getObjectData(check);
    }

    /**
     * Writes the count, then tag 0, 1 or 2 for INT, LONG or STRING, then that many elements; for
     * any other kind only the count is written. STRING elements are cast to String, so a stored
     * object of another type fails with ClassCastException.
     */
    public void writeTo(Buffer buffer) {
        buffer.writeSize(479682119 * this.size, 446131340);
        if (ElementKind.INT == this.type) {
            buffer.writeTag(0, 2095263403);

            for (int i = 0; i < this.size * 479682119; ++i) {
                buffer.writeInt(this.intData[i], (byte) 9);
            }
        } else if (this.type == ElementKind.LONG) {
            buffer.writeTag(1, 1867469564);

            for (int i = 0; i < 479682119 * this.size; ++i) {
                buffer.writeLong(this.longData[i]);
            }
        } else if (this.type == ElementKind.STRING) {
            buffer.writeTag(2, 1857207819);

            for (int i = 0; i < 479682119 * this.size; ++i) {
                buffer.writeString((String) this.objectData[i], 2128670804);
            }
        }

    }

    /**
     * The element count, the same bound the write loops use.
     */
    public final int getLength(byte check) {
        try {
            return 479682119 * this.size;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.aj(" + ')');
        }
    }

    /**
     * Returns the element boxed. For INT and LONG lists a check other than 1385960136 throws
     * IllegalStateException, which comes back wrapped by ExceptionWrapper.wrap. The index is
     * checked only against the array length, not against the count.
     */
    final Object getElement(int index, int check) {
        try {
            if (ElementKind.INT == this.type) {
                if (check != 1385960136) {
                    throw new IllegalStateException();
                } else {
                    return this.intData[index];
                }
            } else if (this.type == ElementKind.LONG) {
                if (check == 1385960136) {
                    return this.longData[index];
                } else {
                    throw new IllegalStateException();
                }
            } else {
                return this.objectData[index];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ah(" + ')');
        }
    }

    /**
     * Stores into the backing array. INT and LONG lists need check 997514288 and unbox the value,
     * so a null or wrongly typed value throws.
     */
    final void setElement(int index, Object value, int check) {
        try {
            if (ElementKind.INT == this.type) {
                if (check != 997514288) {
                    throw new IllegalStateException();
                }

                this.intData[index] = (Integer) value;
            } else if (ElementKind.LONG == this.type) {
                if (check != 997514288) {
                    throw new IllegalStateException();
                }

                this.longData[index] = (Long) value;
            } else {
                this.objectData[index] = value;
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.af(" + ')');
        }
    }

    /**
     * Grows a growable list so it can hold at least required elements and rejects anything outside
     * 0 to 5000. It never shrinks, because it acts only when required exceeds the current
     * capacity.
     */
    final void ensureCapacity(int required) {
        if (!this.growable) {
            throw new RuntimeException();
        } else if (required >= 0 && required <= 5000) {
            if (required > this.capacity * -1472786963) {
                setCapacity(this, this.computeCapacity(required, 966708511), -807076395);
            }

        } else {
            throw new RuntimeException();
        }
    }

    /**
     * The new capacity is the larger of required and the current capacity plus half of it, with
     * the second value capped at 5000. Example: capacity 10 with required 12 gives max(12, min(5 +
     * 10, 5000)) = 15; required 40 gives 40.
     */
    int computeCapacity(int required, int check) {
        try {
            return Math.max(required, Math.min((-1472786963 * this.capacity >> 1) + -1472786963 * this.capacity, 5000));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ac(" + ')');
        }
    }

    /**
     * Wraps values in a non-growable STRING list without copying them, so the count and capacity
     * equal its length and writes through the list land in the caller's array.
     */
    public static DataList ofStrings(String[] values) {
        DataList list = new DataList(ElementKind.STRING, false);
        list.objectData = values;
        list.size = 1093200759 * values.length;
        list.capacity = values.length * -1401333787;
        return list;
    }

    /**
     * Sets the count and keeps every slot past it at zero or null. Shrinking clears [newSize,
     * oldSize). Growing fills [oldSize, newSize) with defaultValue only when the default is
     * non-zero or non-null, since those slots are already clear. Example: an INT list of 4 with
     * default 9, resized to 2, zeroes slots 2 and 3; resized again to 5 it fills slots 2 to 4 with
     * 9. newSize must not exceed the array length, so the public callers run checkIndex first.
     * Every caller here passes a negative check, so the check >= 1 branches do not fire.
     */
    final void resize(int newSize, byte check) {
        try {
            int oldSize = this.size * 479682119;
            this.size = 1093200759 * newSize;
            if (newSize < oldSize) {
                if (check >= 1) {
                    throw new IllegalStateException();
                }

                if (this.type == ElementKind.INT) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    Arrays.fill(this.intData, newSize, oldSize, 0);
                } else if (ElementKind.LONG == this.type) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    Arrays.fill(this.longData, newSize, oldSize, 0L);
                } else {
                    Arrays.fill(this.objectData, newSize, oldSize, null);
                }
            } else if (newSize > oldSize) {
                if (check >= 1) {
                    throw new IllegalStateException();
                }

                int intDefault;
                long longDefault;
                if (ElementKind.INT == this.type) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    intDefault = (Integer) this.defaultValue;
                    if (intDefault != 0) {
                        if (check >= 1) {
                            return;
                        }

                        Arrays.fill(this.intData, oldSize, newSize, intDefault);
                    }
                } else if (ElementKind.LONG == this.type) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    longDefault = (Long) this.defaultValue;
                    if (0L != longDefault) {
                        if (check >= 1) {
                            throw new IllegalStateException();
                        }

                        Arrays.fill(this.longData, oldSize, newSize, longDefault);
                    }
                } else if (null != this.defaultValue) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    Arrays.fill(this.objectData, oldSize, newSize, this.defaultValue);
                }
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ap(" + ')');
        }
    }

    /**
     * Builds a growable list with a fresh array of initialCapacity slots, then uses resize to set
     * the count and apply the default. initialSize must not exceed initialCapacity, or the fill
     * runs past the end of the array.
     */
    public DataList(ElementKind type, Object defaultValue, int initialSize, int initialCapacity) {
        this.growable = true;
        this.type = type;
        this.capacity = -1401333787 * initialCapacity;
        this.defaultValue = defaultValue;
        if (type == ElementKind.INT) {
            this.intData = new int[initialCapacity];
        } else if (type == ElementKind.LONG) {
            this.longData = new long[initialCapacity];
        } else if (type == ElementKind.STRING) {
            // A STRING list gets a String[], so storing any other kind of object in it later
            // throws ArrayStoreException.
            this.objectData = new String[initialCapacity];
        }

        this.resize(initialSize, (byte) -20);
    }

    /**
     * The same store as setElement without the check argument. INT and LONG lists still unbox, so
     * a null value throws NullPointerException.
     */
    final void setElementRaw(int index, Object value) {
        if (ElementKind.INT == this.type) {
            this.intData[index] = (Integer) value;
        } else if (ElementKind.LONG == this.type) {
            this.longData[index] = (Long) value;
        } else {
            this.objectData[index] = value;
        }

    }

    /**
     * The live backing array, which can be longer than the count.
     */
    public final int[] getIntArray() {
        return this.intData;
    }

    public static void setElementOf(DataList list, int index, Object value) {
        if (ElementKind.INT == list.type) {
            list.intData[index] = (Integer) value;
        } else if (ElementKind.LONG == list.type) {
            list.longData[index] = (Long) value;
        } else {
            list.objectData[index] = value;
        }

    }

    public static void storeElementOf(DataList list, int index, Object value) {
        if (ElementKind.INT == list.type) {
            list.intData[index] = (Integer) value;
        } else if (ElementKind.LONG == list.type) {
            list.longData[index] = (Long) value;
        } else {
            list.objectData[index] = value;
        }

    }

    /**
     * Grows the capacity as needed through checkIndex, then resizes. A non-growable list, or a
     * size outside 0 to 5000, throws before the count changes.
     */
    public static void prepareSize(DataList list, int newSize) {
        if (list == null) {
            list.ensureCapacity(newSize);
        } else {
            checkIndex(list, newSize, 453956576);
            list.resize(newSize, (byte) -15);
        }
    }

    final long[] getLongArray() {
        return this.longData;
    }

    /**
     * When the stored capacity differs, replaces the backing array with an Arrays.copyOf of
     * newCapacity slots, padded with zero or null; a check of -610610793 returns before any
     * change. Callers in this class only pass capacities above the current one, so no element is
     * cut off.
     */
    public static void setCapacity(DataList list, int newCapacity, int check) {
        if (list == null) {
            list.setCapacityChecked(newCapacity, newCapacity);
        } else {
            try {
                if (-1472786963 * list.capacity != newCapacity) {
                    if (check == -610610793) {
                        return;
                    }

                    list.capacity = -1401333787 * newCapacity;
                    if (ElementKind.INT == list.type) {
                        if (check == -610610793) {
                            throw new IllegalStateException();
                        }

                        list.intData = Arrays.copyOf(list.intData, newCapacity);
                    } else if (ElementKind.LONG == list.type) {
                        if (check == -610610793) {
                            return;
                        }

                        list.longData = Arrays.copyOf(list.longData, newCapacity);
                    } else if (list.type == ElementKind.STRING) {
                        list.objectData = Arrays.copyOf(list.objectData, newCapacity);
                    }
                }

            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrap(e, "tl.aa(" + ')');
            }
        }
    }

    /**
     * Static form of writeTo with the same layout: count, kind tag, then the elements.
     */
    public static void writeAllTo(DataList list, Buffer buffer) {
        buffer.writeSize(list.size * 479682119, -2123441859);
        if (ElementKind.INT == list.type) {
            buffer.writeTag(0, 2093513525);

            for (int i = 0; i < list.size * 479682119; ++i) {
                buffer.writeInt(list.intData[i], (byte) 68);
            }
        } else if (list.type == ElementKind.LONG) {
            buffer.writeTag(1, 2088429759);

            for (int i = 0; i < 479682119 * list.size; ++i) {
                buffer.writeLong(list.longData[i]);
            }
        } else if (list.type == ElementKind.STRING) {
            buffer.writeTag(2, 1693312689);

            for (int i = 0; i < 479682119 * list.size; ++i) {
                buffer.writeString((String) list.objectData[i], 1405281266);
            }
        }

    }

    public final Object[] getObjectArray() {
        return this.objectData;
    }

    /**
     * Same layout as writeTo. A check of 318668602 throws IllegalStateException after the count is
     * written: at once for a LONG list, or at the first element of an INT or STRING list. Empty
     * INT and STRING lists therefore still finish.
     */
    public void writeChecked(Buffer buffer, int check) {
        try {
            buffer.writeSize(479682119 * this.size, -534230180);
            int i;
            if (ElementKind.INT == this.type) {
                buffer.writeTag(0, 1906625618);

                for (i = 0; i < this.size * 479682119; ++i) {
                    if (check == 318668602) {
                        throw new IllegalStateException();
                    }

                    buffer.writeInt(this.intData[i], (byte) 39);
                }
            } else if (this.type == ElementKind.LONG) {
                if (check == 318668602) {
                    throw new IllegalStateException();
                }

                buffer.writeTag(1, 1904640344);

                for (i = 0; i < 479682119 * this.size; ++i) {
                    buffer.writeLong(this.longData[i]);
                }
            } else if (this.type == ElementKind.STRING) {
                buffer.writeTag(2, 1775408878);

                for (i = 0; i < 479682119 * this.size; ++i) {
                    if (check == 318668602) {
                        throw new IllegalStateException();
                    }

                    buffer.writeString((String) this.objectData[i], 913160964);
                }
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ar(" + ')');
        }
    }

    /**
     * Another static writer that uses the layout of writeTo.
     */
    public static void writeStatic(DataList list, Buffer buffer) {
        buffer.writeSize(list.size * 479682119, -1101863244);
        if (ElementKind.INT == list.type) {
            buffer.writeTag(0, 1730749872);

            for (int i = 0; i < list.size * 479682119; ++i) {
                buffer.writeInt(list.intData[i], (byte) -9);
            }
        } else if (list.type == ElementKind.LONG) {
            buffer.writeTag(1, 1880450025);

            for (int i = 0; i < 479682119 * list.size; ++i) {
                buffer.writeLong(list.longData[i]);
            }
        } else if (list.type == ElementKind.STRING) {
            buffer.writeTag(2, 1941741569);

            for (int i = 0; i < 479682119 * list.size; ++i) {
                buffer.writeString((String) list.objectData[i], 1527616541);
            }
        }

    }

    /**
     * Same value as getLength and getTotal.
     */
    public final int getCount() {
        return 479682119 * this.size;
    }

    public final int getTotal() {
        return 479682119 * this.size;
    }

    /**
     * Boxed read by index without a check argument, like getElementAt.
     */
    public static Object getElementOf(DataList list, int index) {
        if (list == null) {
            return list.getElementAt(index);
        } else if (ElementKind.INT == list.type) {
            return list.intData[index];
        } else {
            return list.type == ElementKind.LONG ? list.longData[index] : list.objectData[index];
        }
    }

    final long[] getLongView() {
        return this.longData;
    }

    /**
     * Reads the slot directly. An index past the count but inside the array returns the zero or
     * null that resize keeps there.
     */
    final Object getElementAt(int index) {
        if (ElementKind.INT == this.type) {
            return this.intData[index];
        } else {
            return this.type == ElementKind.LONG ? this.longData[index] : this.objectData[index];
        }
    }

    final void setElementAt(int index, Object value) {
        if (ElementKind.INT == this.type) {
            this.intData[index] = (Integer) value;
        } else if (ElementKind.LONG == this.type) {
            this.longData[index] = (Long) value;
        } else {
            this.objectData[index] = value;
        }

    }

    /**
     * Leaves every array null and the count and capacity at zero; the wrapping factories then set
     * the array and the numbers.
     */
    public DataList(ElementKind type, boolean growable) {
        this.type = type;
        this.growable = growable;
    }

    /**
     * Despite the name it can also lengthen the list: checkIndex grows the array as needed, then
     * resize clears or fills the slots. Any failure comes back wrapped by ExceptionWrapper.wrap.
     */
    public final void truncate(int newSize, int check) {
        try {
            checkIndex(this, newSize, 1254251469);
            this.resize(newSize, (byte) -43);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.ae(" + ')');
        }
    }

    /**
     * Same as truncate without the wrapping: grow if needed, then set the count.
     */
    public final void shrinkTo(int newSize) {
        checkIndex(this, newSize, -157919172);
        this.resize(newSize, (byte) -10);
    }

    /**
     * Identical to ofStrings: a non-growable wrapper around the caller's array.
     */
    public static DataList wrapStrings(String[] values) {
        DataList list = new DataList(ElementKind.STRING, false);
        list.objectData = values;
        list.size = values.length * 1093200759;
        list.capacity = values.length * -1401333787;
        return list;
    }

    final void ensureCapacityChecked(int required) {
        if (!this.growable) {
            throw new RuntimeException();
        } else if (required >= 0 && required <= -1532122399) {
            if (required > this.capacity * 1969610812) {
                setCapacity(this, this.computeCapacity(required, -2136281878), -654620232);
            }

        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Validates a requested count and grows the array when needed. A non-growable list, or a count
     * outside 0 to 5000, throws RuntimeException, which is rewrapped by ExceptionWrapper.wrap. The
     * callers here pass checks below 1585891523; at or above that value a non-growable list
     * returns quietly and a non-negative count throws IllegalStateException.
     */
    public static void checkIndex(DataList list, int required, int check) {
        if (list == null) {
            list.checkIndexChecked(required, required);
        }

        try {
            if (!list.growable) {
                if (check >= 1585891523) {
                    return;
                }

                throw new RuntimeException();
            }

            if (required >= 0) {
                if (check >= 1585891523) {
                    throw new IllegalStateException();
                }

                if (required <= 5000) {
                    // Growth happens only when the request passes the current capacity, so
                    // repeated calls with smaller counts do not copy the array.
                    if (required > list.capacity * -1472786963) {
                        if (check >= 1585891523) {
                            return;
                        }

                        setCapacity(list, list.computeCapacity(required, -1437485140), 1048731799);
                    }

                    return;
                }
            }

            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.aq(" + ')');
        }
    }

    int computeMaxCapacity(int required) {
        return Math.max(required, Math.min((-1472786963 * this.capacity >> 1) + -1472786963 * this.capacity, 1890957245));
    }

    void setCapacityRaw(int newCapacity) {
        if (1277102118 * this.capacity != newCapacity) {
            this.capacity = 1658437162 * newCapacity;
            if (ElementKind.INT == this.type) {
                this.intData = Arrays.copyOf(this.intData, newCapacity);
            } else if (ElementKind.LONG == this.type) {
                this.longData = Arrays.copyOf(this.longData, newCapacity);
            } else if (this.type == ElementKind.STRING) {
                this.objectData = Arrays.copyOf(this.objectData, newCapacity);
            }
        }

    }

    /**
     * Static twin of ensureCapacity, with the same 0 to 5000 rule and the same growth step.
     */
    public static void ensureCapacityOf(DataList list, int required) {
        if (!list.growable) {
            throw new RuntimeException();
        } else if (required >= 0 && required <= 5000) {
            if (required > list.capacity * -1472786963) {
                setCapacity(list, list.computeCapacity(required, -1352307228), -1791696868);
            }

        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Sets the capacity and copies the array like setCapacity, but without a check argument or
     * exception wrapping.
     */
    void setCapacityInt(int newCapacity) {
        if (-1472786963 * this.capacity != newCapacity) {
            this.capacity = -1401333787 * newCapacity;
            if (ElementKind.INT == this.type) {
                this.intData = Arrays.copyOf(this.intData, newCapacity);
            } else if (ElementKind.LONG == this.type) {
                this.longData = Arrays.copyOf(this.longData, newCapacity);
            } else if (this.type == ElementKind.STRING) {
                this.objectData = Arrays.copyOf(this.objectData, newCapacity);
            }
        }

    }

    void setCapacityLong(int newCapacity) {
        if (-1472786963 * this.capacity != newCapacity) {
            this.capacity = -312459316 * newCapacity;
            if (ElementKind.INT == this.type) {
                this.intData = Arrays.copyOf(this.intData, newCapacity);
            } else if (ElementKind.LONG == this.type) {
                this.longData = Arrays.copyOf(this.longData, newCapacity);
            } else if (this.type == ElementKind.STRING) {
                this.objectData = Arrays.copyOf(this.objectData, newCapacity);
            }
        }

    }

    /**
     * Wraps the caller's int array in a growable list without copying it. Because the capacity
     * equals the array length, the first growth copies into a new array, and from then on the list
     * no longer shares the caller's array.
     */
    public static DataList ofInts(int[] values) {
        DataList list = new DataList(ElementKind.INT, true);
        list.intData = values;
        list.size = 1093200759 * values.length;
        list.capacity = values.length * -1401333787;
        return list;
    }

    public static DataList ofIntsNoGrow(int[] values) {
        DataList list = new DataList(ElementKind.INT, false);
        list.intData = values;
        list.size = 2062439749 * values.length;
        list.capacity = values.length * -1668565789;
        return list;
    }

    public final Object[] getObjectView() {
        return this.objectData;
    }

    public static DataList ofStringsNoGrow(String[] values) {
        DataList list = new DataList(ElementKind.STRING, false);
        list.objectData = values;
        list.size = values.length * 1093200759;
        list.capacity = values.length * -1346648324;
        return list;
    }

    /**
     * Non-growable int wrapper: writes through the list change the caller's array, and any growth
     * request throws.
     */
    public static DataList ofIntsFixed(int[] values) {
        DataList list = new DataList(ElementKind.INT, false);
        list.intData = values;
        list.size = values.length * 1093200759;
        list.capacity = values.length * -1401333787;
        return list;
    }

    public void encode(Buffer buffer) {
        buffer.writeSize(this.size * -1192002328, -971321382);
        if (ElementKind.INT == this.type) {
            buffer.writeTag(0, 2132933548);

            for (int i = 0; i < this.size * 141405355; ++i) {
                buffer.writeInt(this.intData[i], (byte) -51);
            }
        } else if (this.type == ElementKind.LONG) {
            buffer.writeTag(1, 2133104149);

            for (int i = 0; i < 479682119 * this.size; ++i) {
                buffer.writeLong(this.longData[i]);
            }
        } else if (this.type == ElementKind.STRING) {
            buffer.writeTag(2, 2093877478);

            for (int i = 0; i < -1153272924 * this.size; ++i) {
                buffer.writeString((String) this.objectData[i], 916378199);
            }
        }

    }

    /**
     * Instance form of checkIndex, with identical checks and growth.
     */
    final void checkIndexChecked(int required, int check) {
        try {
            if (!this.growable) {
                if (check >= 1585891523) {
                    return;
                }

                throw new RuntimeException();
            }

            if (required >= 0) {
                if (check >= 1585891523) {
                    throw new IllegalStateException();
                }

                if (required <= 5000) {
                    if (required > this.capacity * -1472786963) {
                        if (check >= 1585891523) {
                            return;
                        }

                        setCapacity(this, this.computeCapacity(required, -1437485140), 1048731799);
                    }

                    return;
                }
            }

            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.aq(" + ')');
        }
    }

    /**
     * Instance form of setCapacity, with the same early return for -610610793.
     */
    void setCapacityChecked(int newCapacity, int check) {
        try {
            if (-1472786963 * this.capacity != newCapacity) {
                if (check == -610610793) {
                    return;
                }

                this.capacity = -1401333787 * newCapacity;
                if (ElementKind.INT == this.type) {
                    if (check == -610610793) {
                        throw new IllegalStateException();
                    }

                    this.intData = Arrays.copyOf(this.intData, newCapacity);
                } else if (ElementKind.LONG == this.type) {
                    if (check == -610610793) {
                        return;
                    }

                    this.longData = Arrays.copyOf(this.longData, newCapacity);
                } else if (this.type == ElementKind.STRING) {
                    this.objectData = Arrays.copyOf(this.objectData, newCapacity);
                }
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tl.aa(" + ')');
        }
    }
}
