/*
 * Three distinct shared instances act as markers, next to a size limit and static byte tables. Two
 * static helpers pull a 7-bit field out of a long and cast an object to DataList. Any
 * RuntimeException in either helper is rethrown through ExceptionWrapper with a short tag.
 */
package unnamed;

public class Category {
   /** Terrain data of the main region set (RegionSnapshot swaps them). */
   static byte[][] terrainData;
    public static final Category KIND_FIRST = new Category();
    public static final Category KIND_SECOND = new Category();
    public static final Category KIND_THIRD = new Category();

    public static final int MAX_SIZE = 22;

    static byte[][] dataTable;
    static final int FLAG_BITS = 2;
    static final int SHIFT_BITS = 14;

    public static int extractBits(long value) {
        try {
            // Keeps bits 7 to 13, so the result is 0 to 127; for example 16256 >>> 7 is 127, and
            // 127 & 127 is 127.
            return ((int)(value >>> 7 & 127L));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hy.ag(").append(')').toString());
        }
    }

    static DataList castToStream(Object value, String param2, byte check) {
        try {
            if (null == value) {

                // Null gives IllegalStateException when check is nonzero and RuntimeException
                // otherwise; the catch below wraps either one, as it does a ClassCastException
                // from a wrong type.
                if (check != 0)
                    throw new java.lang.IllegalStateException();
                throw new RuntimeException();
            }

            return ((DataList)value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("hy.cz(").append(')').toString());
        }
    }

    Category() {
    }

}
