/*
 * A linked node holding one final object reference, set at construction.
 */
package unnamed;

public class ObjectNode extends LinkedNode {
	
	public final Object value;

	public Object getValue() {
		return value;
	}

	public ObjectNode(Object value) {
		this.value = value;
	}
	
}
