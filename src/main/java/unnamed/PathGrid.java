/*
 * Holds a grid of per-cell values and distances, a pair of equal-length int arrays with a mask
 * derived from their length, and an origin point, all exposed through plain accessors. Several
 * reset routines put every cell back to 0 in values and to a large number in distances. Origin and
 * mask are stored multiplied by fixed factors and read back by multiplying with other factors. A
 * static helper also turns a base-37 long into a capitalised display name.
 */
package unnamed;

public class PathGrid {

    //region Fields

    final int[] keys;
    final int[] hashes;
    /**
     * values and distances are both width by height, indexed [x][y] as the constructor allocates
     * them; the accessors hand out these arrays themselves, so callers change the grid in place.
     */
    final int[][] values;
    final int[][] distances;
    /**
     * Holds the array length minus one, multiplied by a fixed factor; getMask and getMaskValue
     * multiply it by another factor when reading.
     */
    final int mask;
    int originX;
    int originY;

    //endregion

    int getRowCountChecked(int unused) {
        try {
            return values.length;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ah(" + ')');
        }
    }

    /**
     * Walks the row and column counts of values and writes distances at the same indices, relying
     * on both arrays having the shape the constructor gives them.
     */
    void resetAll() {
        for(int row = 0; row < values.length; ++row) {
            for(int column = 0; column < values[row].length; ++column) {
                values[row][column] = 0;
                distances[row][column] = 99999999;
            }
        }
    }

    void setOriginChecked(int x, int y, short unused) {
        try {
            // x and y are kept multiplied by fixed factors; the origin getters multiply by
            // different factors to read them back.
            originX = -327693877 * x;
            originY = y * 1214004189;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.at(" + ')');
        }
    }

    int getOriginXValue(byte unused) {
        try {
            return -1482026013 * originX;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ag(" + ')');
        }
    }

    public static void clearGrid(PathGrid grid) {
        for(int row = 0; row < grid.values.length; ++row) {
            for(int column = 0; column < grid.values[row].length; ++column) {
                grid.values[row][column] = 0;
                grid.distances[row][column] = 99999999;
            }
        }

    }

    /**
     * Resets cells only while check is above -1222608540; with a smaller check the loop breaks at
     * the first row and leaves the grid unchanged.
     */
    void resetChecked(int check) {
        try {
            int row = 0;

            while(row < values.length) {
                if (check > -1222608540) {
                    for (int column = 0; column < values[row].length; ++column) {
                        if (check > -1222608540) {
                            values[row][column] = 0;
                            distances[row][column] = 99999999;
                        } else {
                            throw new IllegalStateException();
                        }
                    }

                    ++row;
                    continue;
                }

                break;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ab(" + ')');
        }
    }

    int getOriginXAlt() {
        return originX * -1482026013;
    }


    void setOrigin(int x, int y) {
        originX = x * -327693877;
        originY = y * 1214004189;
    }

    int[][] getValuesGrid(int unused) {
        try {
            return values;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ae(" + ')');
        }
    }

    int[][] getDistancesGrid(int unused) {
        try {
            return distances;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.aq(" + ')');
        }
    }

    int[] getHashes(byte unused) {
        try {
            return hashes;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ac(" + ')');
        }
    }

    PathGrid(int width, int height) {
        values = new int[width][height];
        distances = new int[width][height];
        // Capacity comes from a quarter of the cell count, computed in int, so very large grids
        // overflow first; for example, a 104 by 104 grid passes 2704 to MathUtil.nextPowerOfTwo.
        int size = MathUtil.nextPowerOfTwo(width * height / 4, 1314518387);
        hashes = new int[size];
        keys = new int[size];
        mask = (size - 1) * 481960843;
    }

    int getRowCount() {
        return values.length;
    }


    void resetDistances() {
        for (int x = 0; x < values.length; ++x) {
            for (int y = 0; y < values[x].length; ++y) {
                values[x][y] = 0;
                // Unlike the other resets, this one sets distances to 1908501052 rather than
                // 99999999.
                distances[x][y] = 1908501052;
            }
        }
    }

    public static String decodeBase37Name(long base37) {
        try {
            // Returns null for non-positive values and for values at or above 6582952005840035281.
            // It also returns null when the lowest base-37 digit is 0, for example 37 or 74.
            if (base37 <= 0L || 6582952005840035281L <= base37) {
                return null;
            } else if (0L == base37 % 37L) {
                return null;
            } else {
                // Counts base-37 digits only to size the builder.
                int strLength = 0;
                for (long remaining = base37; remaining != 0L; remaining /= 37L) {
                    ++strLength;
                }

                StringBuilder strBuilder;
                char _char;
                for (strBuilder = new StringBuilder(strLength); base37 != 0L; strBuilder.append(_char)) {
                    long oldName = base37;
                    base37 /= 37L;
                    // Digits come out least significant first, each mapped through
                    // Base37Codec.ALPHABET by its remainder.
                    _char = Base37Codec.ALPHABET[(int) (oldName - base37 * 37L)];
                    if ('_' == _char) {
                        // An underscore uppercases the character appended just before it, which
                        // lands right after it once the text is reversed, and is itself replaced
                        // by char 160, the no-break space.
                        strLength = strBuilder.length() - 1;
                        strBuilder.setCharAt(strLength, Character.toUpperCase(strBuilder.charAt(strLength)));
                        _char = 160;
                    }
                }

                // Reversing restores most-significant-first order before the first letter is
                // capitalised.
                strBuilder.reverse();
                strBuilder.setCharAt(0, Character.toUpperCase(strBuilder.charAt(0)));
                return strBuilder.toString();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ag(" + ')');
        }
    }

    int getOriginXBoxed() {
        return originX * -1482026013;
    }

    int[] getKeys() {
        return keys;
    }

    int getOriginYScaled() {
        return originY * -1202523019;
    }

    int getOriginYValue() {
        return originY * -1202523019;
    }

    int getOriginYAlt() {
        return originY * -1202523019;
    }

    int getMask(int unused) {
        try {
            return mask * -226759645;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.ap(" + ')');
        }
    }

    int getRowCountAlt() {
        return values.length;
    }

    int getColumnCount() {
        // Reads the length of the first row, so a grid built with width 0 throws
        // ArrayIndexOutOfBoundsException.
        return values[0].length;
    }

    int getColumnCountAlt() {
        return values[0].length;
    }

    int[][] getDistancesAlt() {
        return distances;
    }

    int[] getHashesAlt() {
        return hashes;
    }

    int[] getKeysAlt() {
        return keys;
    }

    /**
     * Returns the grid's keys array, not values; a null grid throws NullPointerException before
     * the try, so that exception is not wrapped.
     */
    public static int[] getValuesArray(PathGrid grid, byte unused) {
        if (grid == null) {
            throw new NullPointerException();
        }
        try {
            return grid.keys;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.aa(" + ')');
        }
    }

    int getMaskValue() {
        return mask * -226759645;
    }

    int getOriginYChecked(byte unused) {
        try {
            return originY * -1202523019;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.aj(" + ')');
        }
    }

    int getColumnCountChecked(int unused) {
        try {
            return values[0].length;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.af(" + ')');
        }
    }

    int[] getKeysChecked(byte unused) {
        try {
            return keys;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kf.aa(" + ')');
        }
    }
}
