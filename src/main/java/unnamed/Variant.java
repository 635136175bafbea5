/*
 * Fixed variants holding the int values 0 to 3, plus a helper that passes a flag to an editor
 * buffer's break mode.
 */
package unnamed;

public class Variant {

	static final Variant TYPE_NONE = new Variant(0);
	static final Variant TYPE_LOW = new Variant(1);
	public static final Variant TYPE_MID = new Variant(2);
	static final Variant TYPE_HIGH = new Variant(3);
	final int value;

	Variant(int value) {
		this.value = value;
	}

	public static void dispatchFlag(TextEditor editor, int flag) {
		editor.buffer.setBreakMode(flag, 1557362544);
	}
}
