/*
 * Forwards a send to EntryTable.applyFiltered with a null filter argument and a false flag.
 */
package unnamed;

public interface FrameSender {

	static void sendFrame(EntryTable table, CurveLoader curves, int value) {
		if (table == null) {
			table.capacity();
		}
		EntryTable.applyFiltered(table, curves, value, null, false, -1898249709);
	}

}
