/*
 * Reads integer values, flags and arrays by index; readDefault goes through readValue with a fixed
 * mode, so implementers supply readValue.
 */
package unnamed;

public interface ValueReader {
    boolean isEnabled(int index);

    default int readDefault(int index) {
        return this.readValue(index, (byte) -73);
    }

    int readValue(int index, byte mode);

    boolean isSet(int index, int flag);

    int[] getRowValues(int count);

    int[] getColValues(int count);

    boolean hasEntry(int id);

    int[] getRange(int spec, int pad);

    int getCount(int count);

    int getOffset(int padding);

    int[] getSlots(int padding);
}
