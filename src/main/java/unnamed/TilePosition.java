/*
 * Keeps a movable position of x, y, a height and a level, with getters, setters, translators,
 * comparisons and string forms. Each coordinate is stored multiplied by a fixed int factor and
 * read back by multiplying with another, so callers wanting real numbers use the getters. Copying
 * and comparing work on raw or equally scaled fields, and setLevel masks the level to 0..2047.
 * Chunk getters shift x or y right by 7. A static helper also checks a CRC-32 trailer on a Buffer.
 */
package unnamed;

public class TilePosition {

    //region Fields

    int tileX;
    int tileY;
    int height;
    static final int DEFAULT_STEP = 30;
    int level = 0;
    public static final int PLANE_LIMIT = 2;
    static Object[] pool;

    //endregion

    public void setHeight(int value) {
        height = value * -1685281293;
    }

    public int getTileX(int unused) {
        try {
            return tileX * -1017755391;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ab(" + ')');
        }
    }

    public int getHeight(byte unused) {
        try {
            return height * -1774290117;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.at(" + ')');
        }
    }

    public int getTileY(int unused) {
        try {
            return tileY * 855251639;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ag(" + ')');
        }
    }

    public int getChunkX(int unused) {
        try {
            // The arithmetic shift by 7 divides by 128, rounding toward negative infinity: x 300
            // gives 2, and x -1 gives -1.
            return -1017755391 * tileX >> 7;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.aj(" + ')');
        }
    }

    public int getLevel(int unused) {
        try {
            return -920600271 * level;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.af(" + ')');
        }
    }

    public void setLevel(int value, short unused) {
        try {
            // Only the low 11 bits are kept before scaling, so 2050 becomes 2 and -1 becomes 2047.
            level = -123930671 * (value & 2047);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ae(" + ')');
        }
    }

    public void copyFrom(TilePosition other, byte unused) {
        try {
            // Copies the raw scaled fields directly; both objects use the same factors, so no
            // decoding is needed.
            this.level = 1 * other.level;
            tileX = 1 * other.tileX;
            height = other.height * 1;
            tileY = 1 * other.tileY;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.aq(" + ')');
        }
    }

    public int getChunkY(int unused) {
        try {
            return tileY * 855251639 >> 7;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ah(" + ')');
        }
    }

    public TilePosition() {
        // level is already 0 through its initializer.
        tileX = 0;
        tileY = 0;
        height = 0;
    }

    public void translate(int dx, int dHeight, int dy, int dLevel, int unused) {
        try {
            // Deltas are scaled by the same factors the setters use and added to the raw fields,
            // wrapping in int.
            tileX += -998590719 * dx;
            height += -1685281293 * dHeight;
            tileY += dy * 558883591;
            // The level is read through its getter, moved by dLevel and passed through setLevel,
            // so it wraps modulo 2048: a level of 2040 plus 20 stores 12.
            setLevel(dLevel + -920600271 * level, (short) -3811);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ad(" + ')');
        }
    }

    public int getChunkYValue() {
        return tileY * 855251639 >> 7;
    }


    /**
     * Determines if the {@code other} {@link TilePosition} matches this position.
     * @param other The {@link TilePosition} you're checking against.
     * @param check Expected to be 1; any other value throws once a field matches.
     * @return True if the other tile X, height, tile Y and level match with this.
     */
    boolean equalsPosition(TilePosition other, byte check) {
        try {
            // Fields are compared in the order x, height, y, level, with both sides scaled by the
            // same factor; the first mismatch returns false without looking at check.
            if (other.tileX * -1017755391 == -1017755391 * tileX) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                if (-1774290117 * height == other.height * -1774290117) {
                    if (check != 1) {
                        throw new IllegalStateException();
                    }
                    if (855251639 * tileY == 855251639 * other.tileY) {
                        if (check != 1) {
                            throw new IllegalStateException();
                        }
                        if (-920600271 * level == other.level * -920600271) {
                            if (check != 1) {
                                throw new IllegalStateException();
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.av(" + ')');
        }
    }

    public void translateBy(int dx, int dHeight, int dy, int dLevel) {
        tileX += -998590719 * dx;
        height += -1685281293 * dHeight;
        tileY += 558883591 * dy;
        setLevel(dLevel + -920600271 * level, (short) 17371);
    }

    public boolean matchesObject(Object obj) {
        if (obj instanceof TilePosition) {
            // A null or non-TilePosition argument gives false, since instanceof rejects null.
            return equalsPosition((TilePosition) obj, (byte) 1);
        } else {
            return false;
        }
    }

    public static void setPosition(TilePosition position, int x, int y, byte unused) {
        // Null is rejected before the try, so this exception is not wrapped; height and level keep
        // their values.
        if (position == null) {
            throw new NullPointerException();
        }
        try {
            position.tileX = x * -998590719;
            position.tileY = y * 558883591;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ac(" + ')');
        }
    }

    public String toPositionString() {
        // Uses the same format and getter factors as toString.
        return tileX * -1017755391 + ", " + height * -1774290117 + ", " + tileY * 855251639 + ", " + level * -920600271;
    }

    public static boolean samePosition(TilePosition first, TilePosition second) {
        // Runs the same four-field test as equalsPosition without a check argument; both arguments
        // must be non-null.
        return second.tileX * -1017755391 == -1017755391 * first.tileX && -1774290117 * first.height == second.height * -1774290117 && (855251639 * first.tileY == 855251639 * second.tileY && -920600271 * first.level == second.level * -920600271);
    }

    public String toDebugString() {
        return tileX * -291707631 + ", " + height * -1774290117 + ", " + tileY * -1484900620 + ", " + level * -1999697361;
    }

    public void shift(int dx, int dHeight, int dy, int dLevel) {
        tileX += dx * -998590719;
        height += dHeight * -1685281293;
        tileY += 558883591 * dy;
        setLevel(dLevel + -920600271 * level, (short) -7183);
    }

    public int getTileXValue() {
        return -1017755391 * tileX;
    }

    public int getHeightValue() {
        return height * -1774290117;
    }

    public static boolean verifyChecksum(Buffer packet) {
        // Moves the offset back by a scaled constant. The adjusted offset, read through its
        // factor, is the number of leading bytes hashed, and readInt then reads the stored value.
        packet.offset -= -1432835964;
        byte[] data = packet.array;
        int length = 140499425 * packet.offset;
        // The register starts at all ones and is complemented before the comparison, the usual
        // CRC-32 start and final XOR. Each step shifts right 8 bits and indexes Buffer.crcTable;
        // the & 255 keeps a sign-extended negative byte within 0..255.
        int checksum = -1;

        // CRC-32 over the bytes preceding the stored checksum
        for (int i = 0; i < length; ++i)
            checksum = checksum >>> 8 ^ Buffer.crcTable[(checksum ^ data[i]) & 255];

        // Returns true only when the stored int equals the complemented register.
        if (packet.readInt((short) 256) != ~checksum)
            return false;
        else
            return true;
    }

    public int getTileYScaled() {
        return 855251639 * tileY;
    }

    public int getTileYValue() {
        return tileY * 855251639;
    }

    public int getTileYRaw() {
        return -1197433771 * tileY;
    }

    public int getChunkXValue() {
        return -1017755391 * tileX >> 7;
    }

    public static void translateTo(TilePosition position, int dx, int dHeight, int dy, int dLevel) {
        position.tileX += -998590719 * dx;
        position.height += -1685281293 * dHeight;
        position.tileY += dy * 558883591;
        // Behaves like translate but on the given position; a null position throws
        // NullPointerException without wrapping.
        position.setLevel(dLevel + position.level * -920600271, (short) 1593);
    }

    public void setHeightScaled(int value, int unused) {
        try {
            height = value * -1685281293;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.aa(" + ')');
        }
    }

    public int getChunkXAlt() {
        return -1017755391 * tileX >> 7;
    }

    public static boolean equalsObject(TilePosition position, Object obj) {
        if (position == null) {
            throw new NullPointerException();
        }
        if (obj instanceof TilePosition) {
            return position.equalsPosition((TilePosition) obj, (byte) 1);
        } else {
            return false;
        }
    }

    public int getChunkYAlt() {
        return tileY * 855251639 >> 7;
    }

    public void setLevelMasked(int value) {
        // Masks to 0..2047 like setLevel, without the wrapping try.
        level = -123930671 * (value & 2047);
    }

    public int getLevelValue() {
        return level * -920600271;
    }


    public void setTileXY(int x, int y) {
        tileX = x * -998590719;
        tileY = y * 558883591;
    }

    public int getLevelScaled() {
        return level * -920600271;
    }

    public void setLevelRaw(int value) {
        this.level = 1054866494 * (value & 0x6052a3b);
    }

    public int getTileXScaled() {
        return -1017755391 * tileX;
    }

    public void copyTo(TilePosition other) {
        // Copies from other into this, making the same raw copy as copyFrom.
        this.level = 1 * other.level;
        tileX = 1 * other.tileX;
        height = other.height * 1;
        tileY = 1 * other.tileY;
    }

    public void copyFromDefault(TilePosition other) {
        // copyFrom ignores its byte argument, so the 0 passed here has no effect.
        copyFrom(other, (byte) 0);
    }

    public void copyFromAlt(TilePosition other) {
        this.level = 1 * other.level;
        tileX = 1 * other.tileX;
        height = other.height * 1;
        tileY = 1 * other.tileY;
    }

    @Override
    public String toString() {
        try {
            // Reads each field through its getter factor and joins x, height, y and level with a
            // comma and a space.
            return tileX * -1017755391 + ", " + height * -1774290117 + ", " + tileY * 855251639 + ", " + level * -920600271;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.toString(" + ')');
        }
    }

    public void moveTiles(int dx, int dy) {
        // Moves only x and y; height and level are unchanged.
        tileX += dx * -998590719;
        tileY += 558883591 * dy;
    }

    boolean equalsFields(TilePosition other) {
        return other.tileX * -1017755391 == -1017755391 * tileX && -1774290117 * height == other.height * -1774290117 && 855251639 * tileY == 855251639 * other.tileY && -920600271 * level == other.level * -920600271;
    }

    /* The names a moving entity reads its position under: they hand on to the getters above. */

    /** The fine x (see getTileX). */
    public int getX(int check) {
        // check is passed straight through, and any RuntimeException comes back wrapped with the
        // getter's tag.
        return this.getTileX(check);
    }

    /** The fine y (see getTileY). */
    public int getY(int check) {
        return this.getTileY(check);
    }

    /** The orientation, 0..2047 (kept in level). */
    public int getOrientation(int check) {
        return this.getLevel(check);
    }

    /** The height (see getHeight). */
    public int getPlane(byte check) {
        return this.getHeight(check);
    }

    /** Moves x and y by dx and dy (see moveTilesXY). */
    public void translate(int dx, int dy, int check) {
        // Delegates to moveTilesXY, so height and level stay as they are.
        this.moveTilesXY(dx, dy, check);
    }

    public void moveTilesXY(int dx, int dy, int unused) {
        try {
            tileX += dx * -998590719;
            tileY += 558883591 * dy;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ap(" + ')');
        }
    }

    public void shiftLevel(int dx, int dHeight, int dy, int dLevel) {
        tileX += dx * -998590719;
        height += -1685281293 * dHeight;
        tileY += dy * 558883591;
        // Has the same effect as translate; setLevel does not use the differing short argument.
        setLevel(dLevel + -920600271 * level, (short) -28436);
    }

    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof TilePosition) {
                // Delegates with check 1, so a matching field never throws.
                return equalsPosition((TilePosition) obj, (byte) 1);
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.equals(" + ')');
        }
    }

    public int getChunkXScaled() {
        return -1017755391 * tileX >> 7;
    }

    public void setTileXYChecked(int first, int second, byte unused) {
        try {
            // Stores first as x and second as y; height and level are untouched.
            tileX = first * -998590719;
            tileY = second * 558883591;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kg.ac(" + ')');
        }
    }

    public boolean matchesObjectAlt(Object obj) {
        if (obj instanceof TilePosition) {
            return equalsPosition((TilePosition) obj, (byte) 1);
        } else {
            return false;
        }
    }

}
